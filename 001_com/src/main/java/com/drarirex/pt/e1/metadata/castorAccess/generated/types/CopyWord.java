package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * 			Different structure field attributes in JDE.
 * 			Values are quite self defining.
 * 			INANDOUT indicates In parameter that return values.
 */
@SuppressWarnings("all")
public enum CopyWord {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant EMPTY
     */
    EMPTY("EMPTY"),
    /**
     * Constant IN
     */
    IN("IN"),
    /**
     * Constant OUT
     */
    OUT("OUT"),
    /**
     * Constant INANDOUT
     */
    INANDOUT("INANDOUT"),
    /**
     * Constant UNDEFINED
     */
    UNDEFINED("UNDEFINED"),
    /**
     * Constant EQUAL
     */
    EQUAL("EQUAL"),
    /**
     * Constant NOTEQUAL
     */
    NOTEQUAL("NOTEQUAL"),
    /**
     * Constant LESSTHAN
     */
    LESSTHAN("LESSTHAN"),
    /**
     * Constant GRTRTHAN
     */
    GRTRTHAN("GRTRTHAN"),
    /**
     * Constant LESSOREQ
     */
    LESSOREQ("LESSOREQ"),
    /**
     * Constant GRTROREQ
     */
    GRTROREQ("GRTROREQ"),
    /**
     * Constant INLIST
     */
    INLIST("INLIST"),
    /**
     * Constant NOTINLIST
     */
    NOTINLIST("NOTINLIST"),
    /**
     * Constant INRANGE
     */
    INRANGE("INRANGE"),
    /**
     * Constant NOTINRANGE
     */
    NOTINRANGE("NOTINRANGE"),
    /**
     * Constant EQORBLANK
     */
    EQORBLANK("EQORBLANK"),
    /**
     * Constant LIKE
     */
    LIKE("LIKE"),
    /**
     * Direction words (IN, OUT, INANDOUT) and comparison words (EQUAL to LIKE) share one set;
     * fromValue accepts any of the 17. EMPTY is matched by the text "EMPTY".
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, CopyWord> enumConstants = new java.util.HashMap<String, CopyWord>();


      //----------------/
     //- Constructors -/
    //----------------/

    CopyWord(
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
    public static CopyWord fromValue(
            final String value) {
        // Exact, case-sensitive match on the XML text: "INLIST" is found, "InList" and null throw
        // IllegalArgumentException.
        final CopyWord c = enumConstants.get(value);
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
        // Gives the XML text, so GRTROREQ prints as "GRTROREQ" and reads back through fromValue.
        return this.value;
    }

    static {
        for (final CopyWord c: CopyWord.values()) {
            // The map is filled after every constant and the map itself exist; two constants with
            // the same value would leave only the later one in the map.
            enumConstants.put(c.value, c);
        }
    }

}
