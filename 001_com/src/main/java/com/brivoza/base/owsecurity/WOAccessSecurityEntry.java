package com.brivoza.base.owsecurity;

/**
 * One access security row: a web object category with an on/off feature flag, plus a security
 * level and a role sequence.
 */
public class WOAccessSecurityEntry
{
  /** User role */
  protected String mUserRole;
  /** Web object category */
  protected String mWOCat;
  /** Is feature enable or disable */
  protected boolean mIsFeatureEnable;
  /** Secruity level */
  private int mSecurityLevel;
  /** Role sequence level */
  private int mRoleSequence;

  /**
   * Constructor. We set few default values here. 
   * This needs to be set specifically.  
   */ 
  public WOAccessSecurityEntry()
  {
    mUserRole = null;
    mWOCat = null;
    mIsFeatureEnable = false;
    mSecurityLevel = 0;
    mRoleSequence = 0;
  }
  
  /**
   * Build a key using given tags
   */
  public String buildKeys()
  {
   // The key is the category alone, so two entries with the same category produce the same key.
   // Before setWebObjectCategory is called the key is null.
   String key = mWOCat;
    return key;
  }
  
  /**
   * Set User Role
   * 
   * @param inRole Role to set
   */
  public void setUserRole(String inRole)
  {
    // Trims the input. A null argument throws NullPointerException. The same holds for the other
    // string setters.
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
   * Enable feature or not
   * 
   * @param inState True to enable;false othw
   */
  public void setFeatureAccess(boolean inState)
  {
    mIsFeatureEnable = inState;
  }
  
  /**
   * Web Object Category
   * 
   * @return Category
   */
  public String getWebObjectCategory()
  {
   return mWOCat;
  }
  
   
  /**
   * Is feature enable or disable
   * 
   * @return True if enable else disable
   */
  public boolean isFeatureAccessible()
  {
    return mIsFeatureEnable;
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
}
