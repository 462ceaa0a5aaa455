package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Class CRE_NODEECompTypeType.
 */
@SuppressWarnings("all")
public enum CRE_NODEECompTypeType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant UNDEFINED
     */
    UNDEFINED("UNDEFINED"),
    /**
     * Constant EQ
     */
    EQ("EQ"),
    /**
     * Constant NOT_EQ
     */
    NOT_EQ("NOT_EQ"),
    /**
     * Constant LE
     */
    LE("LE"),
    /**
     * Constant GR
     */
    GR("GR"),
    /**
     * Constant LE_OR_EQ
     */
    LE_OR_EQ("LE_OR_EQ"),
    /**
     * Constant GR_OR_EQ
     */
    GR_OR_EQ("GR_OR_EQ"),
    /**
     * Constant IN_LIST
     */
    IN_LIST("IN_LIST"),
    /**
     * Constant NOT_IN_LIST
     */
    NOT_IN_LIST("NOT_IN_LIST"),
    /**
     * Constant IN_A_RANGE
     */
    IN_A_RANGE("IN_A_RANGE"),
    /**
     * Constant NOT_IN_A_RANGE
     */
    NOT_IN_A_RANGE("NOT_IN_A_RANGE"),
    /**
     * Constant EQ_OR_EMPTY
     */
    EQ_OR_EMPTY("EQ_OR_EMPTY"),
    /**
     * Each value equals its constant name, so fromValue and valueOf agree on known text;
     * fromValue(null) throws IllegalArgumentException, unlike valueOf(null).
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, CRE_NODEECompTypeType> enumConstants = new java.util.HashMap<String, CRE_NODEECompTypeType>();


      //----------------/
     //- Constructors -/
    //----------------/

    CRE_NODEECompTypeType(
            final String value) {
        this.value = value;
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method fromValue.
     * 
     * @param value
     * @return the constant for this value
     */
    public static CRE_NODEECompTypeType fromValue(
            final String value) {
        // Matching is exact and case-sensitive: "EQ" is found, "eq" or "EQ " throws
        // IllegalArgumentException carrying the text.
        final CRE_NODEECompTypeType c = enumConstants.get(value);
        if (c != null) {
            return c;
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * Method value.
     * 
     * @return the value of this constant
     */
    public String value(
    ) {
        return this.value;
    }

    /**
     * Method setValue.
     * 
     * @param _value
     */
    public void setValue(
            final java.lang.String _value) {
        // empty
    }


    /**
     * Method toString.
     * 
     * @return a string representation of this object
     */
    @Override
	public String toString(
    ) {
        // Same as value(), so writing a constant back out yields the string fromValue accepts.
        return this.value;
    }

    static {
        // Registration runs after all constants and the map exist; a constructor could not use the
        // map, which is still null then.
        for (final CRE_NODEECompTypeType c: CRE_NODEECompTypeType.values()) {
            enumConstants.put(c.value, c);
        }
    }

}
