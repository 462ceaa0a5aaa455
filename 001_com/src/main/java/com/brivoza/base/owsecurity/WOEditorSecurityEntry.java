package com.brivoza.base.owsecurity;

/**
 * One editor security row: a web object category together with application, form, version, product
 * and reporting codes, plus the flags for personal, sharable and reserve.
 */
public class WOEditorSecurityEntry
{
  /** User role */
  protected String mUserRole;
  /** Web object category */
  protected String mWOCat;
  /** Application  */
  protected String mApplication;
  /** Form */
  protected String mForm;
  /** Version */
  protected String mVersion;
  /** Product code */
  protected String mProdCode;
  /** Reporting code */
  protected String mReportCode;

  /** Can Create Personal flag */
  private boolean mCanCreatePersonal;
  /** Can Make Sharable flag */
  private boolean mCanMakeSharable;
  /** Can Reserve flag */
  private boolean mCanReserve;
  /** Secruity level */
  private int mSecurityLevel;
  /** Role sequence level */
  private int mRoleSequence;

  /**
   * Constructor. We set few default values here. 
   * This needs to be set specifically.  
   */ 
  public WOEditorSecurityEntry()
  {
    mUserRole = null;
    mWOCat = null;
    mApplication = null;
    mForm = null;
    mVersion = null;
    mProdCode = null;
    mReportCode = null;

    mCanCreatePersonal = false;
    mCanMakeSharable = false;
    mCanReserve = false;
    mSecurityLevel = 0;
    mRoleSequence = 0;
  }
  
  /**
   * Build a key using given tags
   */
  public String buildKeys()
  {
    // The key is the six fields joined with '|', for example "CAT|P01012|W01012A|ZJDE0001|01|R1".
    // StringBuffer appends a null field as "null". Values that contain '|' can make two different
    // entries produce the same key.
    StringBuffer key = new StringBuffer(160);
    key.append(mWOCat);
    key.append("|");
    key.append(mApplication);
    key.append("|");
    key.append(mForm);
    key.append("|");
    key.append(mVersion);
    key.append("|");
    key.append(mProdCode);
    key.append("|");
    key.append(mReportCode);
    return key.toString();
  }
  
  /**
   * Set User Role
   * 
   * @param inRole Role to set
   */
  public void setUserRole(String inRole)
  {
    // Every string setter trims its input, so keys built later have no surrounding blanks. A null
    // argument throws NullPointerException.
    mUserRole = inRole.trim();
  }
  
  /**
   * Set Web object category
   * 
   * @param inWOCat WO category to set
   */
  public void setWebObjectCategory(String inWOCat)
  {
    mWOCat = inWOCat.trim();
  }
  
  /**
   * Set Application Name
   * 
   * @param inApp Application name to set 
   */
  public void setApplicationName(String inApp)
  {
    mApplication = inApp.trim();
  }
  
  /**
   * Set Form Name
   * 
   * @param inForm Form name
   */
  public void setFormName(String inForm)
  {
    mForm = inForm.trim();
  }
  
  /** 
   * Set Version
   * 
   * @param inVersion Version
   */
  public void setVersion(String inVersion)
  {
    mVersion = inVersion.trim();
  }
  
  /**
   * Set Product Code
   * 
   * @param inProdCode Product code 
   */
  public void setProductCode(String inProdCode)
  {
    mProdCode = inProdCode.trim();
  }
  
  /**
   * Set Reporting Code
   * 
   * @param inReportCode Reporting code
   */
  public void setReportingCode(String inReportCode)
  {
    mReportCode = inReportCode.trim();
  }
  
  /**
   * Application Name
   * 
   * @return Application Name
   */
  public String getApplicationName()
  {
    return mApplication;
  }
  
  /**
   * Form name
   * 
   * @return Form name
   */
  public String getFormName()
  {
    return mForm;
  }
  
  /**
   * Version
   * 
   * @return Version
   */
  public String getVersion()
  {
    return mVersion;
  }
  
  /**
   * Product code
   * 
   * @return Product code
   */
  public String getProductCode()
  {
    return mProdCode;
  }
  
  /**
   * Reporting code 
   * 
   * @return Reporting code
   */
  public String getReportingCode()
  {
    return mReportCode;
  }
  
  /**
   * Set Security Level
   * 
   * @param inLevel level to set
   */
  public void setSecurityLevel(int inLevel)
  {
    mSecurityLevel = inLevel;
  }
  
  /**
   * Set Role sequence 
   * 
   * @param inRoleSequence Sequence to set
   */
  public void setRoleSequence(int inRoleSequence)
  {
    mRoleSequence = inRoleSequence;
  }
  
  /** 
   * Return the Sequence number for this role
   * 
   * @return Sequence
   */
  public int getRoleSequence()
  {
    return mRoleSequence; 
  }
  
  /**
   * Return security level for this role
   * 
   * @return Security level
   */
  public int getSecurityLevel()
  {
   return mSecurityLevel; 
  }  

  /**
   * Set can create personal flag
   * 
   * @param inState True to enable; false otherwise
   */
  public void setCanCreatePersonal(boolean inState)
  {
    mCanCreatePersonal = inState;
  }
  
  /**
   * Set can make sharable flag
   * 
   * @param inState True to enable; false otherwise
   */
  public void setMakeSharable(boolean inState)
  {
    mCanMakeSharable = inState;
  }
  
  /**
   * Set Can reserve flag
   * 
   * @param inState True to enable; false otherwise
   */
  public void setCanReserve(boolean inState)
  {
    mCanReserve =  inState;
  }
  
  /**
   * Get can create personal flag
   * 
   * @return Can create flag settings
   */
  public boolean canCreatePersional()
  {
    // Returns the value set by setCanCreatePersonal. The spelling of the method name is part of
    // its public signature.
    return mCanCreatePersonal;  
  }
  
  /**
   * Get make sharable flag
   * 
   * @return Make sharable flag
   */
  public boolean canMakeSharable()
  {
    return mCanMakeSharable;
  }
  
  /**
   * Can reserve flag
   * 
   * @return Can reserve flag
   */
  public boolean canReserve()
  {
    return mCanReserve;
  }
}
