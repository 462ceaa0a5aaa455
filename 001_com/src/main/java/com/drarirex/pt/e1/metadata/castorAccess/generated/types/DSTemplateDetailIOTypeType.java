package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Class DSTemplateDetailIOTypeType.
 */
@SuppressWarnings("all")
public enum DSTemplateDetailIOTypeType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant UNDEFINED
     */
    UNDEFINED("UNDEFINED"),
    /**
     * Constant IN
     */
    IN("IN"),
    /**
     * Constant OUT
     */
    OUT("OUT"),
    /**
     * Constant BOTH
     */
    BOTH("BOTH"),
    /**
     * UNDEFINED is an ordinary accepted value, "UNDEFINED"; fromValue does not use it as a
     * fallback.
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, DSTemplateDetailIOTypeType> enumConstants = new java.util.HashMap<String, DSTemplateDetailIOTypeType>();


      //----------------/
     //- Constructors -/
    //----------------/

    DSTemplateDetailIOTypeType(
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
    public static DSTemplateDetailIOTypeType fromValue(
            final String value) {
        // Only the four exact strings match; "in", "Both" and null throw IllegalArgumentException.
        final DSTemplateDetailIOTypeType c = enumConstants.get(value);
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
        // Returns the XML value, matching name() here.
        return this.value;
    }

    static {
        // Filled after all constants exist; the enum constructors run before the map field is
        // created.
        for (final DSTemplateDetailIOTypeType c: DSTemplateDetailIOTypeType.values()) {
            enumConstants.put(c.value, c);
        }
    }

}
