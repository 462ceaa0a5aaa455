/*
 * Holds the cached attributes of one web object. The category is fixed by the constructor, and the
 * identifying strings, four flags and two numbers are filled through setters and read back through
 * getters. Nothing is derived or checked: strings stay null, flags false and the numbers 0 until
 * set. WebObjectUGCManager reads the published flag, category, product code, short-name ID and
 * user role from these objects when it builds its page list.
 */
package com.brivoza.jas.webobjects;

public class WOCacheData {
	
	/**
	 * Set only by the constructor; no setter changes the category later.
	 */
	private String mWOCat 			= null;	
	private String mWOName 			= null;
	private String mWONameID		= null;	
	private String mWODescription 	= null;
	private String mObjectName 		= null;
	private String mFormName 		= null;
	private String mVersion 		= null;
	private String mProductCode 	= null;
	private String mReportingCode 	= null;
	private String mObjectID 		= null;
	private String m3rdPartyVer 	= null;
	private String mUserRole	 	= null;
	
	private boolean mIsPersonalObj 			= false;
	private boolean mIsReserved		 		= false;
	private boolean mIsPublished	 		= false;
	private boolean mIsDatasourceAllow 		= false;
	
	private int mSecurityLevel = 0;
	private int mRoleSequence = 0;
	
	public WOCacheData(String woCat) {
		mWOCat = woCat;
		
	}
	

    /*
     * Set the Data for the JDEWebObject.          
     *         
     * @param wooName			- short name of the web object
     * @param applicationID 	- Web object ApplicationID
     * @param formName 			- Form of the web object
     * @param productVersion 	- version of the application
     * @param productCode 		- Product Code of application
     * @param woDesc 			- Web Object description
     * @param objectID 			- object ID
     * @param reportingCode 	- reporting code of the application
     */		
	public void setWebOjectInfo(	String wooName, 
			                         	String applicationID, 
			                         	String formName, 
			                         	String productVersion,
			                         	String productCode, 
			                         	String woDesc, 
			                         	String objectID, 
			                         	String reportingCode) {
		// Fills eight fields in one call. The short-name ID, third-party version, user role, flags
		// and numbers keep their current values and need their own setters. The applicationID
		// argument lands in the object-name field, which getObjectName returns.
		mWOName  		= wooName;
		mObjectName 	= applicationID;
		mFormName  		= formName;
		mVersion 		= productVersion;
		mProductCode  	= productCode;
		mObjectID 		= objectID;
		mWODescription 	= woDesc;
		mReportingCode  = reportingCode;		
	}	
	

	public void setObjectID(String id) {
		mObjectID = id;
	}
	
	/**
	 * Writes the same field as the applicationID argument of setWebOjectInfo, so whichever call
	 * runs last wins.
	 */
	public void setApplicationID(String id) {
		mObjectName = id;
	}
	
	/**
	 * The value is read back through getWOObjectShortName.
	 */
	public void setWOShortName(String id) {
		mWOName = id;
	}	
	
	public void setWOShortNameID(String id) {
		mWONameID = id;
	}		
	
	public void setFormName(String id) {
		mFormName = id;
	}	
	
	public void setVersion(String id) {
		mVersion = id;
	}		
	
	public void setProductCode(String id) {
		mProductCode = id;
	}		
	
	public void setReportingCode(String id) {
		mReportingCode = id;
	}	
	
	public void setWODescription(String id) {
		mWODescription = id;
	}

	public void set3rdPartyVer(String id) {
		m3rdPartyVer = id;
	}
	
	public void setPersonal(boolean personal) {
		mIsPersonalObj = personal;
	}	
	
	/**
	 * WebObjectUGCManager trims this value when it builds a page entry. A null role makes that
	 * entry throw, and the entry is skipped.
	 */
	public void setUserRole(String role) {
		mUserRole = role;
	}	
	
	
	public void setObjectIsReserved(boolean reserved) {
		mIsReserved = reserved;
	}	
	
	
	/**
	 * In WebObjectUGCManager only objects with this flag set get a page lookup; unpublished ones
	 * are recorded as excluded keys.
	 */
	public void setIsPublished(boolean bPublished) {
		mIsPublished = bPublished;
	}
	
	
	public void setIsDatasourceAllow(boolean allow) {
		mIsDatasourceAllow = allow;
	}
	
	
	public boolean isDatasourceAllow() {
		return mIsDatasourceAllow;
	}

	public boolean isPublished() {
		return mIsPublished;
	}
	
	public boolean isReserved() {
		return mIsReserved;
	}	
	
	
	public boolean isObjectPersonal() {
		return mIsPersonalObj;
	}

	
	public void setSecurityLevel(int secLevel) {
		mSecurityLevel = secLevel;
	}
	
	public void setRoleSequence(int seq){
		mRoleSequence = seq;
	}
	
	public int getRoleSequence(){
		return mRoleSequence;
	}
	
	public int getSecurityLevel() {
		return mSecurityLevel;
	}	
	
	public String getWOObjectShortName() {
		return mWOName;
	}
	
	
	public String getWOShortNameID() {
		return mWONameID;
	}		
	
	public String getObjectName() {
		return mObjectName;
	}
	

	public String getFormName() {
		return mFormName;
	}		
	

	public String getVersion() {
		return mVersion;
	}				

	public String getProductCode() {
		return mProductCode;
	}		
	

	public String getReportingCode() {
		return mReportingCode;
	}	
	
	public String getObjectID() {
		return mObjectID;
	}	
	
	public String getWODescription(){
		return mWODescription;
	}	
	

	/**
	 * @return the m3rdPartyVer
	 */
	public String get3rdPartyVer() {
		return m3rdPartyVer;
	}

	/**
	 * @return the mWOCat
	 */
	public String getWOCategory() {
		return mWOCat;
	}
	
	public String getUserRole() {
		return mUserRole;
	}

}
