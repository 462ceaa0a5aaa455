package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Class CRE_NODELogicOpType.
 */
@SuppressWarnings("all")
public enum CRE_NODELogicOpType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant AND
     */
    AND("AND"),
    /**
     * Constant OR
     */
    OR("OR"),
    /**
     * Only the two values "AND" and "OR" are accepted.
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, CRE_NODELogicOpType> enumConstants = new java.util.HashMap<String, CRE_NODELogicOpType>();


      //----------------/
     //- Constructors -/
    //----------------/

    CRE_NODELogicOpType(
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
    public static CRE_NODELogicOpType fromValue(
            final String value) {
        // Case-sensitive: fromValue("and") throws IllegalArgumentException, and so does null.
        final CRE_NODELogicOpType c = enumConstants.get(value);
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
        // Returns the XML value; for this type it matches name().
        return this.value;
    }

    static {
        // The constructor cannot register constants, since the map is still null while they are
        // built; this loop does it once the class is initialized.
        for (final CRE_NODELogicOpType c: CRE_NODELogicOpType.values()) {
            enumConstants.put(c.value, c);
        }
    }

}
