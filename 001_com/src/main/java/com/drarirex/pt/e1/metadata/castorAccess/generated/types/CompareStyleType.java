package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * 			Enumerated type defining the
 * 			various comparisons supported to select
 * 			node values.
 */
@SuppressWarnings("all")
public enum CompareStyleType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant EQ
     */
    EQ("EQ"),
    /**
     * Constant GT
     */
    GT("GT"),
    /**
     * Constant GTE
     */
    GTE("GTE"),
    /**
     * Constant LT
     */
    LT("LT"),
    /**
     * Constant LTE
     */
    LTE("LTE"),
    /**
     * Constant NOT
     */
    NOT("NOT"),
    /**
     * Constant NE
     */
    NE("NE"),
    /**
     * Constant RT_SELECT
     */
    RT_SELECT("RT_SELECT"),
    /**
     * Values equal constant names; RT_SELECT's value keeps its underscore, so "RTSELECT" is not
     * accepted.
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, CompareStyleType> enumConstants = new java.util.HashMap<String, CompareStyleType>();


      //----------------/
     //- Constructors -/
    //----------------/

    CompareStyleType(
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
    public static CompareStyleType fromValue(
            final String value) {
        // Exact, case-sensitive lookup; "gt", "GT " and null all lead to IllegalArgumentException.
        final CompareStyleType c = enumConstants.get(value);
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
        // Returns the XML value, which is what fromValue expects back.
        return this.value;
    }

    static {
        // Filled in the static block because the map field does not exist yet while the enum
        // constructors run.
        for (final CompareStyleType c: CompareStyleType.values()) {
            enumConstants.put(c.value, c);
        }
    }

}
