package com.brivoza.database.services.security;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBServiceKey;

/*
 * CLASS: SecurityKey
 * OVERVIEW:
 *
 * This class represents the key to use to store and retrieve SecurityEntry
 * objects from the cache.
 */
class  SecurityKey
implements JDBServiceKey, Prototype
{
	/*
	 * PRIVATE:
	 */

	private String                          asString                        = null;
	private String												  dataItem;
	private String												  objectName;
	private SecurityType                    securityType;
	private String												  userOrRole;
	private String												  secVersion;
	
	/**
	 * Cached hash, with -1 meaning not yet computed; each setter resets it together with the
	 * cached string.
	 */
	private int			                        hashCode                        = -1;

	/*
	 * No-arg constructor, used for the prototype instance.
	 */
	SecurityKey()
	{
		super();
	}

	/*
	 * Creates a key from the security type, object name, data item,
	 * user or role and security version.
	 */
	SecurityKey( SecurityType secType, String objectName, String dataItem, String usr, String secVersion )
	{
		super();

		this.securityType = secType;
		this.objectName = objectName;
		this.dataItem = dataItem;
		this.userOrRole = usr;
		this.secVersion = secVersion;
	}
	
	String   getDataItem()
	{
		return (this.dataItem);
	}
	
	String   getObjectName()
	{
		return (this.objectName);
	}
	
	SecurityType getSecurityType()
	{
		return (this.securityType);
	}
	
	String   getUserOrRole()
	{
		return(this.userOrRole);
	}
	
	String getSecurityVersion()
	{
		return(this.secVersion);
	}

	public boolean equals( Object obj )
	{
		if ( obj == this )
		{
			return true;
		}

		if ( !(obj instanceof SecurityKey) )
		{
			return false;
		}
		
		SecurityKey secKey = (SecurityKey)obj;
		
		/*
		 * Compare the hash code...
		 */
		if ( obj.hashCode() != this.hashCode() )
		{
			return false;
		}
		
		// Types are compared by identity, which works because SecurityType keeps one instance per
		// type string, even after deserialization.
		return (this.securityType == secKey.securityType) && 
		       nullSensitiveCompare( this.objectName, secKey.objectName ) &&
		       nullSensitiveCompare( this.dataItem, secKey.dataItem) &&
		       nullSensitiveCompare( this.userOrRole, secKey.userOrRole) &&
		       nullSensitiveCompare( this.secVersion, secKey.secVersion);
		       
	}


	public int hashCode()
	{
		if ( this.hashCode == -1 )
		{
			this.hashCode = calculateHashCode();
		}
		return (this.hashCode);
	}
  	
	/**
	 * Null fields are skipped, so keys with a null in different fields can hash the same; equals
	 * still tells them apart.
	 */
	private int calculateHashCode()
	{
		final int	keyPrime	= 17;
		
		int hash = keyPrime;
	
		// Other fields can be null, of course!
		if ( this.securityType != null )
		{
			hash = (37 * hash) + securityType.hashCode();
		}
		if ( this.objectName != null )
		{
			hash = (37 * hash) + objectName.hashCode();
		}
		if ( this.dataItem != null )
		{
			hash = (37 * hash) + dataItem.hashCode();
		}
		if ( this.userOrRole != null )
		{
			hash = (37 * hash) + userOrRole.hashCode();
		}
		if ( this.secVersion != null )
		{
			hash = (37 * hash) + secVersion.hashCode();
		}           
	 
		return hash;  	
	}

	/*
	 * All SecurityKey objects can be partials.
	 */
	public boolean isPrimable()
	{
		return (true);
	}
	
	/**
	 * This key counts as a partial of the other when each non-null field of this key matches; null
	 * fields match anything. A key with every field null is a partial of every SecurityKey.
	 */
	public boolean isPartialOf( JDBServiceKey serviceKey )
	{
		if ( serviceKey == this )
		{
			return true;
		}
		
		if ( (serviceKey instanceof SecurityKey) )
		{
			SecurityKey  secKey = (SecurityKey)serviceKey;

			/*
			 * Every non-null field of this key must match the
			 * corresponding field of the other key; null fields
			 * match anything.
			 */
			if ( (this.userOrRole != null) && !this.userOrRole.equals( secKey.userOrRole ) )
			{
				return (false);
			}
			
			if ( (this.objectName != null) && !this.objectName.equals( secKey.objectName ) )
			{
				return (false);
			}
			
			if ( (this.dataItem != null) && !this.dataItem.equals( secKey.dataItem) )
			{
				return (false);
    	}
			
			if ((this.securityType != null) && (this.securityType != secKey.securityType))
			{
				return (false);
    	}
			
			if ( (this.secVersion != null) && !this.secVersion.equals( secKey.secVersion) )
			{
				return (false);
	    }
    	
    	return (true);
		}
		
		return false;
	}
	
	public JDBServiceKey[] getPartials()
	{
		// A key never splits into smaller partials, even though isPrimable returns true.
		return (new JDBServiceKey[0]);
	}

	/**
	 * The copy carries the same fields, and its hash and string are computed again on first use.
	 */
	public Object newCopy()
	{
		return (new SecurityKey(this.securityType, this.objectName, this.dataItem, this.userOrRole, this.secVersion) );
	}

	void setDataItem( String item )
	{
		this.dataItem = item;
		this.hashCode = -1;
		this.asString = null;
	}
	
	void setObjectName( String objName )
	{
		this.objectName = objName;
		this.hashCode = -1;
		this.asString = null;
	}
	
	void setSecurityType(SecurityType secType)
	{
		this.securityType = secType;
		this.hashCode = -1;
		this.asString = null;
	}
	
	void setUserOrRole( String user )
	{
		this.userOrRole = user;
		this.hashCode = -1;
		this.asString = null;
	}
	
	void setSecurityVersion( String secVers )
	{
		this.secVersion = secVers;
		this.hashCode = -1;
		this.asString = null;
	}
	
	/**
	 * This method does null safe comparison..  If both are null they are equal.
	 * If one is null they are not equal.  Otherwise call equals().
	 *
	 * @param o1 - object 1 to compare.
	 * @param o2 - object 2 to compare.
	 * @return <code>true</code> if the objects are equal; <code>false</code>
	 */
	private static boolean nullSensitiveCompare(Object o1, Object o2)
	{

		if(o1 == null)
		{
			return(o2 == null);
		}
		else if(o2 == null)
		{
			return(false);
		}
		else
		{
			return(o1.equals(o2));
		}
	}

	/**
	 * The result is cached until a setter clears it; null fields print as "null".
	 */
	public String toString() 
	{
		if ( this.asString == null )
		{
			StringBuffer strBuff = new StringBuffer(70);
			strBuff.append( this.securityType );
			strBuff.append( '_' );
			strBuff.append( this.objectName );
			strBuff.append( '-' );
			strBuff.append(this.dataItem);
			strBuff.append( '-' );
			strBuff.append(this.userOrRole);
			strBuff.append( '_' );
			strBuff.append(this.secVersion);
			
			this.asString	= strBuff.toString();
		}

		return (this.asString);
	}
	
}
