package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Class DSOBJFileIONTypeType.
 */
@SuppressWarnings("all")
public enum DSOBJFileIONTypeType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant TABLE
     */
    TABLE("Table"),
    /**
     * Constant VIEW
     */
    VIEW("View"),
    /**
     * Constant HANDLE
     */
    HANDLE("Handle"),
    /**
     * Values differ from constant names in case: TABLE's value is "Table". fromValue("TABLE")
     * throws, though valueOf("TABLE") works.
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, DSOBJFileIONTypeType> enumConstants = new java.util.HashMap<String, DSOBJFileIONTypeType>();


      //----------------/
     //- Constructors -/
    //----------------/

    DSOBJFileIONTypeType(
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
    public static DSOBJFileIONTypeType fromValue(
            final String value) {
        // Only "Table", "View" and "Handle" match; any other case, and null, throw
        // IllegalArgumentException.
        final DSOBJFileIONTypeType c = enumConstants.get(value);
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
        // Returns the mixed-case value, so VIEW prints as "View", not the name.
        return this.value;
    }

    static {
        for (final DSOBJFileIONTypeType c: DSOBJFileIONTypeType.values()) {
            // Registration waits for the static block, since the map field is still null while
            // constants are constructed.
            enumConstants.put(c.value, c);
        }
    }

}
