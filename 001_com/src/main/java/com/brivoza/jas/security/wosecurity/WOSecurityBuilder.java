package com.brivoza.jas.security.wosecurity;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.owsecurity.OWGenSecurity;
import com.brivoza.base.owsecurity.OWWebSecurity;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.security.wosecurity.WOSecurityTable;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.lib.JdeProperty;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * This is a substitial class for construction different type
 * of security builder of the security record found in the
 * Webobj_Security.
 * 
 */
abstract public class WOSecurityBuilder {
	
	/**
	 * Logger used for role hierarchy debug output and security table errors.
	 */
	private static E1Logger sE1Logger      = JdeLog.getE1Logger(WOSecurityBuilder.class);
	
	/** Symbolic constant attributes used for checking the different category level */
	public static final int SEC_CAT_LEVEL_APP_WEBOBJ        = 1;
	public static final int SEC_CAT_LEVEL_APP_TO_VER        = 2;
	public static final int SEC_CAT_LEVEL_DATA_FORM_SYR_SY  = 3;
	public static final int SEC_CAT_LEVEL_DATA_FORM_SYR     = 4;
	public static final int SEC_CAT_LEVEL_DATA_FORM_SY      = 5;
	public static final int SEC_CAT_LEVEL_APP_FORM          = 6;
	public static final int SEC_CAT_LEVEL_APP_VER           = 7;
	public static final int SEC_CAT_LEVEL_APP               = 8;
	public static final int SEC_CAT_LEVEL_APP_SYR_SY        = 9;
	public static final int SEC_CAT_LEVEL_APP_SYR           = 10;
	public static final int SEC_CAT_LEVEL_APP_SY            = 11;
	public static final int SEC_CAT_LEVEL_SYR_SY            = 12;
	public static final int SEC_CAT_LEVEL_SYR               = 13;
	public static final int SEC_CAT_LEVEL_SY                = 14;
	public static final int SEC_CAT_LEVEL_ALL               = 15;
	public static final int SEC_WO_LEVEL_ALL                = 16;
	/**
	 * Positions of fields in the pipe-separated key.
	 */
	public static final int INDEX_CAT                       = 0;
	public static final int INDEX_APP                       = 1;
	public static final int INDEX_FORM                      = 2;
	public static final int INDEX_VER                       = 3;
	public static final int INDEX_SY                        = 4;
	public static final int INDEX_SYR                       = 5;
	public static final int INDEX_WOBNM                     = 6;
	
	/** all key field value selected symbolic constant */
	public static final String WO_ALL_VALUE                 ="*ALL";
	
	/** base key field value symbolic constant */
	public static final String WO_BASE_VALUE                 ="*BASE";
	
	public static final int STOP_ROLE_HIERARCHY             = -1;
	public static final int FIRST_ROLE_HIERARCHY            = 1;
	
	protected OWWebSecurity mOWWebSecurity=null;
	
	protected UserSession mUserSession =null;
	
	protected WOSecurityTable mSecurityTable=null;

	protected boolean mIsRoleHierarchyUsed =false;
	
	/** Flag to indicate the security is being use for publishing */
	protected boolean mIsCollective        =false;
	
	/** flag indicate if *ALL wo security is selected, then to secure one object */
	protected boolean mAllObjectsAreSecured= false;
	
	/** roles hierarchy sequence */
	protected int mRoleSequence            = -1;
	
	/** record keeper to find all objects that have been secured for each role */
	protected Hashtable mRolesSecuredObjectList= new Hashtable();
	
	
	/**
	* Create a security builder object for inserting
	* security entries for each user role.
	*
	* @param owWebSecurity
	* @param userSesion
	* @param fileSvcCache
	*/
	public WOSecurityBuilder(final OWWebSecurity owWebSecurity, final UserSession userSession,final JDBServiceCache fileSvcCache)
	{
		if(owWebSecurity == null) {
        	throw new NullPointerException("owWebSecurity");
      	}
        
		if(userSession == null) {
        	throw new NullPointerException("userSession");
      	}
        
		// keep the OWWebSecurity to be filled
		mOWWebSecurity = owWebSecurity;
	   
		mUserSession = userSession;
		// Failures here are only logged, which leaves mSecurityTable null; later
		// createSecurityEntries calls then throw NullPointerException.
		try {
		// created JDBservicecache security table
			final ObjectLookupService objServ= mUserSession.getObjectLookupService();
			final JDBDatabaseAccess logicalConnection= mUserSession.getLogicalConnection();
				
			mSecurityTable= new WOSecurityTable(logicalConnection, objServ, fileSvcCache);
			
			// Read once per builder; with role hierarchy off, only the first role with entries is
			// used.
			mIsRoleHierarchyUsed= JdeProperty.getProperty("OWWEB", "useRoleHierarchy", false);
			if(sE1Logger.isDebug())
			{
				final StringBuffer sbMsg = new StringBuffer(286);
				sbMsg.append("SecurityBroker : Role Hierarchy is set to");
				if(mIsRoleHierarchyUsed)
					sbMsg.append(" true.");
				else
					sbMsg.append(" false.");
				sE1Logger.debug (7, sbMsg.toString(), null, null, null);
			}	
		}catch (final Exception exception){
			final StringBuffer sbMsg= new StringBuffer(286);
        	sbMsg.append("WOSecurityBuilder.WOSecurityBuilder() : ");
        	sbMsg.append("Error in JDBj Security Service:");
			sbMsg.append(exception.getMessage());
			sE1Logger.severe (7, sbMsg.toString (), null, null, exception);
		}
    }

    /**
     * Derived class must implement this method.  The method will return a List of 
     * security entries that represent only one role at a time.
     * @param userRole
     * @return
     * @throws JDBException
     */
	abstract protected List createSecurityEntries(String userRole) throws JDBException;
    

    /**
     * Sets an OWGenSecurity for one role. The OWWebSecurity container 
     * will set this single entry into the correct position of
     * owProd Hashtable.
     * @param gensec
     */
	abstract protected void setOWGenSecurity(OWGenSecurity gensec);
    

	/**
	 * Get the flag that indicates if invoke user role require
	 * a build of entire OWGenSecurity or a single entry
	 * The flag is set true when collective security must take
	 * place and cumulative *ALL selection is done. With cumulative
	 * *ALL selection the new build must add to previous object building.
	 * If false the system is building standard instead.
	 * @param void
	 * @return
	 */
	protected boolean isCollectiveSecurity(){
		return mIsCollective;
	}
    
	/**
	 * Setting the WOSecurityBuilder building the OWWebSecurity objects collective.
	 * When true it means the OWWebSecurity is produced from combination OWProdSecurity
	 * entries. When false the OWWebSecurity object is being produced within scope only
	 * for one role sequence only. For example; Roles: Buyer, BuyerMgr, SystemAdmin
	 * will produce three OWWebSecurity.
	 * @param flag
	 * @return
	 */
	protected void setCollectiveSecurity(boolean flag){
		mIsCollective= flag;
	}
    
	/**
	 * Set user roles security sequence that are being processed. The security builder
	 * have to know if roles are first set, intermediary set, or last set. This
	 * is to decide when building collective security and adding new security record
	 * then how to check for redundancy. When last roles is being tested then the record
	 * added will not check for overriding security level.
	 *
	 * @param roleSequence
	 */
	public void setRoleSequence(int roleSequence)
	{	mRoleSequence= roleSequence; }
    
	/**
	 * Return the OWWebSecurity object contained in
	 * security builder that is counstructed within
	 * the specified construction class.
	 *
	 * @param void
	 * @return owWebSecurity
	 */
	protected OWWebSecurity getOWWebSecurity(){
		return mOWWebSecurity;
	}
    
	/**
	 * Application collect object that have been secured for reference
	 * required construct other security level for same object but different
	 * roles specified.
	 *
	 * @return
	 */
	protected Hashtable getSecuredObjectList()
	{	return mRolesSecuredObjectList; }
    
	/**
	 * Retrieve the current roles sequence.
	 *
	 * @return
	 */
	public int getRoleSequence(){
		return this.mRoleSequence;
	}
    
	/**
	 * Check if securityEntry is initilized for an role entry.
	 * The method check Array sizes of user, groups, public
	 * and return true if they are not number empty
	 * @param security
	 */
	protected boolean hasSecurityEntry(final OWGenSecurity security)
	{
   		int arraySize= 0;
   
   		if(security.getUserSecurityEntry() != null){
   		    arraySize += security.getUserSecurityEntry().length;
   		}
   		
        if(security.getGroupSecurityEntry() != null){
   		    arraySize += security.getGroupSecurityEntry().length;
        }//end if
   
        if(security.getPublicSecurityEntry() != null){
   		    arraySize += security.getPublicSecurityEntry().length;
        }//end if

        boolean hasSecurity= false;
   
   		if(arraySize>0){
   			hasSecurity= true;
        }
		return hasSecurity;
	}
    

	/**
	 * Construct a OWWebSecurity for current logIn user to the roles he have.
	 * Put the complete security info
	 * into a OWGenSecurity which constructed within this
	 * object, then returned via getOWWebSecurity () method.
	 * @param void
	 * @return void
	 */
	public void buildOWWebSecurity() throws com.brivoza.jas.net.JASServiceException
	{
		try
		{
			String roleName= null;
			List entries = null;
    
			final String[] userRoles= mUserSession.getUserRoleNames();
  
			/* Give roles seqeuence number from bottom on. Example role group has 6
			roles, the max seq is set to 6+2 = 8 and used for the user's own entries.
			When *ALL roles are selected each role processed gets the next lower number.
			Example:
				user Roles
				1. *PUBLIC - sequence number is zero
				2. f1 first set seq - seq number 8-1 =7
				3. f2 set seq - seq number is 8-2 = 6
				4. f3 set seq - seq number is 8-3 = 5
			*/
			final int numRoles   = userRoles.length + 2; // plus public and user's role
			int rolesSequence    = numRoles;             // personal role
			
            final OWGenSecurity security = new OWGenSecurity();
			
            
			final String user     = mUserSession.getUserName();
			final String role     = mUserSession.getUserRole();

			// set current roles sequence that are being process
			mRoleSequence= rolesSequence;
    
			//------------- USER  ----------------------------------

			final List userEntries= this.createSecurityEntries(user);
			security.setUserSecurityEntry(userEntries.toArray());
			
			//------------- GROUP ----------------------------------


			entries= new LinkedList();
			
			// *ALL means every role of the user is processed in turn; any other value reads only
			// that one role.
			if(role.equalsIgnoreCase(WO_ALL_VALUE)) 
			{
				for(int f= 0; f< userRoles.length; f++) 
				{
					roleName     = userRoles[f];
					
					mRoleSequence= --rolesSequence;
					setRoleSequence(rolesSequence);

					List searchEntries= createSecurityEntries(roleName);
					
					if ( (searchEntries != null) && !searchEntries.isEmpty()){
						entries.addAll(searchEntries);
						
						// If no collective security is used then just break
						// from looping thru roles when first instance of a security entry is found
						if ( (mIsRoleHierarchyUsed) && (mIsCollective) ){
							continue;
						}
						else{
							// Without role hierarchy and collective security, the first role that
							// returns entries ends the search.
							break;
						}
					}
				}
				
				// stop the role hierarchy for the following entries
				setRoleSequence(STOP_ROLE_HIERARCHY);
			}
			else{
				entries.addAll(this.createSecurityEntries(role));
			}
			
			security.setGroupSecurityEntry(entries.toArray());
			
			//------------- PUBLIC  ----------------------------------

			roleName= "*PUBLIC";
			// Public entries get sequence 0, the lowest, so any role entry with a higher sequence
			// at a comparable level blocks them.
			mRoleSequence= 0;

			final List publicEntries= this.createSecurityEntries(roleName);
			
			security.setPublicSecurityEntry(publicEntries.toArray());

			// method for setting different OWGENSecurity object
			// for building collective and standard security object
			this.setOWGenSecurity(security);
    
			// free hashtable resources
			mRolesSecuredObjectList.clear();
			// The table is set to null, so the builder cannot be used for another
			// buildOWWebSecurity call.
			mRolesSecuredObjectList= null;
    
		}catch (final JDBException justDBException){
			throw new JASServiceException(justDBException.toString());
		}
	}
    
	
	/**
	 * Get the publish record single level security
	 *
	 * @return
	 */
    protected int getPublishSecurityLevel(final String keyValue)
    {
	    final boolean[] isSecSelected= buildALLSecurity(keyValue);
	    final int securityLevel;
	    
	    // Field 6 is the short name ID. A key with fewer than seven fields throws
	    // ArrayIndexOutOfBoundsException here.
	    if(!isSecSelected[6]){
	        // a specific web object short name gives the single object level
	    	securityLevel = SEC_CAT_LEVEL_APP_WEBOBJ;    // SINGLE OBJECT vs ALL THE OBJECTS WITHIN AN APPLICATION
	    }
	    else{
	    	securityLevel = this.getSecurityLevel(isSecSelected);
	    }
		return securityLevel;
    }
	
	
    /**
     * This method provide way to figure out security level setting
     * for objects stored in JAS server security database.
     * @param keyValue
     * @return
     */
	protected int getEditorSecurityLevel(final String keyValue)
	{
	    final boolean[] boolArrIsAllFields= this.buildALLSecurity(keyValue);
	    
		return getSecurityLevel(boolArrIsAllFields);
	}
    
	/**
	 * Build flags telling for each key field whether it is *ALL or empty
	 *
	 * @param keyValue
	 * @return
	 */
    private boolean[] buildALLSecurity(final String keyValue)
    {
		
		final String[] keyArr = keyValue.split("\\|", -1);
	    final boolean[] boolArrIsAllFields;
			
		boolArrIsAllFields = new boolean[keyArr.length];
	    
	    for(int y=0; y<keyArr.length; y++)
		{
	    	// Empty fields count as *ALL, compared without regard to case. Trailing empty
	    	// fields are kept by the split, so they also count as *ALL.
	    	if(keyArr[y]!=null && keyArr[y].length()>=1 && !keyArr[y].equalsIgnoreCase(WO_ALL_VALUE)){
				boolArrIsAllFields[y]= false;
	    	}else{
	    		boolArrIsAllFields[y] = true;
	    	}
		}
	    
	    return boolArrIsAllFields;
    }
	
    /**
     * Get the security level setting of the security record
     * @param boolArrIsAllFields
     * @return
     */
    private int getSecurityLevel(final boolean[] boolArrIsAllFields)
    {
    	final int securityLevel;
    	
		// Checks run from most specific to least. For example, APP|*ALL|*ALL|SY gives level 8
		// (application) and ignores the SY value, because SY is only checked when the application
		// is *ALL.
		if(!boolArrIsAllFields[INDEX_VER]){					// version selected
			if(boolArrIsAllFields[INDEX_FORM])
			{	securityLevel= SEC_CAT_LEVEL_APP_VER; }    // 7):
			else{
				securityLevel= SEC_CAT_LEVEL_APP_TO_VER;   // 2):
			}
		}
		else if(!boolArrIsAllFields[INDEX_FORM]){			// form selected, version *ALL
			if ( (!boolArrIsAllFields[INDEX_SY]) && (!boolArrIsAllFields[INDEX_SYR]) )
			{	securityLevel= SEC_CAT_LEVEL_DATA_FORM_SYR_SY; }// 3):
			else if(!boolArrIsAllFields[INDEX_SYR])
			{	securityLevel= SEC_CAT_LEVEL_DATA_FORM_SYR; }   // 4):
			else if(!boolArrIsAllFields[INDEX_SY])
			{	securityLevel= SEC_CAT_LEVEL_DATA_FORM_SY; }    // 5):
			else{
				securityLevel= SEC_CAT_LEVEL_APP_FORM;      // 6):
			}
		}
		else if( (!boolArrIsAllFields[INDEX_APP]) && (boolArrIsAllFields[INDEX_SY]) ){
			securityLevel= SEC_CAT_LEVEL_APP;    // 8):
		}
		else if(!boolArrIsAllFields[INDEX_SY]){
			if(boolArrIsAllFields[INDEX_APP])
			{	securityLevel= SEC_CAT_LEVEL_SY; }    // 14):
			else{
				securityLevel= SEC_CAT_LEVEL_APP_SY;   // 11):
			}
		}
		else if(!boolArrIsAllFields[INDEX_CAT]){
			securityLevel= SEC_CAT_LEVEL_ALL;    // 15):
		}
		else{
			securityLevel= SEC_WO_LEVEL_ALL;     // 16):
		}
		return securityLevel;
    }
    
}
