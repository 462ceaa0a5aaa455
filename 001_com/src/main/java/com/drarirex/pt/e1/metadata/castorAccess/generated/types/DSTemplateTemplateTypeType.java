package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Class DSTemplateTemplateTypeType.
 */
@SuppressWarnings("all")
public enum DSTemplateTemplateTypeType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant UNKNOWN
     */
    UNKNOWN("UNKNOWN"),
    /**
     * Constant BSFN
     */
    BSFN("BSFN"),
    /**
     * Constant FORM
     */
    FORM("FORM"),
    /**
     * Constant MEDIA_OBJECT
     */
    MEDIA_OBJECT("MEDIA_OBJECT"),
    /**
     * Constant PO
     */
    PO("PO"),
    /**
     * Constant REPORT
     */
    REPORT("REPORT"),
    /**
     * Constant RDA
     */
    RDA("RDA"),
    /**
     * Constant SUBFORM
     */
    SUBFORM("SUBFORM"),
    /**
     * UNKNOWN is a real accepted value, not a fallback. MEDIA_OBJECT keeps its underscore, so
     * "MEDIAOBJECT" is rejected.
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, DSTemplateTemplateTypeType> enumConstants = new java.util.HashMap<String, DSTemplateTemplateTypeType>();


      //----------------/
     //- Constructors -/
    //----------------/

    DSTemplateTemplateTypeType(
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
    public static DSTemplateTemplateTypeType fromValue(
            final String value) {
        // Exact, case-sensitive match on one of the eight values; "Form" and null throw
        // IllegalArgumentException carrying the text.
        final DSTemplateTemplateTypeType c = enumConstants.get(value);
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
        // Returns the XML value, equal to name() for every constant here.
        return this.value;
    }

    static {
        for (final DSTemplateTemplateTypeType c: DSTemplateTemplateTypeType.values()) {
            // The map is filled in the static block because it is still null while the
            // constructors run.
            enumConstants.put(c.value, c);
        }
    }

}
