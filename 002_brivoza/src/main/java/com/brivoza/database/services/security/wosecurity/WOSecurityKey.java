/*
 * Holds the nine text fields that identify one work object security setting, and serves as the
 * lookup and cache key for it. The type string is also resolved to a shared WOSecurityType
 * instance, which equals and hashCode use in place of the raw string. The hash code and the string
 * form are computed on first use and cached. Every setter clears both caches, so a key can be
 * reused by changing its fields, but it must not change while it sits in a hash-based collection.
 * isPartialOf treats null fields as wildcards when matching a broader key.
 */
package com.brivoza.database.services.security.wosecurity;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBServiceKey;

public class WOSecurityKey implements JDBServiceKey, Prototype
{
	/**
	 * Creates an all-null key; the -1 and null values mark both caches as not yet computed.
	 */
	public WOSecurityKey() {
		mHashCode = -1;
		mAsString = null;
	}

	public WOSecurityKey(final String secType,
						 final String userOrRole,
						 final String woCategory,
						 final String woShortNamID,
						 final String woObjectName,
						 final String woFormName,
						 final String woVersion,
						 final String productCode,
						 final String reportingCode)
	{
		mHashCode = -1;
		mAsString = null;
		mSecurityType = secType;
		mUserRole = userOrRole;
		mWOCategory = woCategory;
		mWONameID = woShortNamID;
		mObjectName = woObjectName;
		mFormName = woFormName;
		mVersion = woVersion;
		mProductCode = productCode;
		mReportCode = reportingCode;

		// newType trims its argument and fails on null, so the type object is resolved only when a
		// type string is given. An unrecognised string also leaves it null.
		if(secType != null) {
			mWOSecType = WOSecurityType.newType(secType);
		} 
	}

	public String getSecurityType() {
		return mSecurityType;
	}

	public WOSecurityType getSecurityWOType() {
		return mWOSecType;
	}

	public String getSecurityUserRole() {
		return mUserRole;
	}

	public String getSecurityWOCategory() {
		return mWOCategory;
	}

	public String getSecurityWOShortNameID() {
		return mWONameID;
	}

	public String getSecurityObjectName() {
		return mObjectName;
	}

	public String getSecurityFormName() {
		return mFormName;
	}

	public String getSecurityVersion() {
		return mVersion;
	}

	public String getSecurityProductCode() {
		return mProductCode;
	}

	public String getSecurityReportingCode() {
		return mReportCode;
	}

	public boolean equals(Object o) {
		if(o == this) {
			return true;
		}

		if(!(o instanceof WOSecurityKey)) {
			return false;
		}

		WOSecurityKey key = (WOSecurityKey)o;

		// Different hashes prove the keys differ, so most mismatches are rejected before the nine
		// field comparisons; each side's hash is cached after its first call.
		if(key.hashCode() != hashCode()) {
			return false;
		}
  
		// The type is compared by reference. This works because each type string maps to one
		// registered instance, and deserialisation resolves back to that instance.
		return (mWOSecType == key.mWOSecType &&
				nullSensitiveCompare(mUserRole, key.mUserRole) && 
				nullSensitiveCompare(mWOCategory, key.mWOCategory) &&
				nullSensitiveCompare(mObjectName, key.mObjectName) &&
				nullSensitiveCompare(mFormName, key.mFormName) &&
				nullSensitiveCompare(mVersion, key.mVersion) &&
				nullSensitiveCompare(mProductCode, key.mProductCode) &&
 			        nullSensitiveCompare(mReportCode, key.mReportCode) &&
				nullSensitiveCompare(mWONameID, key.mWONameID));
	}

	public int hashCode() {
		// -1 marks an empty cache; a key whose computed hash happens to be -1 simply recomputes it
		// on each call.
		if(mHashCode == -1) {
			mHashCode = calculateHashCode();
		}
		
		return mHashCode;
	}

	/**
	 * Each non-null field is folded in as hCode = 37 * hCode + fieldHash, in a fixed order, and
	 * null fields are skipped rather than adding zero. For a key with only the type set, the
	 * result is 37 * 17 + typeHash = 629 + typeHash.
	 */
	private int calculateHashCode() {
		int hCode = 17;      // starting seed; only needs to be consistent
		if(mWOSecType != null) { hCode = 37 * hCode + mWOSecType.hashCode(); }  
		if(mUserRole != null) { hCode = 37 * hCode + mUserRole.hashCode(); }
		if(mWOCategory != null) { hCode = 37 * hCode + mWOCategory.hashCode(); }
		if(mObjectName != null) { hCode = 37 * hCode + mObjectName.hashCode(); }
		if(mFormName != null) { hCode = 37 * hCode + mFormName.hashCode(); }
		if(mVersion != null) { hCode = 37 * hCode + mVersion.hashCode(); }
		if(mProductCode != null) { hCode = 37 * hCode + mProductCode.hashCode(); } 
		if(mReportCode != null) { hCode = 37 * hCode + mReportCode.hashCode(); }
		if(mWONameID != null) { hCode = 37 * hCode + mWONameID.hashCode(); }

		return hCode;
	}
		
	public boolean isPrimable() {
		return true;
	}

	/**
	 * Returns true when every non-null field of this key equals the same field of the given key,
	 * so this key's null fields match anything. A key holding only type VIEW is a partial of a key
	 * with VIEW and any user. A key with user A is not a partial of one with user B, or of one
	 * with no user.
	 */
	public boolean isPartialOf(JDBServiceKey key) {
		if(key == this) {
			return true;
		}

		if(!(key instanceof WOSecurityKey)) {
			return false;
		}

		WOSecurityKey partialKey = (WOSecurityKey)key;
		
		if(mSecurityType != null && !mSecurityType.equals(partialKey.mSecurityType)) {
			return false;
		}

		if(mUserRole != null && !mUserRole.equals(partialKey.mUserRole)) {
			return false;
		}

		if(mWOCategory != null && !mWOCategory.equals(partialKey.mWOCategory)) {
			return false;
		}

		if(mObjectName != null && !mObjectName.equals(partialKey.mObjectName)) {
			return false;
		}

		if(mFormName != null && !mFormName.equals(partialKey.mFormName)) {
			return false;
		}

		if(mVersion != null && !mVersion.equals(partialKey.mVersion)) {
			return false;
		}

		if(mProductCode != null && !mProductCode.equals(partialKey.mProductCode)) {
			return false;
		}

		if(mReportCode != null && !mReportCode.equals(partialKey.mReportCode)) {
			return false;
		}

		if(mWONameID != null && !mWONameID.equals(partialKey.mWONameID))
		{
			return false;
		}

		return true;
	}

	public JDBServiceKey [] getPartials() {
		// No broader keys are derived from this key.
		return new JDBServiceKey[0];
	}
 
	 /**
	  * Builds a separate key from the current field values; its caches start empty and its type
	  * object is resolved again from the type string.
	  */
	 public Object newCopy()
    {
        return new WOSecurityKey(mSecurityType, mUserRole, mWOCategory,mWONameID, mObjectName, mFormName, mVersion, mProductCode, mReportCode);
    }

	public void setWOCatory(String woCategory) {
		mWOCategory = woCategory;
		mHashCode = -1;
		mAsString = null;
	}
	
	public void setWOShortNameID(String woShortNameID) {
		mWONameID = woShortNameID;
		mHashCode = -1;
		mAsString = null;
		}

	public void setObjectName(String woObjectName) {
		mObjectName = woObjectName;
		mHashCode = -1;
		mAsString = null;
	}

	/**
	 * Takes the string from the type object so that both fields describe the same type.
	 */
	public void setSecurityType(WOSecurityType type) {
		mWOSecType = type;
		mSecurityType = type.getTypeString();
		mHashCode = -1;
		mAsString = null;
	}

	public void setSecurityType(String secType) {
		mSecurityType = secType;
		// Resolves the string to its registered type; an unknown string leaves the type object
		// null.
		mWOSecType = WOSecurityType.newType(secType);
		mHashCode = -1;
		mAsString = null;
	}

	public void setFormName(String formName) {
		mFormName = formName;
		mHashCode = -1;
		mAsString = null;
	}

	public void setProductCode(String product) {
		mProductCode = product;
		mHashCode = -1;
		mAsString = null;
	}

	public void setReportingCode(String reporting) {
		mReportCode = reporting;
		mHashCode = -1;
		mAsString = null;
	}

	public void setUserOrRole(String userOrRole) {
		mUserRole = userOrRole;
		mHashCode = -1;
		mAsString = null;
	}

	public void setSecurityVersion(String version)	{
		mVersion = version;
		mHashCode = -1;
		mAsString = null;
	}
			
	/**
	 * Joins the nine fields with underscores, caching the result until a setter runs. Null fields
	 * appear as the text null, for example VIEW_ADMIN_null_null_null_null_null_null_null.
	 */
	public String toString() {
		if(mAsString == null) {
			StringBuffer sb = new StringBuffer(17 * 10);

			sb.append(mSecurityType);  
			sb.append('_');
			sb.append(mUserRole);
			sb.append('_');
			sb.append(mWOCategory);
			sb.append('_');
			sb.append(mObjectName);
			sb.append('_');
			sb.append(mFormName);
			sb.append('_');
			sb.append(mVersion);
			sb.append('_');
			sb.append(mProductCode);
			sb.append('_');
			sb.append(mReportCode);
			sb.append('_');
			sb.append(mWONameID);
			mAsString = sb.toString();
		}

		return mAsString;
	}

	/**
	 * Two nulls count as equal and a single null as unequal; otherwise equals decides.
	 */
	private static boolean nullSensitiveCompare(Object one, Object two) {
		if(one == null) {
			return two == null;
		}

		if(two == null) {
			return false;
		}

		return one.equals(two);
	}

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
	 * Cached hash, or -1 when not yet computed; every setter resets it.
	 */
	private int mHashCode;
	private String mAsString;
}
