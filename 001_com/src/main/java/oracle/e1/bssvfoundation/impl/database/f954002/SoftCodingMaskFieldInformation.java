package oracle.e1.bssvfoundation.impl.database.f954002;

/*
 * Act as a holder object for soft coding mask field information
 * corresponding to a row from F954002 table.
 *  
 */

public class SoftCodingMaskFieldInformation
{
    /**
     * One F954002 row after trimming; only the mask value can change after construction.
     */
    private String mUserOrRole;
    private String mEnvironment;
    private String mTemplateName;
    private String mMaskField;
    private String mMaskValue;


    /*
     * Constructs a soft coding mask field info object
     */
    public SoftCodingMaskFieldInformation(String userOrRole,
                                          String environment,
                                          String templateName,
                                          String maskField,
                                          String maskValue)
    {
        mUserOrRole = userOrRole;
        mEnvironment = environment;
        mTemplateName = templateName;
        mMaskField = maskField;
        mMaskValue = maskValue;
    }

    // Accessors

    /*
     * Returns user or role
     */
    public String getUserOrRole()
    {
        return mUserOrRole;
    }

    /*
     * Returns environment
     */
    public String getEnvironment()
    {
        return mEnvironment;
    }

    /*
     * Returns template name
     */
    public String getTemplateName()
    {
        return mTemplateName;
    }

    /*
     * Returns mask field
     */
    public String getMaskField()
    {
        return mMaskField;
    }

    /*
     * Sets mask value
     */
    public void setMaskValue(String maskValue)
    {
        mMaskValue = maskValue;
    }

    /*
     * Returns mask value
     */
    public String getMaskValue()
    {
        return mMaskValue;
    }

}
