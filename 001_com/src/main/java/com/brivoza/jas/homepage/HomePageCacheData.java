package com.brivoza.jas.homepage;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.jas.net.JASResultSet;

/**
 * Cached home page entry. A URL status is one of URL_COMPLETE, URL_INPROCESS or URL_PROCESS_FAIL,
 * and only URL_COMPLETE counts as available.
 */
public class HomePageCacheData implements Cloneable
{   
    public final static int URL_COMPLETE = 0;
    
    public final static int URL_INPROCESS = 1;
    
    public final static int URL_PROCESS_FAIL = 2;
    
	/*
	 * Data Members
	 */
	private String 				mOID;				//OID
	private String				mWONameID; 			//WOBNM
	private String 				mObjName;			//OBNM
	private String 				mObjType;			//OMWOT (Page/Line type, e.g. E1PAGE)
	private String				mTabName; 			//TABNAME
	private String 				mLangCode;			//LNGP (language code)
	private boolean				mIsValid			= true;
	private String 				mProdCode;			//SY
	private boolean				mIsExternalLink; 	//MOCPYLINK flag
	private int                 mURLAvailableStatus;
	private String 				mURL 				= null; //OMRBLOB
	private JDECalendar 		mRecUpdatedTime;
	private JDECalendar			mCacheTime;
	private String 				mLongDescription; 	// OMRDESC
	private boolean				mRecDeleted			= false;
	private boolean				mOpenInEditMode		= false;
	private String              mFileExt; //MMFEXT
	private boolean             mUseDefaultCache = false;
	
	public HomePageCacheData()
	{
	               
	}
	
	/**
	 * Copy constructor. It takes the identity and description fields but not the language code,
	 * update time, deleted flag or edit-mode flag. It always resets mIsValid to true and stamps a
	 * new cache time.
	 */
	public HomePageCacheData(HomePageCacheData cd)
	{
		mOID = cd.getObjectOID();
		mWONameID = cd.getWONameID();
		mObjName = cd.getObjectName();
		mObjType = cd.getObjectType();
		mTabName = cd.getTabName();
		mLongDescription = cd.getLongDescription();
		mProdCode = cd.getProductCode();
		mIsValid = true;
		mFileExt = cd.getFileExt();
		mIsExternalLink = cd.isExternalURLLink();
		// An external link's URL is taken as is. Internal URLs are built later, so the copy starts
		// out in process.
		if(mIsExternalLink){
		    mURL = cd.getHomePageURL();
            mURLAvailableStatus = URL_COMPLETE; //We finished creating the URL
		}
		else {
		    mURLAvailableStatus = URL_INPROCESS; //We haven't (yet) created the URL
		}
		mCacheTime = new JDECalendar();
		mCacheTime.setCurrentTime(); //Now
	}
    public HomePageCacheData(JASResultSet rs )
    {
        setHomePageData(rs);
    }
	
	/**
	 * Loads the fields from row 0 of the result set. Every string column that gets trimmed must be
	 * non-null, or trim() throws a NullPointerException.
	 */
	public void setHomePageData(JASResultSet rs )
	{
		mOID = (String) 			rs.getValue(0, "OID");
		mWONameID = (String) 		rs.getValue(0, "WOBNM");
		mWONameID = mWONameID.trim();
		mObjName = (String) 		rs.getValue(0, "OBNM");
		mObjType = (String) 		rs.getValue(0, "OMWOT");
		mObjType = mObjType.trim();
		mLangCode = (String) 		rs.getValue(0, "LNGP");
		mLangCode = mLangCode.trim();
		mTabName = (String) 		rs.getValue(0, "TABNAME");
		mTabName = mTabName.trim();
		mRecUpdatedTime = (JDECalendar) rs.getValue(0, "PMLSTUT");
		mLongDescription = (String) rs.getValue(0, "OMRDESC");
        mLongDescription = mLongDescription.trim();
		mProdCode = (String) 		rs.getValue(0, "SY");
		mProdCode = mProdCode.trim();
		mFileExt =  (String)        rs.getValue(0, "MMFEXT");
		mIsValid = true;
        // The flag has to be set before the branch below, because the branch decides whether
        // OMRBLOB is read.
        setExternalLinkFlag((String)rs.getValue(0, "MOCPYLINK"));
        if(mIsExternalLink){
            byte[] str = (byte[])rs.getValue(0, "OMRBLOB");
            // Uses the platform default charset. With a null blob this throws.
            mURL = new String(str);
            mURLAvailableStatus = URL_COMPLETE; //We finished creating the URL
        }
        else
            mURLAvailableStatus = URL_INPROCESS; //We haven't (yet) created the URL
        mCacheTime = new JDECalendar();
        mCacheTime.setCurrentTime(); //Now
		
 	}
	
	/*
	* Updates the language-specific data (tab name, description, URL, update time)
	*/
	public void setE1PageLanguageData(JASResultSet rs )
	{    
	    mTabName = (String) rs.getValue(0,"WOOBNMS");
        mTabName = mTabName.trim();
	    mLongDescription = (String) rs.getValue(0,"WOOBNML");
        mLongDescription = mLongDescription.trim();
   	    if(mIsExternalLink){
            byte[] str = (byte[])rs.getValue(0, "OMRBLOB");
            mURL = new String(str);
            mURLAvailableStatus = URL_COMPLETE; //We finished creating the URL
        }
        else
            mURLAvailableStatus = URL_INPROCESS; //We haven't (yet) created the URL
     
	    mRecUpdatedTime =(JDECalendar) rs.getValue(0,"WOUTIME");
        mCacheTime = new JDECalendar();
	    mCacheTime.setCurrentTime(); //Now
	}
	public void setRecordDeleted(boolean del)
	{
		mRecDeleted = del;
	}
	public boolean isRecordDeleted()
	{
		return mRecDeleted;
	}
	
	public void setURL(byte[] value)
	{
	    // A null or zero-length array clears the URL instead of storing an empty string.
	    if(value == null || value.length <= 0)
    	    mURL = null;
	    else {
    	    String str = new String(value);
    	    mURL = str;
	    }
	}
	/*
	* Sets the external link flag from the MOCPYLINK value ('1' means external)
	*/
	public void setExternalLinkFlag(String value)
	{
	    //Check for null or empty-string
	    if (value == null || value.trim().length() < 1)
	        mIsExternalLink = false;
	    else //There is some flag value
	    { 
	        //Set boolean flag based on value of first character.
	        if (value.charAt(0) == '1')
	            mIsExternalLink = true;
	        else
	            mIsExternalLink = false;
	    }
	}
	
	public void setURLAvailableFlag(int value)
	{
	    this.mURLAvailableStatus = value;
	}
	
	/**
	 * A false argument marks the URL as failed, not in process, so isUrlProcessFailed() returns
	 * true afterwards.
	 */
	public void setURLAvailable(boolean value)
	{
		if (value)
		    this.mURLAvailableStatus = URL_COMPLETE; 
		else
		    this.mURLAvailableStatus = URL_PROCESS_FAIL;
	}
	
	public boolean isAvailable()
	{
		if (this.mURLAvailableStatus == URL_COMPLETE)
			return true;
		return false;
	}
	
	/**
	 * Keeps a copy, so later changes to the caller's calendar do not alter the stored time.
	 */
	public void setUpdateTime(JDECalendar updTime)
	{
		mRecUpdatedTime = (JDECalendar) updTime.clone();
	}
	
	/**
	 * Any difference from the stored time counts as an update. A null argument raises an exception
	 * here, which is caught and reported as not updated.
	 */
	public boolean hasHomePageBeenUpdated(JDECalendar updTime)
	{
		try {
			if (updTime.equals(mRecUpdatedTime))
				return false;
			else
				return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Shallow copy: the JDECalendar fields are shared with the original. Returns null only if the
	 * clone call throws.
	 */
	public HomePageCacheData clone()
	{
		HomePageCacheData clone = null;
		try 
		{
			clone = (HomePageCacheData) super.clone();
			return clone;
		}
		catch(CloneNotSupportedException e) { }
		catch(Throwable t) { }
		return clone;
	}
	/*
	 * @return Returns the WONameID.
	 */
	public String getWONameID() {
		return mWONameID;
	}
	
	/*
	 * @return Returns the Objectname.
	 */
	public String getObjectName() {
		return mObjName;
	}
	
	/*
	 * @return Returns the Objecttype.
	 */
	public String getObjectType() {
		return mObjType;
	}
	
	/*
	 * @return Returns the ObjectOID.
	 */
	public String getObjectOID() {
		return mOID;
	}
	
	/*
	 * @return Returns the mIsExternalURLLinkFlag.
	 */
	public boolean isExternalURLLink() {
		return mIsExternalLink;
	}
	
	
	/*
	 * @return Returns the isEditModeFlag.
	 */
	public boolean isEditMode() {
		return mOpenInEditMode;
	}
	/*
	 * Sets the URL, tagging internal links with an e1id param
	 */
	public void setHomePageURL(String in)
	{
		//Use only the rec update time in msec to make a unique cache id
		long cacheID = mRecUpdatedTime.getTimeInMillis();
		// Capacity is the trimmed length plus 80, leaving room for the appended stamp.
		StringBuffer caroURL = new StringBuffer(80 + in.trim().length());
		caroURL.append(in.trim());
		if(!mIsExternalLink) { //Do not append cache stamp on external URL
		    caroURL.append("?e1id=");
	        caroURL.append(cacheID);
		}
		mURL = caroURL.toString();
	}
	/*
	 * @return Returns the HomePageURL.
	 */
	public String getHomePageURL() {
		return mURL;
	}
	
	/*
	 * @return Returns the IsValidStatus.
	 */
	public boolean isValidStatus() {
		return mIsValid;
	}
	
	public void setLongDescription(String desc)
	{
		mLongDescription = desc;
	}
	
	
	/*
	 * @return Returns the TabName.
	 */
	public String getTabName() {
	    return mTabName;
	}
	public void setTabName(String name)
	{
		mTabName = name;
	}
	
	/*
	 * @return Returns the LongDescription.
	 */
	public String getLongDescription() {
		return mLongDescription;
	}
	
	/*
	 * @return Returns the mRecUpdatedTime.
	 */
	public JDECalendar getHomePageTimeCreated() {
		return mRecUpdatedTime;
	}
	/**
	* @return Returns the Language Code
	*/
	public String getLanguageCode()
	{
		return mLangCode.trim();
	}
	
	public void setLanguageCode(String lang)
	{
		mLangCode = lang;
	}
	
	/**
	 * Needs mCacheTime to exist. It is null after the no-argument constructor until a loader or
	 * test setter runs.
	 */
	public void setCacheTime()
	{
		mCacheTime.setCurrentTime();
	}
	public JDECalendar getCacheTime()
	{
		return mCacheTime;
	}
	/**
	* @return Returns the ProductCode
	*/
	public String getProductCode()
	{
		return mProdCode;
	}
	/**
	 * The update time must be set before setHomePageURL is called, since the e1id stamp is taken
	 * from it.
	 */
	public void setTestHomePageInfo(String oid, String objName, String objDesc, String url, String longDesc)
	{
		mOID = oid;
		mObjName = objName;
		mObjType = "E1PAGE";
		mLangCode = " ";
		mTabName =  objDesc;
		mLongDescription = longDesc;
		mRecUpdatedTime = new JDECalendar();
		mRecUpdatedTime.setCurrentTime();
		mCacheTime = new JDECalendar();
		mCacheTime.setCurrentTime();
		mProdCode = "55";
		mURL = url;
		setHomePageURL(mURL); //This adds cacheID to the URL because we want this to always be unique
		mIsValid = true;
	 	mIsExternalLink = false;
		mURLAvailableStatus = URL_COMPLETE;

	}
	
	/**
	 * External URLs are stored unchanged. Only internal ones get the e1id stamp.
	 */
	public void setTestE1PageInfo(String oid, String type, String lang, String 
			objName, String objDesc, boolean external, String url, String longDesc, 
			boolean openInEditMode)
	{
		mOID = oid;
		mObjName = objName;
		mObjType = type;
		mLangCode = lang;
		mTabName =  objDesc;
		mLongDescription = longDesc;
		mRecUpdatedTime = new JDECalendar();
		mRecUpdatedTime.setCurrentTime();
		mCacheTime = new JDECalendar();
		mCacheTime.setCurrentTime();
		mURL = url;
		mIsExternalLink= external;
		if(!mIsExternalLink)
			setHomePageURL(mURL); //Only add cacheID to internal links
		mIsValid = true;
		mURLAvailableStatus = URL_COMPLETE;
		mOpenInEditMode = openInEditMode;
	}
	
    public boolean isUrlProcessFailed() {
        
        return (mURLAvailableStatus == URL_PROCESS_FAIL);
    }
    
    public void setFileExt(String fileExt){
        this.mFileExt = fileExt;
    }
    
    public String getFileExt(){
        return this.mFileExt;
    }

    public void setUseDefaultCache(boolean mUseDefaultCache){
        this.mUseDefaultCache = mUseDefaultCache;
    }
    public boolean isUsingDefaultCache(){
        return this.mUseDefaultCache;
    }

}
