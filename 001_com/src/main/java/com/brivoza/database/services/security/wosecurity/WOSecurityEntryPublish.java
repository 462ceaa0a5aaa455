package com.brivoza.database.services.security.wosecurity;

/**
 * Publish security entry for a Web Object.
 */
public class WOSecurityEntryPublish extends WOSecurityEntry {
    //
    // INSTANCE DATA
    //

    /**
     * Boolean value specifying whether the publish security is enabled for this
     * Web Object.  If <code>true</code> the publish security is enabled, if
     * <code>false</code> the entry is disabled.
     */
    private boolean mIsPublish = false;

    private String mWOCategory;
    private String mWONameID;
    private String mWOShortName;
    private String mObjectName;
    private String mFormName;
    private String mVersion;
    private String mProductCode;
    private String mReportingCode;
    private boolean mBaseAccessAvailable;

    //
    // CONSTRUCTORS
    //

    /**
     * Creates a publish security entry for a Web Object.
     * @param woCategory
     * @param woShortName
     * @param woNameID
     * @param objectName
     * @param formName
     * @param formVersion
     * @param productCode
     * @param reportingCode
     * @param securityLevel "1" if publishing is allowed
     */
    public WOSecurityEntryPublish(final String woCategory,
        final String woShortName, final String woNameID,
        final String objectName, final String formName,
        final String formVersion, final String productCode,
        final String reportingCode, String securityLevel) {

        super();
        mWOCategory = woCategory;
        mObjectName = objectName;
        mFormName = formName;
        mVersion = formVersion;
        mProductCode = productCode;
        mWONameID = woNameID;
        mReportingCode = reportingCode;
        mWOShortName = woShortName;
        mBaseAccessAvailable = true;

        // Only an exact "1" enables publishing; any other value, including a padded " 1", disables
        // it, and a null level would throw.
        if (securityLevel.equals("1")) {
            mIsPublish = true;
        } else {
            mIsPublish = false;
            // Base access is withdrawn only when publishing is denied for the "*BASE" short name;
            // every other entry keeps the default of true.
            if(woShortName.equals("*BASE")){
                mBaseAccessAvailable = false;
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getSecurityFlag(int)
     */
    public boolean getSecurityFlag(int flagID) {
        // flag 4 is the publish flag
        if (flagID == 4) {
            return mIsPublish;
        }

        return (super.getSecurityFlag(flagID));
    }

    /* (non-Javadoc)
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getWebObjectCategory()
     */
    public String getWebObjectCategory() {
      return mWOCategory;
    }

    /* (non-Javadoc)
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getWebObjectShortName()
     */
    public String getWebObjectShortName() {
      return mWOShortName;
    }

    /* (non-Javadoc)
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getWebObjectShortNameID()
     */
    public String getWebObjectShortNameID() {
        return mWONameID;
    }

    /* (non-Javadoc)
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getObjectName()
     */
    public String getObjectName() {
        return mObjectName;
    }

    /* (non-Javadoc)
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getFormName()
     */
    public String getFormName() {
       return mFormName;
    }

    /* (non-Javadoc)
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getVersion()
     */
    public String getVersion() {
      return mVersion;
    }

    /* (non-Javadoc)
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getProductCode()
     */
    public String getProductCode() {
      return mProductCode;
    }

    /* (non-Javadoc)
     * @see com.brivoza.database.services.security.wosecurity.WOSecurityEntry#getReportingCode()
     */
    public String getReportingCode() {
        return mReportingCode;
    }

    /**
     * @param baseAccessAvailable The baseAccessAvailable to set.
     */
    public void setBaseAccessAvailable(boolean baseAccessAvailable) {
        // The setter allows base access to be changed after construction, overriding the value set
        // from the security level.
        this.mBaseAccessAvailable = baseAccessAvailable;
    }

    /**
     * @return Returns the baseAccessAvailable.  Indicates whether access for base is available
     */
    public boolean isBaseAccessAvailable() {
        return mBaseAccessAvailable;
    }  
}
