package oracle.e1.bssvfoundation.impl.database.f954001;

/**
 * SoftCodingRecordInformation holds the data of a single
 * row of F954001.
 */
public class SoftCodingRecordInformation
{
    /**
     * Values are stored as given; rows built by SoftCodingRecordDataFactory arrive already
     * trimmed.
     */
    public SoftCodingRecordInformation(String userOrRole, String environment, String templateName, String templateValue)
    {
        mUserOrRole = userOrRole;
        mEnvironment = environment;
        mTemplateName = templateName;
        mTemplateValue = templateValue;
    }


    /**
     * @return returns the user or role of the soft coding record
     */
    public String getUserOrRole()
    {
        return mUserOrRole;
    }

    /**
     * @return returns the environment of the soft coding record
     */
    public String getEnvironment()
    {
        return mEnvironment;
    }

    /**
     * @return returns the template name of the soft coding record
     */
    public String getTemplateName()
    {
        return mTemplateName;
    }

    /**
     * @return returns the template value of the soft coding record
     */
    public String getTemplateValue()
    {
        return mTemplateValue;
    }

    /**
     * @return returns String representation of the SoftCodingRecordInformation
     * object
     */
    public String toString()
    {
        // The template value goes after a newline because it can be up to 32000 characters long
        // and may span many lines.
        StringBuffer toString = new StringBuffer("Soft Coding Record For UserOrRole: ");
        toString.append(mUserOrRole).append(" Environment: ").append(mEnvironment).append(" Key: ");
        toString.append(mTemplateName).append(" :\n").append(mTemplateValue);

        return toString.toString();
    }

    /**************************** Private Members ***************************/
    private String  mUserOrRole;
    private String  mEnvironment;
    private String  mTemplateName;
    private String  mTemplateValue;
}
