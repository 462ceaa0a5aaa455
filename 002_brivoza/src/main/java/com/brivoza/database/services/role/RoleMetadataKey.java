package com.brivoza.database.services.role;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

/**
 * RoleMetadataKey
 * -------------------
 * Represents a unique role key.  This class uses 
 * roleName and language to form the key.
 *
 */
@SuppressWarnings( "serial" )
class  RoleMetadataKey extends JDBBaseServiceKey
                       implements JDBServiceKey, Prototype
{


    /**
     * Must be non-null on any key that is hashed, compared or copied, because hashCode and equals
     * call methods on it directly.
     */
    private String  roleName;
    private String  language;
    /**
     * Cached hash, with -1 meaning not yet computed; each setter resets it so the next hashCode
     * call recomputes.
     */
    private int     hashCode                        = -1;


    /**
     * Only the prototype for this class will be 
     * created with the default constructor.
     */
    RoleMetadataKey()
    {
        // do nothing
    }


    /**
     * Creates a key; a null language is stored as an empty string.
     * @param roleName
     * @param language 
     */
    public RoleMetadataKey( String roleName, String language )
    {
        this.roleName = roleName;
        // Only this constructor turns a null language into an empty string; setLanguage stores
        // whatever it is given, null included.
        if ( language == null )
        {
            this.language = "";
        }
        else
        {
            this.language = language;
        }
    }


    /**
     * This method gets the roleName.
     * @return
     */
    public String getRoleName()
    {
        return roleName;
    }


    public String getLanguage()
    {
        return language;
    }

    public boolean equals( Object o )
    {
        if ( o == this )
        {
            return true;
        }

        if ( !(o instanceof RoleMetadataKey) )
        {
            return false;
        }

        RoleMetadataKey key = (RoleMetadataKey)o;

        // A cheap rejection before the string compares; it relies on equal keys always producing
        // equal hash codes.
        if ( key.hashCode() != hashCode() )
        {
            return false;
        }

        return (roleName.equals( key.getRoleName() ))
               && nullSensitiveCompare( language, key.getLanguage() );
    }


    public int hashCode()
    {
        // A key whose real hash happens to be -1 is recomputed on every call, but the result is
        // still correct.
        if ( hashCode == -1 )
        {
            hashCode = calculateHashCode();
        }
        return hashCode;
    }


    public Object newCopy()
    {
        return new RoleMetadataKey( roleName, language );
    }


    /**
     * This method sets the roleName.
     * @param roleName
     */
    public void setRoleName( String roleName )
    {
        // Changing a field of a key that already sits in a hash-based map strands its entry under
        // the old hash.
        this.roleName = roleName;
        hashCode = -1;
    }


    /**
     * This method sets the language.
     * @param lang
     */
    public void setLanguage( String lang )
    {
        this.language = lang;
        hashCode = -1;
    }


    private int calculateHashCode()
    {
        int code = 17;
        
        code = (37 * code) + roleName.hashCode();
        
        // A null language adds nothing to the hash, so it hashes the same as a key whose hash
        // stops after the role name.
        if ( language != null )
        {
            code = (37 * code) + language.hashCode();
        }       

        return code;
    }


    /**
     * This method gets the string representation of this object.
     * @return
     */
    public String toString()
    {
        StringBuffer str = new StringBuffer();
        // The role name and language are appended with no separator, so "ab" plus "c" prints the
        // same as "a" plus "bc".
        str.append( roleName );
        
        if ( language != null )
        {
            str.append( language );
        }

        return str.toString();
    }


    /**
     * This method does null safe comparison..  
     * If both are null they are equal.  If one is null 
     * they are not equal.  Otherwise call equals().
     * @param  o1  object 1 to compare.
     * @param  o2  object 2 to compare.
     * @return     <code>true</code> if the objects are equal; 
     *             <code>false</code>
     */
    private static boolean nullSensitiveCompare( Object o1, Object o2 )
    {
        if ( o1 == null )
        {
            return (o2 == null);
        }
        else if ( o2 == null )
        {
            return false;
        }
        return o1.equals( o2 );
    }



}
