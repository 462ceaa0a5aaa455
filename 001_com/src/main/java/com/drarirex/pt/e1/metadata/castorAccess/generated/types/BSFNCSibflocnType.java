package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Class BSFNCSibflocnType.
 */
@SuppressWarnings("all")
public enum BSFNCSibflocnType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant VALUE_1
     */
    VALUE_1("1"),
    /**
     * Constant VALUE_2
     */
    VALUE_2("2"),
    /**
     * Constant VALUE_3
     */
    VALUE_3("3"),
    /**
     * The XML values are the strings "1", "2" and "3"; fromValue("1") gives VALUE_1, while "01" or
     * " 1" match nothing.
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, BSFNCSibflocnType> enumConstants = new java.util.HashMap<String, BSFNCSibflocnType>();


      //----------------/
     //- Constructors -/
    //----------------/

    BSFNCSibflocnType(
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
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType fromValue(
            final String value) {    	
        // Lookup is by exact string; a null value also misses the map and ends in
        // IllegalArgumentException.
        final com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType c = enumConstants.get(value);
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
        // Returns the XML value, not the constant name: VALUE_2.toString() is "2".
        return this.value;
    }

    static {
        // The map is filled here, not in the constructor, because the constants are built before
        // the static map field is initialized.
        for (final BSFNCSibflocnType c: BSFNCSibflocnType.values()) {
            enumConstants.put(c.value, c);
        }
    }

}
