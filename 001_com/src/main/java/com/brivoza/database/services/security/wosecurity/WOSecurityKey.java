package com.brivoza.database.services.security.wosecurity;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBServiceKey;

public class WOSecurityKey
	implements JDBServiceKey, Prototype
{
	private String mSecurityType;
	private String mUserRole;
	private String mWOCategory;
	private String mWONameID;
	private String mObjectName;
	private String mFormName;
	private String mVersion;
	private String mProductCode;
	private String mReportCode;
	private WOSecurityType mWOSecType;
	/**
	 * -1 means the hash has not been computed yet. A key whose real hash happens to be -1 is
	 * recomputed on every call, which is slower but still correct.
	 */
	private int mHashCode = -1;
	private String mAsString = null;

	public WOSecurityKey()
	{
	}

	public WOSecurityKey(String securityType, String userRole, String woCategory, String woNameID, String objectName, String formName, String version, String productCode, String reportCode)
	{
		mSecurityType = securityType;
		mUserRole = userRole;
		mWOCategory = woCategory;
		mWONameID = woNameID;
		mObjectName = objectName;
		mFormName = formName;
		mVersion = version;
		mProductCode = productCode;
		mReportCode = reportCode;

		// A null type string leaves mWOSecType null, and that null then takes part in equals and
		// hashCode.
		if (mSecurityType != null)
			mWOSecType = WOSecurityType.newType(mSecurityType);
	}

	public String getSecurityType()
	{
		return mSecurityType;
	}
	
	public WOSecurityType getSecurityWOType()
	{
		return mWOSecType;
	}

	public String getSecurityUserRole()
	{
		return mUserRole;
	}
	
	public String getSecurityWOCategory()
	{
		return mWOCategory;
	}
	
	public String getSecurityWOShortNameID()
	{
		return mWONameID;
	}

	public String getSecurityObjectName()
	{
		return mObjectName;
	}

	public String getSecurityFormName()
	{
		return mFormName;
	}

	public String getSecurityVersion()
	{
		return mVersion;
	}

	public String getSecurityProductCode()
	{
		return mProductCode;
	}

	public String getSecurityReportingCode()
	{
		return mReportCode;
	}

	public boolean equals(Object adapter)
	{
		if (adapter == this)
			return true;
		else if (!(adapter instanceof WOSecurityKey))
			return false;
		else
		{
			WOSecurityKey wosKey = (WOSecurityKey)adapter;
			// Cached hash codes are compared first so that unequal keys are usually rejected
			// before any field comparison.
			if ( wosKey.hashCode() != this.hashCode() )
				return false;
			
			// The security type is compared through the WOSecurityType object with ==, not through
			// the string; the type string itself is never compared here.
			return (
				mWOSecType == wosKey.mWOSecType &&
				nullSensitiveCompare(mUserRole, wosKey.mUserRole) &&
				nullSensitiveCompare(mWOCategory, wosKey.mWOCategory) &&
				nullSensitiveCompare(mObjectName, wosKey.mObjectName) &&
				nullSensitiveCompare(mFormName, wosKey.mFormName)  &&
				nullSensitiveCompare(mVersion, wosKey.mVersion) &&
				nullSensitiveCompare(mProductCode, wosKey.mProductCode) &&
				nullSensitiveCompare(mReportCode, wosKey.mReportCode) &&
				nullSensitiveCompare(mWONameID, wosKey.mWONameID));
		}
	}

	public int hashCode()
	{
		// Every setter resets the cached value to -1, so a key used in a hashed collection must
		// not be changed while it is stored there.
		if ( mHashCode == -1 )
			mHashCode = calculateHashCode();

		return mHashCode;
	}

	private int calculateHashCode()
	{
		// Null fields are skipped rather than hashed as 0. With only a user role of "A" set, the
		// result is 37*17 + "A".hashCode() = 629 + 65 = 694.
		int result = 17;

		if ( mWOSecType != null )
			result = 37 * result + mWOSecType.hashCode();
		if ( mUserRole != null )
			result = 37 * result + mUserRole.hashCode();
		if ( mWOCategory != null )
			result = 37 * result + mWOCategory.hashCode();
		if ( mObjectName != null )
			result = 37 * result + mObjectName.hashCode();
		if ( mFormName != null )
			result = 37 * result + mFormName.hashCode();
		if ( mVersion != null )
			result = 37 * result + mVersion.hashCode();
		if ( mProductCode != null )
			result = 37 * result + mProductCode.hashCode();
		if ( mReportCode != null )
			result = 37 * result + mReportCode.hashCode();
		if ( mWONameID != null )
			result = 37 * result + mWONameID.hashCode();
		
		return result;
	}

	public boolean isPrimable()
	{
		return true;
	}

	/**
	 * Each non-null field of this key acts as a filter that the other key must match exactly. Null
	 * fields here match anything, so a key with every field null is a partial of every
	 * WOSecurityKey.
	 */
	public boolean isPartialOf(JDBServiceKey key)
	{
		if(key == this)
			return true;
		if(!(key instanceof WOSecurityKey))
			return false;
		WOSecurityKey other = (WOSecurityKey)key;
		// This compares the raw type string, unlike equals, which compares mWOSecType.
		if(mSecurityType != null && !mSecurityType.equals(other.mSecurityType))
			return false;
		if(mUserRole != null)
			if(!mUserRole.equals(other.mUserRole))
				return false;
		if(mWOCategory != null)
			if(!mWOCategory.equals(other.mWOCategory))
				return false;
		if(mObjectName != null)
			if(!mObjectName.equals(other.mObjectName))
				return false;
		if(mFormName != null)
			if(!mFormName.equals(other.mFormName))
				return false;
		if(mVersion != null)
			if(!mVersion.equals(other.mVersion))
				return false;
		if(mProductCode != null)
			if(!mProductCode.equals(other.mProductCode))
				return false;
		if(mReportCode != null)
			if(!mReportCode.equals(other.mReportCode))
				return false;
		if(mWONameID != null)
			if(!mWONameID.equals(other.mWONameID))
				return false;
		
		return true;
	}

	/**
	 * No broader keys are derived from this key; the result is always an empty array.
	 */
	public JDBServiceKey[] getPartials()
	{
		return new JDBServiceKey[0];
	}

	public Object newCopy()
	{
		return new WOSecurityKey(mSecurityType, mUserRole, mWOCategory, mWONameID, mObjectName, mFormName, mVersion, mProductCode, mReportCode);
	}

	/**
	 *set the woCategory for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setWOCatory(String woCategory)
	{
		mWOCategory = woCategory;
		mHashCode = -1;
		mAsString = null;
	}
	/**
	 *set the ShortNameID for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setWOShortNameID(String woNameID)
	{
		mWONameID = woNameID;
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *set the objectName for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setObjectName(String objectName)
	{
		mObjectName = objectName;
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *set the security type for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setSecurityType(WOSecurityType secType)
	{
		mWOSecType = secType;
		// Both type fields are updated together so that toString and isPartialOf stay consistent
		// with equals. A null secType throws here.
		mSecurityType = secType.getTypeString();
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *set the security type for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setSecurityType(String secType)
	{
		// The type object is built even when secType is null, unlike in the constructor, which
		// skips it.
		mSecurityType = secType;
		mWOSecType = WOSecurityType.newType(secType);
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *set the formName for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setFormName(String formName)
	{
		mFormName = formName;
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *set the productCode for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setProductCode(String productCode)
	{
		mProductCode = productCode;
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *set the reportCode for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setReportingCode(String reportCode)
	{
		mReportCode = reportCode;
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *set the userRole for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setUserOrRole(String userRole)
	{
		mUserRole = userRole;
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *set the version for the WOSecurityKey; invalidates the hash code or
	 *string representation
	 */
	public void setSecurityVersion( String version )
	{
		mVersion = version;
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 *compares two objects accounting for null values
	 */
	private static boolean nullSensitiveCompare(Object lhs, Object rhs)
	{
		if ( lhs == null )
			return rhs == null;

		if ( rhs == null )
			return false;

		return lhs.equals( rhs );
	}

	/**
	 *generate a string representation of the key
	 */
	public String toString()
	{
		// The string is cached until a setter clears it, so later calls return the same instance.
		if (mAsString == null)
		{
			// The initial capacity of 170 is only a sizing hint. Null fields are written as the
			// text "null".
			StringBuffer aBuff = new StringBuffer(170);
			aBuff.append(mSecurityType);
			aBuff.append('_');
			aBuff.append(mUserRole);
			aBuff.append('_');
			aBuff.append(mWOCategory);
			aBuff.append('_');
			aBuff.append(mObjectName);
			aBuff.append('_');
			aBuff.append(mFormName);
			aBuff.append('_');
			aBuff.append(mVersion);
			aBuff.append('_');
			aBuff.append(mProductCode);
			aBuff.append('_');
			aBuff.append(mReportCode);
			aBuff.append('_');
			aBuff.append(mWONameID);
			mAsString = aBuff.toString(); // cache it
		}
	
		return mAsString;
	}
}
