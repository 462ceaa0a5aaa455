/*
 * A closed set of named constants for the kinds of generation engine. The private constructor
 * keeps the fifteen constants below as the only instances, so each kind is one object and kinds
 * can be compared by identity.
 */
package com.brivoza.runtime.generator.engine;

/**
 * The kinds of generation engine the GenEngineFactory makes.
 */
public final class GenEngineFactoryType
{
    public static final GenEngineFactoryType APPLICATION = new GenEngineFactoryType("APPLICATION");
    public static final GenEngineFactoryType REPORT = new GenEngineFactoryType("REPORT");
    public static final GenEngineFactoryType EVENT_RULE = new GenEngineFactoryType("EVENT_RULE");
    public static final GenEngineFactoryType NER_EVENT_RULE = new GenEngineFactoryType("NER_EVENT_RULE");
    public static final GenEngineFactoryType TER_EVENT_RULE = new GenEngineFactoryType("TER_EVENT_RULE");
    public static final GenEngineFactoryType NER_FOR_TER = new GenEngineFactoryType("NER_FOR_TER");
    public static final GenEngineFactoryType TERS = new GenEngineFactoryType("TERS");
    public static final GenEngineFactoryType PROCOPTS = new GenEngineFactoryType("PROCOPTS");
    public static final GenEngineFactoryType BUSFUNC = new GenEngineFactoryType("BUSFUNC");
    public static final GenEngineFactoryType BUSVIEW = new GenEngineFactoryType("BUSVIEW");
    public static final GenEngineFactoryType TABLE = new GenEngineFactoryType("TABLE");
    public static final GenEngineFactoryType DICTIONARY = new GenEngineFactoryType("DICTIONARY");
    public static final GenEngineFactoryType DATASTRUCT = new GenEngineFactoryType("DATASTRUCT");
    public static final GenEngineFactoryType PORTLETS = new GenEngineFactoryType("PORTLETS");
    public static final GenEngineFactoryType MANIFEST = new GenEngineFactoryType("MANIFEST");

    /**
     * The name given at construction, which matches the constant's field name.
     */
    private final String mName;

    private GenEngineFactoryType(String name)
    {
        mName = name;
    }

    /**
     * Gives the kind's name; for example, NER_FOR_TER gives "NER_FOR_TER". Because equals is not
     * overridden, two kinds are equal only when they are the same constant.
     */
    public String toString()
    {
        return mName;
    }
}
