package oracle.e1.bssvfoundation.impl.database.f954001;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

/**
 * The SoftCodingRecordKey class represents the values of the primary key of
 * F954001.<br>
 * <br>
 * Soft coding record can be identified on the basis of either of the following:
 * User, or role, environment and template name (or key).
 */
public class SoftCodingRecordKey extends JDBBaseServiceKey implements JDBServiceKey, Prototype
{
    /**
     * Default Constructor
     */
    SoftCodingRecordKey()
    {
    }

    /**
     * Constructor setting all key values
     */
    SoftCodingRecordKey(String userOrRole, String environment, String templateName)
    {
        mUserOrRole = userOrRole;
        mEnvironment = environment;
        mTemplateName = templateName;
    }

    /**
     * Returns the environment of the soft coding record
     *
     * @return environment of the soft coding record
     */
    String getEnvironment()
    {
        return mEnvironment;
    }

    /**
     * Returns the template name of the soft coding record
     *
     * @return template name of the soft coding record
     */
    String getTemplateName()
    {
        return mTemplateName;
    }

    /**
     * Returns the user or role of the soft coding record
     *
     * @return user or role of the soft coding record
     */
    String getUserOrRole()
    {
        return mUserOrRole;
    }

    /**
     * Sets the environment of the soft coding record
     *
     * @param environment - environment of the soft coding record
     */
    public void setEnvironment(String environment)
    {
        mEnvironment = environment;
        // The hash code is cached, so every setter resets it to -1 to force it to be recalculated.
        // Without the reset, a pooled key reused for a new lookup would keep the hash of its old
        // values and miss in the cache.
        hashCode = -1;
    }

    /**
     * Sets the template name of the soft coding record
     *
     * @param templateName - template name of the soft coding record
     */
    public void setTemplateName(String templateName)
    {
        this.mTemplateName = templateName;
        hashCode = -1;
    }

    /**
     * Sets the user or role of the soft coding record
     *
     * @param userOrRole - user or role of the soft coding record
     */
    public void setUserOrRole(String userOrRole)
    {
        this.mUserOrRole = userOrRole;
        hashCode = -1;
    }

    /* (non-Javadoc)
     * @see com.brivoza.base.util.Prototype#newCopy()
     */
    public Object newCopy()
    {
        // Used by the ObjectDispenser to fill its pool from the prototype key.
        return new SoftCodingRecordKey(mUserOrRole, mEnvironment, mTemplateName);
    }

    /** 
     * An object is considered to be equal to this key if it is a SoftCodingRecordKey 
     * with the same envrionment, and template name, and user or role.
     *
     * @param object the object to compare
     * @return <code>true</code> if the other object is equal to this
     */
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }

        // An exact class match is required rather than instanceof, so a subclass instance is never
        // equal to this key.
        if (object == null || object.getClass() != this.getClass())
        {
            return false;
        }
        
        boolean result = true;
        SoftCodingRecordKey key = (SoftCodingRecordKey)object;

        result =
            nullSensitiveCompare(mUserOrRole, key.mUserOrRole) && 
            nullSensitiveCompare(mEnvironment, key.mEnvironment) &&
            nullSensitiveCompare(mTemplateName, key.mTemplateName);

        return result;
    }

    /**
     * @return the hash code for this object - combined from the hash codes
     *         of the user or role, environment and template name.
     */
    public int hashCode()
    {
        // -1 is the marker for "not computed". If a real hash is -1, it is simply recalculated on
        // every call, which is still correct.
        if (hashCode == -1)
        {
            hashCode = calculateHashCode();
        }
        return hashCode;
    }

    /**
     * Returns the hash code for this object - combined from the hash codes
     * of the user or role, environment and template name.
     *
     * @return the calculated hash code for this object
     */
    private int calculateHashCode()
    {
        // A null field is skipped rather than mixed in as 0, so keys that differ only in which
        // field is null can share a hash; equals still tells them apart.
        int hash = 17;
        if (mUserOrRole != null)
        {
            hash = 37 * hash + mUserOrRole.hashCode();
        }
        if (mEnvironment != null)
        {
            hash = 37 * hash + mEnvironment.hashCode();
        }
        if (mTemplateName != null)
        {
            hash = 37 * hash + mTemplateName.hashCode();
        }
        return hash;
    }

    /**
     * Tests for equality between two strings, one or both of which may be null.
     *
     * @param object1 the first string (may be null)
     * @param object2 the second string (may be null)
     * @return true if object1 is equal to object 2 (otherwise false)
     */
    private static final boolean nullSensitiveCompare(String object1, String object2)
    {
        // Two nulls count as equal; a null and a non-null value never do.
        return (object1 == object2) || (object1 != null && object1.equals(object2));
    }

    /**************************** Private Members ***************************/
    // F954001 key fields
    private String mUserOrRole;
    private String mEnvironment;
    private String mTemplateName;

    // Hash code for the class, lazy initialization
    private int hashCode = -1;
}
