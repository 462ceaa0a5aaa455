package oracle.e1.bssvfoundation.impl.database.f954002;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

/**
 * Key required for accessing information from the soft coding mask fields table
 *
 */

public class SoftCodingMaskFieldKey
    extends JDBBaseServiceKey
    implements JDBServiceKey,
               Prototype
{
    /**
     * Cache key over the three selection columns; the mask field is not part of it, so one key
     * maps to every mask row for that user, environment and template.
     */
    private String mUserOrRole;
    private String mEnvironment;
    private String mTemplateName;

    /**
     * -1 marks "not yet computed". Keys are mutable and pooled, so each setter resets the cached
     * value to -1.
     */
    private int hashCode = -1;

    /*
     * Constructor for Prototype contract - DO NOT USE
     */
    SoftCodingMaskFieldKey()
    {
    }

    /*
     * Constructs a soft coding mask field key with underlying fields
     */
    SoftCodingMaskFieldKey(String userOrRole,
                           String environment,
                           String templateName)
    {
        mUserOrRole = userOrRole;
        mEnvironment = environment;
        mTemplateName = templateName;
    }

    // Accessors

    /*
     * Returns environment
     */
    String getEnvironment()
    {
        return mEnvironment;
    }

    String getTemplateName()
    {
        return mTemplateName;
    }

    String getUserOrRole()
    {
        return mUserOrRole;
    }

    //Mutators

    /*
     * Sets environment
     */
    public void setEnvironment(String environment)
    {
        mEnvironment = environment;
        hashCode = -1;
    }

    /*
     * Sets template name
     */
    public void setTemplateName(String templateName)
    {
        mTemplateName = templateName;
        hashCode = -1;
    }

    /*
     * Sets user or role
     */
    public void setUserOrRole(String userOrRole)
    {
        mUserOrRole = userOrRole;
        hashCode = -1;
    }

    /* (non-Javadoc)
     * @see com.brivoza.base.util.Prototype#newCopy()
     */
    @Override
    public Object newCopy()
    {
        return new SoftCodingMaskFieldKey(mUserOrRole,
                                          mEnvironment,
                                          mTemplateName);
    }
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals a plain key.
        if ((o == null) || (o.getClass() != this.getClass())) return false;
        SoftCodingMaskFieldKey toBeCompared = (SoftCodingMaskFieldKey) o; 
        return (nullSensitiveCompare(this.mUserOrRole, toBeCompared.mUserOrRole)
                && nullSensitiveCompare(this.mEnvironment, toBeCompared.mEnvironment) 
                && nullSensitiveCompare(this.mTemplateName, toBeCompared.mTemplateName) );
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        if (hashCode == -1)
        {
            hashCode = calculateHashCode();
        }
        return hashCode;
    }

    /**
     * A null field is skipped rather than hashed, so keys differing only in which field is null
     * can collide; equals still separates them.
     */
    private int calculateHashCode()
    {
        int result = 17; 
        if (mUserOrRole != null)
            result = 37*result + mUserOrRole.hashCode(); 
        if (mEnvironment != null)
            result = 37*result + mEnvironment.hashCode(); 
        if (mTemplateName != null)
            result = 37*result + mTemplateName.hashCode(); 
        return result;
    }

    /**
     * True when both are null or both are equal strings.
     */
    private static final boolean nullSensitiveCompare(String s1, String s2)
    {
        return ((s1 == s2) || (s1 != null) && (s1.equals(s2)));
    } 

}
