/*
 * Holds one publish-security row: a user role, seven key fields, a short name, a publish flag, a
 * role sequence, a security level and a base-access flag. buildKeys joins the six key fields and
 * the short name ID into one pipe-separated lookup string, while the role, sequence, level and
 * flags travel alongside it and are read back through getters. Most string setters trim their
 * input, so a null argument to those throws NullPointerException. setWOShortNameID ignores null
 * and setWOShortName stores its value as given.
 */
package com.brivoza.base.owsecurity;

public class WOPublishSecurityEntry {
	//  **********************************************************************
	//  Data Members.												
	//  **********************************************************************
	protected String mUserRole		= null;
	protected String mWOCat			= null;
	protected String mApplication	= null;
	protected String mForm			= null;
	protected String mVersion		= null;
	protected String mProdCode		= null;
	protected String mReportCode	= null;
	/**
	 * Last segment of the lookup key; it stays null until setWOShortNameID receives a non-null
	 * value.
	 */
	private String   mWONameID		= null;
	private String   mWOShortName	= null;
	private boolean  mIsPublished	= false;
	private int      mRoleSequence	= 0;
	private int		 mSecurityLevel = 0;
	/**
	 * No initializer, so it is false until setCanAccessBase is called.
	 */
	private boolean mCanAccessBase;


	//  **********************************************************************
	//  Builds the pipe-separated lookup key; a missing short name becomes *ALL.
	//  **********************************************************************
	public String buildKeys() {
		// The capacity of 160 is only a starting size and the buffer grows as needed. A key field
		// that was never set is appended as the text null. Example: category A, application P01,
		// form W01, version V1, product 55, reporting code R and no ID give
		// A|P01|W01|V1|55|R|*ALL.
		StringBuffer localDataBuff = new StringBuffer(160);
		
		localDataBuff.append(mWOCat);
		localDataBuff.append("|");

		localDataBuff.append(mApplication);
		localDataBuff.append("|");

		localDataBuff.append(mForm);
		localDataBuff.append("|");

		localDataBuff.append(mVersion);
		localDataBuff.append("|");

		localDataBuff.append(mProdCode);
		localDataBuff.append("|");

		localDataBuff.append(mReportCode);
		localDataBuff.append("|");

		// An empty ID also falls back to *ALL; because the setter trims, a blank ID such as three
		// spaces reaches here as an empty string.
		if (mWONameID == null || mWONameID.length() < 1) { 
			localDataBuff.append("*ALL");
		} else {
			localDataBuff.append(mWONameID);
		}

		return localDataBuff.toString();
	}

	//  **********************************************************************
	//  Public methods to set objet attributes.
	//  **********************************************************************	
    public void setUserRole(String inUserRole) {
        // trim throws NullPointerException on null, and removing padding lets keys built from
        // values with and without spaces compare equal.
        mUserRole = inUserRole.trim();
    }

    public void setWebObjectCategory(String inWOCat) {
    	mWOCat = inWOCat.trim();
    }

    public void setApplicationName(String inAppNbr) {
    	mApplication = inAppNbr.trim();
    }
    
    public void setFormName(String inForm) {
    	mForm = inForm.trim();
    }
    
    public void setVersion(String inVers) {
    	mVersion = inVers.trim();
    }
    
    public void setProductCode(String inProdCode) {
    	mProdCode = inProdCode.trim();
    }

    public void setReportingCode(String inRptCode) {
    	mReportCode = inRptCode.trim();
    }
    
    public void setRoleSequence(int inRoleSeq) {
    	mRoleSequence = inRoleSeq;
    } 

    public void setWOShortNameID(String inWONameID) {
    	// A null argument keeps any earlier ID rather than clearing it, so buildKeys still uses
    	// the earlier value.
    	if (inWONameID != null) {
    		mWONameID = inWONameID.trim();
    	}
    }
    
    public void setWOShortName(String inWOShortName) {
    	// Stored without trimming, and it takes no part in buildKeys.
    	mWOShortName = inWOShortName;
    } 
    
    public void setSecurityLevel(int inSecurityLevel) {
    	mSecurityLevel = inSecurityLevel;
    } 
    
    public void setPublishable(boolean inIsPublished) {
    	mIsPublished = inIsPublished;
    }

    //  **********************************************************************
	//  Public methods to access Objet data.									
	//  **********************************************************************
    public boolean isObjectPublished() {
    	return mIsPublished;
	}
    
    public String getUserRole() {
    	// The role is not part of buildKeys, so entries for different roles can share one key
    	// string.
    	return mUserRole;
    }
    
    public String getWebObjectCategory() {
    	return mWOCat;
    }
    
    public String getWOShortNameID() {
    	return mWONameID;
    }
    
    public String getWOShortName() {
    	return mWOShortName;
    }
    
    public String getApplicationID() {
    	return mApplication;
    }
    
    public String getFormName() {
    	return mForm;
    }
    
    public String getVersion() {
    	return mVersion;
    }
    
    public String getProductCode() {
    	return mProdCode;
    }
    
    public String getReportingCode() {
    	return mReportCode;
    }

    public int getSecurityLevel() {
    	return mSecurityLevel;
    }
    
    public int getRoleSequence() {
    	return mRoleSequence;
    }

	public void setCanAccessBase(boolean canAccessBase) {
		mCanAccessBase = canAccessBase;
	}

	public boolean canAccessBase() {
		return mCanAccessBase;
	}
  
}
