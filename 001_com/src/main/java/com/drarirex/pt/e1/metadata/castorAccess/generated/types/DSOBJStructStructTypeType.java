package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Class DSOBJStructStructTypeType.
 */
@SuppressWarnings("all")
public enum DSOBJStructStructTypeType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant TXTSUBST
     */
    TXTSUBST("TXTSUBST"),
    /**
     * Constant DSMAPPING
     */
    DSMAPPING("DSMAPPING"),
    /**
     * Constant GTCHARACTERIZATION
     */
    GTCHARACTERIZATION("GTCHARACTERIZATION"),
    /**
     * Constant STRUCT_RECIPIENT
     */
    STRUCT_RECIPIENT("STRUCT_RECIPIENT"),
    /**
     * Four accepted values, each equal to its constant name; STRUCT_RECIPIENT keeps its underscore
     * in the value.
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, DSOBJStructStructTypeType> enumConstants = new java.util.HashMap<String, DSOBJStructStructTypeType>();


      //----------------/
     //- Constructors -/
    //----------------/

    DSOBJStructStructTypeType(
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
    public static DSOBJStructStructTypeType fromValue(
            final String value) {
        // Exact, case-sensitive lookup; "txtsubst", "DS MAPPING" and null all throw
        // IllegalArgumentException carrying the text.
        final DSOBJStructStructTypeType c = enumConstants.get(value);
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
        // Returns the value text, which for this type equals name().
        return this.value;
    }

    static {
        // Registration happens here because, while the constructors run, the map field is still
        // null.
        for (final DSOBJStructStructTypeType c: DSOBJStructStructTypeType.values()) {
            enumConstants.put(c.value, c);
        }
    }

}
