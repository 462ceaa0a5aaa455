package com.brivoza.services.objectlookup;

/**
 * The kinds of object the object configuration manager maps to data sources, with the type codes
 * its mappings use.
 */
public final class ObjectType {
    public static final ObjectType TABLE = new ObjectType("TBLE");
    public static final ObjectType MEDIA_OBJECT = new ObjectType("GT");
    public static final ObjectType BUSINESS_FUNCTION = new ObjectType("BSFN");
    public static final ObjectType BATCH_APPLICATION = new ObjectType("UBE");

    /**
     * getInstance searches only this array, so a new constant must be added here as well or its
     * code will not be found.
     */
    private static final ObjectType[] ALL = {TABLE, MEDIA_OBJECT, BUSINESS_FUNCTION, BATCH_APPLICATION};

    private final String code;

    /**
     * Only the four constants exist, so types can be compared with == and !=, as
     * SimpleObjectLookupService does.
     */
    private ObjectType(String code) {
        this.code = code;
    }

    /** The type of a code (TBLE, GT, BSFN, UBE, in any case); null for an unknown code. */
    public static ObjectType getInstance(String code) {
        if (code == null) {
            return null;
        }
        // Surrounding blanks are ignored, so " tble " finds TABLE.
        String c = code.trim();
        for (ObjectType t : ALL) {
            if (t.code.equalsIgnoreCase(c)) {
                return t;
            }
        }
        return null;
    }

    /** The type code, as the mappings hold it. */
    public String toString() {
        return code;
    }
}
