package com.brivoza.jas.security;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.owsecurity.ActionSecurityEntry;
import com.brivoza.base.owsecurity.ApplicationSecurityEntry;
import com.brivoza.base.owsecurity.ButtonLinkImageSecurityEntry;
import com.brivoza.base.owsecurity.ColumnSecurityEntry;
import com.brivoza.base.owsecurity.ExclusiveAppSecurityEntry;
import com.brivoza.base.owsecurity.ExitSecurityEntry;
import com.brivoza.base.owsecurity.MediaObjectSecurityEntry;
import com.brivoza.base.owsecurity.OWGenSecurity;
import com.brivoza.base.owsecurity.OWWebSecurity;
import com.brivoza.base.owsecurity.POSecurityEntry;
import com.brivoza.base.owsecurity.TabSecurityEntry;
import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.ObjectID;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.security.SecurityEntry;
import com.brivoza.database.services.security.SecurityEntryFlagType;
import com.brivoza.database.services.security.SecurityTable;
import com.brivoza.database.services.security.SecurityTableManager;
import com.brivoza.database.services.security.SecurityType;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.jas.BaseServletProxy;
import com.brivoza.jas.JMIMethod;
import com.brivoza.jas.ServerComponent;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.security.wosecurity.WOAccessSecurityBuilder;
import com.brivoza.jas.security.wosecurity.WOContentSecurityBuilder;
import com.brivoza.jas.security.wosecurity.WOEditorSecurityBuilder;
import com.brivoza.jas.security.wosecurity.WOPublishSecurityBuilder;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**   Description:  Broker for security method call tasks
 **/

public class SecurityBroker implements ServerComponent
{
   /**
    * Maps a method name to its JMIMethod descriptor; it is filled once in serverInit and only read
    * afterwards, by getJMIMethod.
    */
   private Hashtable jmiMethods = new Hashtable();
   private static E1Logger sE1Logger = JdeLog.getE1Logger(SecurityBroker.class);
   /**
    * Bootstrap spec cache set in serverInit; the column builders hand it to SerializedSpecMap when
    * they read business view specs to find their tables.
    */
   private JDBServiceCache specCache = null;
   /**
    * Bootstrap security cache set in serverInit and passed to every SecurityTableManager,
    * SecurityTable and web object builder created in this class; checkDataBrowserSecurity reloads
    * it when it is still null.
    */
   private JDBServiceCache securityCache = null;

   /**
    * Selectors for the applCode argument of checkActiveEraSecurity; each picks one getter of the
    * Active Era security entry, and any other value falls to the default result 3.
    */
   public final static int ACTIVE_EAR_SEC_PORTAL = 1;
   public final static int ACTIVE_EAR_SEC_DOC = 2;
   public final static int ACTIVE_EAR_SEC_FINE_CUT = 3;
   public final static int ACTIVE_EAR_SEC_FAVORITES = 4;
   public final static int ACTIVE_EAR_SEC_EFFECTIVE = 5;
   public final static int ACTIVE_EAR_SEC_EXPLORE = 6;
   public final static int ACTIVE_EAR_SEC_FAST_PATH = 7;
   public final static int ACTIVE_EAR_SEC_ROUGH_CUT = 8;
   public final static int ACTIVE_EAR_SEC_UNIVERSAL_DIRECT = 9;

   /**
    * Selectors for the portalCode argument of checkPortalSecurity; each picks one boolean getter
    * of the portal entry, and an unknown code yields false.
    */
   public final static int PORTAL_SEC_VIEW = 1;
   public final static int PORTAL_SEC_PERSONALIZE = 2;
   public final static int PORTAL_SEC_COMPONENTS = 3;
   public final static int PORTAL_SEC_RELATIONSHIP = 4;
   public final static int PORTAL_SEC_TOOLBAR = 5;

   /**
    * Selectors for checkDataBrowserSecurity: ACCESS reads the entry's RUN flag and DATATARGET its
    * SELECT flag; any other code keeps the default 'Y'.
    */
   public final static int DATABROWSER_ACCESS = 1;
   public final static int DATABROWSER_DATATARGET = 2;

   /**
    * Selectors for checkMiscSecurity; a code that matches neither returns the starting value 2,
    * whether or not an entry exists.
    */
   public final static int MISC_WORKFLOW_MONITOR = 1;
   public final static int MISC_READONLY_REPORT = 2;

   /**
    * Object kinds handed to obtainSecurityLevel by the button, link, image, text block and chart
    * control builders: the application ID, the form ID, or the *ALL global object.
    */
   public final static int APPLICATION_OBJECT = 1;
   public final static int FORM_OBJECT = 2;
   public final static int ALL_OBJECT = 3;

   /**
    * Resets a builder's role sequence once the *ALL role loop has finished; inside the loop the
    * sequences start at 1, so -1 never clashes with a real role.
    */
   public final static int STOP_ROLE_HIERARCHY = -1;
   public final static int FIRST_ROLE_HIERARCHY = 1;
   /**
    * An object ID of 0 on a non-subform button, link or image entry means the entry covers every
    * such object, and it marks the builder as all-secured.
    */
   public final static int ALL_OBJECTS = 0;

   /**
    * String form of ALL_OBJECTS; SecureObjectsByRoles compares stored object IDs with it to spot
    * an entry that secures every item on a subform.
    */
   public final static String ALL_ITEMS = "0";

  public boolean serverInit(BaseServletProxy brokerServlet)  // Broker Method Name
  {
     // Any exception while loading caches or registering methods is logged and reported by
     // returning false, not thrown, so the caller has to check the result.
     boolean bRet = true;
     try {
           specCache = JDBBootstrapCaches.getBootstrapSpecCache();
           securityCache = JDBBootstrapCaches.getBootstrapSecurityCache();

           // The registered names are matched against getClass().getMethods(), so each must name a
           // public method of this class; checkDataBrowserSecurity is not in this list.
           JMIMethod.registerMethods(
                jmiMethods, getClass().getMethods(),
                new JMIMethod[] {
                new JMIMethod("checkMiscSecurity", (byte) 3,
                              (byte) 0),
                new JMIMethod("checkActiveEraSecurity", (byte) 3,
                              (byte) 0),
                new JMIMethod("checkPortalSecurity", (byte) 3,
                              (byte) 0),
                new JMIMethod("getOWWebSecurity", (byte) 3,
                              (byte) 0),
                new JMIMethod("getOWCompleteWebSecurity", (byte) 3,
                              (byte) 0),
                new JMIMethod("getOWWebTableColumnSecurity", (byte) 3,
                              (byte) 0)
                });
          }
          catch(Exception e)
          {
              bRet = false;
              sE1Logger.severe(7,
                     "Exception occured in the SecurityBroker.serverInit():" + e.getMessage(), null, null, e);
         }
      return bRet;
}//End of serverInit


  public JMIMethod getJMIMethod(String jmiMethodName)
  {
    // Returns null for a name that serverInit did not register.
    return ((JMIMethod)jmiMethods.get(jmiMethodName));
  }//End of getJMIMethod()


  /**
   * This method process a server request.
   * This server component does not process requests.
   * It is protected and only services Strings.
   */
   public Object processServerRequest(UserSession userSession, Object objRequest)
   {
     return ("This server component is protected");
   }// End of processServerRequest

 /**
  * This method is called by the servlet proxy when the application
  * is being shutdown.
  */
 public void notifyShutdown()
 {
 }

  /* ===============================================================================================
   * Method    : checkMiscSecurity
   * Purpose   : reads the miscellaneous security entry of the object and returns
   *             the flag selected by miscCode
   * Parameters: userSession - Active UserSession
   *             objectid  - UDC value
   *             miscCode  - MISC_WORKFLOW_MONITOR or MISC_READONLY_REPORT
   * Returns   : the flag value as an Integer; without a security entry
   *             2 for 'Workflow Monitor' and 1 for 'Read Only Reports'
   */
 public Object checkMiscSecurity(UserSession userSession, String objectid, int miscCode) throws JASServiceException
 {
   try {

       // Starting value; it survives when an entry exists but miscCode matches neither constant.
       int flagVal = 2;
       ObjectLookupService objectLookupService = userSession.getObjectLookupService();
       JDBDatabaseAccess logicalConnection = userSession.getLogicalConnection();

       // A new manager is built on each call from the session's lookup service and logical
       // connection plus the shared security cache.
       SecurityTableManager secStab = new SecurityTableManager(logicalConnection,objectLookupService,securityCache);
       SecurityEntry[] ses = secStab.getMiscellaneousSecurityEntries(objectid,userSession.getUserEnvironment(),
                                userSession.getUserRole());

        // Only the first returned entry is consulted; any further entries for the same object,
        // environment and role have no effect on the result.
        if ( ( ses!=null ) && ( ses.length != 0 ) ) {
            SecurityEntry secEntry = ses[0];

	       if (miscCode == MISC_WORKFLOW_MONITOR)
         {
            flagVal = secEntry.getWorkflow();
         }

          // This is a separate if rather than else-if, but the two constants differ, so at most
          // one of the two branches runs.
          if (miscCode == MISC_READONLY_REPORT)
         {
           flagVal = secEntry.getReadOnlyReports();
         }
      }
	else {
             // default behaviour when no security entry exists
             if ( miscCode == MISC_WORKFLOW_MONITOR ) {
                       flagVal = 2;
              }//end of if
             if ( miscCode == MISC_READONLY_REPORT ) {
                        flagVal = 1;
              }//end of if
	}// else ends here

     return (new Integer(flagVal));

    }// try ends here
    catch (JDBException e) {
           // The log line adds user name, environment and role to the message, while the caller
           // gets a JASServiceException carrying only the JDBException message; other exception
           // types pass through unchanged.
           StringBuffer msgBuf = new StringBuffer(286);
           msgBuf.append("JDBException occured in the SecurityBroker.checkMiscSecurity():");
           msgBuf.append(e.getMessage());
           msgBuf.append(" | User Name : "); msgBuf.append( userSession.getUserName());
           msgBuf.append(", Environment : "); msgBuf.append(userSession.getUserEnvironment());
           msgBuf.append(", Role : "); msgBuf.append(userSession.getUserRole());
           sE1Logger.severe(7,msgBuf.toString(), null, null, e);
           throw new JASServiceException(e.getMessage());
     }//end of catch

 }// end of checkMiscSecurity

   /* ===============================================================================================
   * Method    : checkActiveEraSecurity
   * Purpose   : reads the Active Era security entry of the object and returns
   *             the flag selected by applCode
   * Parameters: userSession - Active UserSession
   *             objectid  - UDC value
   *             applCode  - one of the ACTIVE_EAR_SEC_* constants
   * Returns   : the flag value as an Integer; 3 if no security entry exists.
   *             For ACTIVE_EAR_SEC_UNIVERSAL_DIRECT 3 is returned if the flag is set,
   *             otherwise -1.
 */
 public Object checkActiveEraSecurity(UserSession userSession, String objectid, int applCode) throws JASServiceException
 {
   try {
	   // 3 is both the result when no entry exists and the result for an unknown applCode.
	   int flagVal = 3;

	   ObjectLookupService objectLookupService = userSession.getObjectLookupService();
      JDBDatabaseAccess logicalConnection = userSession.getLogicalConnection();

      SecurityTableManager secStab = new SecurityTableManager(logicalConnection,objectLookupService,securityCache);
      // Entries are looked up by the object ID together with the session's environment and role,
      // and only the first one is read below.
      SecurityEntry[] ses = secStab.getActiveEraSecurityEntries(objectid,userSession.getUserEnvironment(),
                                userSession.getUserRole());

          if ( ( ses!=null ) && ( ses.length != 0 ) )
       {
		 SecurityEntry secEntry = ses[0];

		 // Example: applCode 4 returns secEntry.getFavorites(), while applCode 12 reaches the
		 // default branch and returns 3.
		 switch ( applCode ) {
			case ACTIVE_EAR_SEC_PORTAL:
				 flagVal = secEntry.getPortal();
				 break;
			case ACTIVE_EAR_SEC_DOC:
			     flagVal = secEntry.getDoc();
				 break;
			case ACTIVE_EAR_SEC_FINE_CUT:
				 flagVal = secEntry.getFineCut();
				 break;
			case ACTIVE_EAR_SEC_FAVORITES:
				 flagVal = secEntry.getFavorites();
				 break;
			case ACTIVE_EAR_SEC_EFFECTIVE:
				 flagVal = secEntry.getEffectivity();
				 break;
			case ACTIVE_EAR_SEC_EXPLORE:
				 flagVal = secEntry.getExplorer();
				 break;
			case ACTIVE_EAR_SEC_FAST_PATH:
				 flagVal = secEntry.getFastPath();
				 break;
			case ACTIVE_EAR_SEC_ROUGH_CUT:
				 flagVal = secEntry.getRoughCut();
				 break;
			// The universal director flag is a boolean, so it is mapped onto the int result: true
			// gives 3 and false gives -1.
			case ACTIVE_EAR_SEC_UNIVERSAL_DIRECT:
				 if (secEntry.getUniDirector() == true)
                               flagVal = 3;
                          else
				     flagVal = -1;
				 break;


			default:
				 // default return value
				 flagVal = 3;
	      }// end of switch

       }// if ends here

     return (new Integer(flagVal));
}// try ends here
catch (JDBException e) {
           StringBuffer msgBuf = new StringBuffer(286);
           msgBuf.append("JDBException occured in the SecurityBroker.checkActiveEraSecurity():");
           msgBuf.append(e.getMessage());
           msgBuf.append(" | User Name : "); msgBuf.append( userSession.getUserName());
           msgBuf.append(", Environment : "); msgBuf.append(userSession.getUserEnvironment());
           msgBuf.append(", Role : "); msgBuf.append(userSession.getUserRole());
           sE1Logger.severe(7, msgBuf.toString() , null, null, e );
           // The thrown exception carries e.getMessage(); the full exception is kept only in the
           // log.
           throw new JASServiceException(e.getMessage());
    }//end of catch

 }// end of checkActiveEraSecurity

    /*=========================================================================
        Method:      checkPortalSecurity
        Purpose:     makes a call to PortalSecurityEntries table to decide, if it has
							any of its Access Flag Set

        Parameters:  userSession - Active UserSession
		*			 objectid  - UDC value
		*			 int		- PORTAL_SEC_VIEW
		*						- PORTAL_SEC_PERSONALIZE
		*						- PORTAL_SEC_COMPONENTS
		*						- PORTAL_SEC_RELATIONSHIP
		*						- PORTAL_SEC_TOOLBAR
        Returns:     - A Boolean object is returned
		 *=========================================================================*/
 public Object checkPortalSecurity(UserSession userSession, String objectid, int portalCode) throws JASServiceException
 {
     try {
        // False is the result for a null or empty entry array and for an unknown portalCode.
        boolean flagVal = false;

        ObjectLookupService objectLookupService = userSession.getObjectLookupService();
        JDBDatabaseAccess logicalConnection = userSession.getLogicalConnection();

        SecurityTableManager secStab = new SecurityTableManager(logicalConnection,objectLookupService,securityCache);
        SecurityEntry[] ses = secStab.getPortalSecurityEntries(objectid,userSession.getUserEnvironment(),
                                userSession.getUserRole());

         if ( ( ses!=null ) && ( ses.length != 0 ) )
        {
	   SecurityEntry secEntry = ses[0];

		// Each code maps to one boolean getter of the first entry; for example PORTAL_SEC_TOOLBAR
		// (5) returns getPortalToolbars().
		switch ( portalCode ) {
			case PORTAL_SEC_VIEW:
			     flagVal = secEntry.getPortalView();
				 break;
			case PORTAL_SEC_PERSONALIZE:
				 flagVal = secEntry.getPortalPersonalize();
				 break;
			case PORTAL_SEC_COMPONENTS:
				 flagVal = secEntry.getPortalComponents();
				 break;
			case PORTAL_SEC_RELATIONSHIP:
				 flagVal = secEntry.getPortalRelationships();
				 break;
			case PORTAL_SEC_TOOLBAR:
				 flagVal = secEntry.getPortalToolbars();
				 break;
			default:
			   flagVal = false;
	   }// switch ends here

         }// end of if
	 else
	 {
	   // Set as default as false.
	   flagVal = false;
        }// else ends here

        // Boxed into a Boolean because the broker methods return Object.
        return (new Boolean(flagVal));
        }// try ends here
		catch (JDBException e) {
           StringBuffer msgBuf = new StringBuffer(286);
           msgBuf.append("JDBException occured in the SecurityBroker.checkPortalSecurity():");
           msgBuf.append(e.getMessage());
           msgBuf.append(" | User Name : "); msgBuf.append( userSession.getUserName());
           msgBuf.append(", Environment : "); msgBuf.append(userSession.getUserEnvironment());
           msgBuf.append(", Role : "); msgBuf.append(userSession.getUserRole());
           sE1Logger.severe(7,msgBuf.toString(), null, null, e);

           // Unlike the other check methods, the message of the thrown exception comes from
           // e.toString() rather than e.getMessage().
           throw new JASServiceException(e.toString());
	   }// end of catch block
 }// end of checkPortalSecurity

    /*=========================================================================
        Method:      checkDataBrowserSecurity
        Purpose:     reads the data browser security entry of the object and
                     checks the flag selected by browserCode

        Parameters:  userSession - Active UserSession
		*			 objectid  - UDC value
		*			 int		- DATABROWSER_ACCESS
		*						- DATABROWSER_DATATARGET
        Returns:     - Boolean.TRUE if the flag is 'Y' or no security entry exists
		 *=========================================================================*/
 public Object checkDataBrowserSecurity(UserSession userSession, String objectid, int browserCode) throws JASServiceException
 {
     try {
        // 'Y' is kept when no entry exists or browserCode matches neither constant, so both cases
        // end in Boolean.TRUE.
        String flagVal = "Y";

        // Fetches the security cache here when serverInit has not set it, and keeps it in the
        // field for later calls.
        if ( securityCache == null )
        {
           securityCache = JDBBootstrapCaches.getBootstrapSecurityCache();
        }

        ObjectLookupService objectLookupService = userSession.getObjectLookupService();
        JDBDatabaseAccess logicalConnection = userSession.getLogicalConnection();

        SecurityTableManager secStab = new SecurityTableManager(logicalConnection,objectLookupService,securityCache);
        SecurityEntry[] ses = secStab.getDataBrowserSecurityEntries(objectid,userSession.getUserEnvironment(),
                                userSession.getUserRole());

         if ( ( ses!=null ) && ( ses.length != 0 ) )
        {
	   SecurityEntry secEntry = ses[0];

		switch ( browserCode ) {
			case DATABROWSER_ACCESS:
			     // getFlagValue returns a String; the comparison below ignores case, so both 'Y'
			     // and 'y' grant access and any other value denies it.
			     flagVal = secEntry.getFlagValue(SecurityEntryFlagType.RUN);
				 break;
			case DATABROWSER_DATATARGET:
				 flagVal = secEntry.getFlagValue(SecurityEntryFlagType.SELECT);
				 break;
			default:
			   break;
	   }// switch ends here

         }// end of if

        if ( flagVal.equalsIgnoreCase("Y") )
        {
           return (new Boolean(true));
        }
        return (new Boolean(false));
        }// try ends here
		catch (JDBException e) {
           StringBuffer msgBuf = new StringBuffer(286);
           msgBuf.append("JDBException occured in the SecurityBroker.checkDataBrowserSecurity():");
           msgBuf.append(e.getMessage());
           msgBuf.append(" | User Name : "); msgBuf.append( userSession.getUserName());
           msgBuf.append(", Environment : "); msgBuf.append(userSession.getUserEnvironment());
           msgBuf.append(", Role : "); msgBuf.append(userSession.getUserRole());
           sE1Logger.severe(7,msgBuf.toString(), null, null, e);

           throw new JASServiceException(e.getMessage());
	   }// end of catch block
 }// end of checkDataBrowserSecurity


public OWWebSecurity getOWCompleteWebSecurity(UserSession userSession, ObjectID objectID,Vector bsvws)
   throws JASServiceException
{

   // Runs every builder of the OWWEB_SEC_ALL branch of loadOWWebSecurity into one OWWebSecurity;
   // bsvws is read only by the column builder.
   return loadOWWebSecurity(userSession,objectID,bsvws,JDESecurityConstants.OWWEB_SEC_ALL);
}

/**
 *	Based on the Security Type passed to the method, security will be returned
 *	The following are the values with their description to be used.
 *	-1	ALL
 *	1	Action
 *	2	Column
 *	3	Application
 *	5	PO
 *	6	Exit
 *	8	Tab
 *	9	Exclusive
 *	10	Button
 *	11	Link
 *	12	Image control
 *	13	Media Object
 * 14 Text Block
 * 15 Chart Control
 * 16 Report Publication page
 * 100 Report Content editor
 * 101 Report Publication editor
 * 102 Web object access and content
 */
public OWWebSecurity getOWWebSecurity(UserSession userSession, ObjectID objectID, int secType)
   throws JASServiceException
{
   // Passes no business views, so for the column type no view tables are added and only
   // application, form and *ALL column entries are gathered.
   return loadOWWebSecurity(userSession,objectID,null,secType);
}

/**
 * Loads the table and column security object for the given bsvws and tables.
 */
public OWWebSecurity getOWWebTableColumnSecurity(UserSession userSession,Vector bsvws,Vector tables)
 throws JASServiceException
{
   // The table and column path uses its own builder and skips application, form and version
   // lookups entirely.
   return loadOWWebTableColumnSecurity(userSession,bsvws,tables);
}


private OWWebSecurity loadOWWebTableColumnSecurity(UserSession us, Vector bsvws,Vector tables)throws JASServiceException
{

   // A fresh OWWebSecurity receives only column security; the builder also appends the views'
   // tables to the caller's tables Vector when that Vector is not null.
   OWWebSecurity owSecurity = new OWWebSecurity();
   TableColumnSecurityBuilder builder = new TableColumnSecurityBuilder(owSecurity,us,bsvws,tables);
   builder.buildOWWebSecurity();
   return owSecurity;

}

/** load the web security.
 */
 public OWWebSecurity loadOWWebSecurity(UserSession userSession, ObjectID objectID,Vector bsvws, int secType)
   throws JASServiceException
{
   // One result object is shared by all builders run below, and each builder's setOWGenSecurity
   // writes only its own kind of security into it.
   OWWebSecurity owSecurity = new OWWebSecurity();

   // The IDs are read from the ObjectID once; each builder takes only what it queries, e.g. tabs
   // use only the form ID and exclusive applications only the application ID.
   String applicationID = objectID.getApplicationID();
   String formID = objectID.getFormID();
   String versionID = objectID.getVersion();
   String[] subFormIDArray = objectID.getSubFormIDArray();

   switch (secType)
   {
      // Runs thirteen builders in sequence; a JASServiceException from any of them aborts the
      // remaining builders and no result is returned.
      case JDESecurityConstants.OWWEB_SEC_ALL:
         new MediaObjectSecurityBuilder(owSecurity, userSession, applicationID ,formID, versionID).buildOWWebSecurity();
         new ActionSecurityBuilder(owSecurity, userSession, applicationID, formID, versionID).buildOWWebSecurity();
         new ColumnSecurityBuilder(owSecurity, userSession, applicationID, formID, bsvws, versionID).buildOWWebSecurity();
         new ApplicationSecurityBuilder(owSecurity, userSession, applicationID, formID, versionID).buildOWWebSecurity();
         new POSecurityBuilder(owSecurity, userSession, applicationID, versionID).buildOWWebSecurity();
         new ExitSecurityBuilder(owSecurity,userSession, formID,applicationID).buildOWWebSecurity();
         new TabSecurityBuilder(owSecurity,userSession,formID).buildOWWebSecurity();
         new ExclusiveAppSecurityBuilder(owSecurity,userSession,applicationID).buildOWWebSecurity();
         new ButtonSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         new LinkSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         new ImageSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         new TextBlockSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         new ChartControlSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_ACTION:
         new ActionSecurityBuilder(owSecurity, userSession, applicationID, formID, versionID).buildOWWebSecurity();
        break;
      case JDESecurityConstants.OWWEB_SEC_COLUMN:
        new ColumnSecurityBuilder(owSecurity, userSession, applicationID, formID, bsvws, versionID).buildOWWebSecurity();
        break;
      case JDESecurityConstants.OWWEB_SEC_APP:
         new ApplicationSecurityBuilder(owSecurity, userSession, applicationID, formID, versionID).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_PO:
         new POSecurityBuilder(owSecurity, userSession, applicationID, versionID).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_EXIT:
         new ExitSecurityBuilder(owSecurity,userSession, formID,applicationID).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_TAB:
         new TabSecurityBuilder(owSecurity,userSession,formID).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_EXCLUSIVE_APP:
         new ExclusiveAppSecurityBuilder(owSecurity,userSession,applicationID).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_BUTTON:
         new ButtonSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_LINK:
         new LinkSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_IMAGE:
         new ImageSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_MO_ACTION:
         new MediaObjectSecurityBuilder(owSecurity, userSession, applicationID ,formID, versionID).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_TEXTBLOCK:
         new TextBlockSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         break;
      case JDESecurityConstants.OWWEB_SEC_CHARTCONTROL:
         new ChartControlSecurityBuilder(owSecurity,userSession,applicationID,formID,versionID,subFormIDArray).buildOWWebSecurity();
         break;
      // Page security uses the fixed E1PAGE category with *ALL for the other six keys, and is
      // skipped when the net manager reports that category unavailable.
      case JDESecurityConstants.OWWEB_SEC_HOMEPAGE:
         // Report Publication  page security
         if( userSession.getNetManager().isWebObjectAvailable("E1PAGE"))
         {
             //Report Publication  page security
             new WOPublishSecurityBuilder(owSecurity, userSession, this.securityCache,
                    "E1PAGE", "*ALL", "*ALL", "*ALL", "*ALL", "*ALL","*ALL").buildOWWebSecurity();
         }

	 break;
      case JDESecurityConstants.OWWEB_SEC_WOEDITOR:
         // Report Content editor applications
	 String webObjectCategory = objectID.getWebObjectCategory();
       if (userSession.getNetManager().isWebObjectAvailable(webObjectCategory))
       {
         String productCode = objectID.getProductCode();
         String reportingCode = objectID.getReportingCode();
         new WOEditorSecurityBuilder(owSecurity, userSession, this.securityCache,
					    webObjectCategory, applicationID, formID, versionID, productCode, reportingCode).buildOWWebSecurity();
       }
	 break;
      case JDESecurityConstants.OWWEB_SEC_WOVIEW:
         // Report Publication editor applications
	 String webObjectCategory2 = objectID.getWebObjectCategory();
       if (userSession.getNetManager().isWebObjectAvailable(webObjectCategory2))
       {
         String productCode2 = objectID.getProductCode();
         String reportingCode2 = objectID.getReportingCode();
         String oWShortName = objectID.getWebObjectShortNameID();

         new WOPublishSecurityBuilder(owSecurity, userSession, this.securityCache,
					    webObjectCategory2, applicationID, formID, versionID, productCode2, reportingCode2,oWShortName).buildOWWebSecurity();
       }
	 break;
      case JDESecurityConstants.OWWEB_SEC_WOACCESS:
         // For all Content Editors and Report Publication Editor users, top-level secuirty
         new WOAccessSecurityBuilder(owSecurity, userSession, this.securityCache).buildOWWebSecurity();
	 new WOContentSecurityBuilder(owSecurity, userSession, this.securityCache).buildOWWebSecurity();
	 break;
      // An unknown secType returns the freshly created OWWebSecurity without running any builder,
      // rather than failing.
      default:
         break;
   }
   return owSecurity;
}

//Returns a list of ButtonLinkImageSecurityEntry for the given role
private List createAllButtonLinkImageSecurityList(
                                       String userRole, SecurityTable securityTable, SecurityType securityType,
                                       String applID, String formID, String versionID, String[] subFormIDArray, OWWebSecurityBuilder builder)
                                       throws JDBException
{
   // Entries are gathered application level first, then form level, then the *ALL object; during
   // the *ALL role loop isObjectAlreadySecured records each object when first seen, so this order
   // decides which copy survives when roles overlap.
   List allSecurityList = new LinkedList();

	//Add application level security
   allSecurityList.addAll(createButtonLinkImageSecurityList(userRole,
              securityTable, securityType, applID, versionID, subFormIDArray, builder, APPLICATION_OBJECT));
   //Add form level security
   allSecurityList.addAll(createButtonLinkImageSecurityList(userRole,
              securityTable, securityType, formID, versionID, subFormIDArray, builder, FORM_OBJECT));

   //Add global level security
   List globalButtonLinkImageSecurity =
             createButtonLinkImageSecurityList(userRole, securityTable, securityType, "*ALL", "", null, builder, ALL_OBJECT );
   // Any entry found for the *ALL object marks the builder all-secured, which in
   // buildOWWebSecurity ends the *ALL role loop after the current role when role hierarchy is on.
   if ( (globalButtonLinkImageSecurity != null) && !globalButtonLinkImageSecurity.isEmpty() )
   {
      //Consider all buttons,links and images are secured
      builder.setAllObjectsSecured(true);
	  allSecurityList.addAll(globalButtonLinkImageSecurity);
   }
   return allSecurityList;
}

/**
 * Looks up entries for one object (application ID, form ID or *ALL) in a fixed order: for each
 * subform the version|subform key, then the |subform key, then the version alone, then the empty
 * version. Keys that carry a version get the with-version level. Example: form object, version
 * 'V1', subforms {S1} queries 'V1|S1' (level 1), '|S1' (level 2), 'V1' (level 1) and '' (level 2).
 * The *ALL call passes no subforms and an empty version, so only the '' lookup runs, at level 6.
 */
private List createButtonLinkImageSecurityList(String userRole, SecurityTable securityTable, SecurityType securityType,
                                                String appid, String versionID, String[] subFormIDArray, OWWebSecurityBuilder builder,
                                                int objectLevel) throws JDBException
{

//Collect the entries of the subform objects first, then of the other objects
	List tempSecurityCol = null;

	ArrayList allSecurityList = new ArrayList();
   SecurityEntry[] secEntry = null;

	int levelVal = -1;

   //Iterate through each sub forms
  	if ( subFormIDArray != null && subFormIDArray.length > 0 )
   {
      String sid = null;
		StringBuffer sidWithVersion = null;
		StringBuffer sidWithOutVersion = null;

		for (int i = 0; i < subFormIDArray.length; i++ )
		{
			sid = subFormIDArray[i];
			// A null subform ID stops the whole build with a NullPointerException naming its
			// index.
			if ( sid == null )
      	{
            throw new NullPointerException( "subFormID[" + i + "] is null" );
         }
			sidWithVersion = new StringBuffer();
			sidWithOutVersion = new StringBuffer();

         // For a null or empty version the versioned subform key is skipped and only the
         // versionless one is queried.
         if ( (versionID != null) && (versionID.length() > 0) )
         {
            sidWithVersion.append( versionID );
            sidWithVersion.append( "|" );
            sidWithVersion.append( sid );

            secEntry = securityTable.getSecurityEntries(securityType, appid,
                                null, userRole, sidWithVersion.toString());

            AddSecurityEntryListForSubForm( secEntry, allSecurityList, versionID,
	                                                        builder, obtainSecurityLevel( objectLevel, true ) );
			}
			// The versionless key keeps its leading '|', so subform entries stay apart from the
			// plain version and empty-version lookups below.
			sidWithOutVersion.append( "|" );
			sidWithOutVersion.append( sid );

			secEntry = securityTable.getSecurityEntries(securityType, appid,
                            	    null, userRole, sidWithOutVersion.toString());
         // Subform entries go through AddSecurityEntryListForSubForm, which skips the ALL_OBJECTS
         // test, so a subform entry with object ID 0 does not mark everything secured.
         AddSecurityEntryListForSubForm( secEntry, allSecurityList, "",
	                                                 builder, obtainSecurityLevel( objectLevel, false ) );
      }

   }

	//Considering other than subform objects

   if ( (versionID != null) && (versionID.length() > 0) )
	{
   	// Non-subform entries are read by the version key first and then by the empty key; their
   	// object ID 0 can mark the builder all-secured.
   	secEntry = securityTable.getSecurityEntries(securityType, appid,
	                             null, userRole, versionID);
		AddSecurityEntryArrayToList( secEntry,allSecurityList,versionID,
	                                               builder, obtainSecurityLevel( objectLevel, true ) );
	}

	secEntry = securityTable.getSecurityEntries(securityType, appid,
	                            	    null, userRole, "");

   AddSecurityEntryArrayToList( secEntry,allSecurityList,"",
	                    builder, obtainSecurityLevel( objectLevel, false ) );
	return allSecurityList;
}


/**
 * Maps the object kind and whether the key carries a version to the level stored on each entry:
 * application gives 3 with version and 4 without, form gives 1 and 2, and the *ALL object gives 6
 * either way. Any other objectLevel returns -1.
 */
private int obtainSecurityLevel(int objectLevel,boolean withVersion)
{

   int levelVal = -1;

   if ( withVersion )
   {

	   if ( objectLevel == APPLICATION_OBJECT )
   	   levelVal = 3;
		if ( objectLevel == FORM_OBJECT )
		   levelVal = 1;
		if ( objectLevel == ALL_OBJECT )
		   levelVal = 6;
   }
	else
   {

		if ( objectLevel == APPLICATION_OBJECT )
   	   levelVal = 4;
		if ( objectLevel == FORM_OBJECT )
   	   levelVal = 2;
		if ( objectLevel == ALL_OBJECT )
   	   levelVal = 6;
   }

   return levelVal;
}

/**
 * Adds non-subform entries; isSubForm false lets an entry with object ID ALL_OBJECTS mark the
 * builder all-secured.
 */
private void AddSecurityEntryArrayToList(SecurityEntry[] secEntry,
                                List securityList,String versionID,
                                OWWebSecurityBuilder builder,
                                int secLevel)
{
	AddSecurityEntryList( secEntry, securityList, versionID,
	                               builder, secLevel, false );
}


/**
 * Adds subform entries; isSubForm true skips the all-secured test, so a subform can only secure
 * its own items.
 */
private void AddSecurityEntryListForSubForm(SecurityEntry[] secEntry,
                                List securityList,String versionID,
                                OWWebSecurityBuilder builder,
                                int secLevel)
{
	AddSecurityEntryList( secEntry, securityList, versionID,
	                               builder, secLevel, true );
}

/**
 * Turns each SecurityEntry into a ButtonLinkImageSecurityEntry unless isObjectAlreadySecured
 * reports its object covered. A null entry array or null list throws NullPointerException; an
 * empty array adds nothing.
 */
private void AddSecurityEntryList(SecurityEntry[] secEntry, List securityList
     ,String versionID, OWWebSecurityBuilder builder, int secLevel,boolean isSubForm )
{

   int levelVal = -1;

	if (secEntry == null) 
   {
       throw new NullPointerException( "SecurityEntry is null" );
   }

   if ( securityList == null )
   {
       throw new NullPointerException( "SecurityEntryList is null" );
   }

	   boolean add = false;
	   boolean view = false;
      boolean update = false;
		String throughValue = null;
		int local_secLevel = secLevel;

      for ( int i = 0; i < secEntry.length; i++ )
	   {
         // Reset on every pass, because the previous entry's through value may have replaced it
         // with 7 or 8.
         local_secLevel = secLevel;
			// VIEW feeds the first Y/N argument and CHANGE the second; the DELETE flag is not a
			// Y/N field but switches on setEncode for the new entry.
			view = (secEntry[i].getFlag(SecurityEntryFlagType.VIEW)) ? true : false;
         add  = (secEntry[i].getFlag(SecurityEntryFlagType.CHANGE)) ? true : false;
         update= (secEntry[i].getFlag(SecurityEntryFlagType.DELETE)) ? true : false;

				 //an entry with a through value gets its own level
			throughValue = secEntry[i].getThroughValue();
			// A non-blank through value replaces the level with 7 when a version was passed or 8
			// otherwise, and is stored trimmed; a blank one is stored as null. Example: through
			// value ' S1 ' with version 'V1' gives level 7 and 'S1'.
			if ( (throughValue != null) && ( throughValue.trim().length() != 0 ) )
			{
                 throughValue = throughValue.trim();
                 if ( (versionID != null) && (versionID.trim().length() > 0 ) ) {
                    local_secLevel = 7;
                 } else {
                    local_secLevel = 8;
                 }
			}
			else
            throughValue = null;

		// getOBID is boxed into a Long so its string form can serve as the object key checked
		// below.
		Long obIDLong = new Long( secEntry[i].getOBID() );

		if ( !isSubForm )
		{
      if ( obIDLong.intValue() == ALL_OBJECTS )
			{
         builder.setAllObjectsSecured(true);
			}
	    }

        // The check uses the caller's secLevel and the through value as the subform part of the
        // key, so two entries for one object with different through values are tracked separately.
        if ( !isObjectAlreadySecured(builder,obIDLong.toString()
                     ,secLevel,throughValue) )
        {

			 ButtonLinkImageSecurityEntry buttonLinkImageSec =
                            new ButtonLinkImageSecurityEntry(view?"Y":"N",add?"Y":"N",
                             throughValue, obIDLong, local_secLevel );
			 if ( update == true )
				 buttonLinkImageSec.setEncode();

	      securityList.add( buttonLinkImageSec );
        }

     }// for ends here
}// End of AddSecurityEntryList


/**
 * Outside the *ALL role loop the builder holds no hashtable and every object counts as not yet
 * secured. Inside it, an object whose key was already stored by any role counts as secured;
 * otherwise every stored object is asked isObjectSecurable, and any false answer counts as
 * secured. Only an object found unsecured is stored, with the current role sequence, so later
 * roles see it.
 */
public boolean isObjectAlreadySecured(OWWebSecurityBuilder builder, String objectID,
                       int objLevel, String subFormID )
{
   int currentRoleLevel = builder.getRoleSequence();

   Hashtable secObjHashTable = builder.getRolesSecuredObjects();

   // If table doesn't exist, no point looking for it...
   if ( secObjHashTable == null ) return false;

	   // The key (object|level|subform) leaves out the role, so the exact-key test below matches a
	   // store made by any earlier role.
	   SecureObjectsByRoles currentObj = new SecureObjectsByRoles( objectID, objLevel,
	                                subFormID, currentRoleLevel );
	   String buttonLinkImageHash = currentObj.getKey();

	   if ( (SecureObjectsByRoles) secObjHashTable.get( buttonLinkImageHash ) !=null )
		   return true;

   SecureObjectsByRoles otherObj = null;

	if ( !secObjHashTable.isEmpty() )
	{
	   String theKey = null;

	   Enumeration otherRoles = secObjHashTable.keys();

       while ( otherRoles.hasMoreElements() )
       {
        theKey = (String)otherRoles.nextElement();
        otherObj = (SecureObjectsByRoles) secObjHashTable.get( theKey );

        // stop if TRUE is returned...
        // Once secured, objects remain so...
        if ( otherObj != null )
        {
          if (!otherObj.isObjectSecurable(currentObj))
          {
           return true;
          }
        }
	  }// while ends here
    }// if ends here
   // If the object doesn't already exist, add it to the Hashtable for this role
   secObjHashTable.put( currentObj.getKey(), currentObj );
   return false;
}

	/**
	 * Records one object a role has secured. The key is objectID|level plus |subform when a
	 * non-blank subform is given, with both IDs trimmed, and it holds no role. Example: object '
	 * 42 ', level 2, subform ' S1 ' gives '42|2|S1'; with a blank subform it is '42|2'.
	 */
	public class SecureObjectsByRoles {

		private String mObjectID = null;
		private String mSubFormID = null;
		private int mRoleSequence = -1;
		private String mKey = null;

		public SecureObjectsByRoles( String objectID, int objLevel,
		                             String subFormID, int role  )
		{
		   StringBuffer objIDBuf = null;

          // A null object ID throws NullPointerException here, before any key is built.
          mObjectID = objectID.trim();
          mRoleSequence = role;

		  objIDBuf = new StringBuffer( 25 );

		  objIDBuf.append( mObjectID + "|" );
		  objIDBuf.append( objLevel );

		  if ( ( subFormID != null ) && ( subFormID.trim().length() > 0 ) )
		  {
             mSubFormID = subFormID.trim();
             objIDBuf.append( "|" + mSubFormID );
		  }

		  mKey = objIDBuf.toString().trim();
		}

		public String getKey() {
		  return mKey;
        }

		public String getSubFormID() {
		  return mSubFormID;
		}

		public int getRoleSequence() {
		  return mRoleSequence;
        }

	    public String getObjectID() {
		  return mObjectID;
        }

		private boolean isCurObjHasSubForm() {
          if ( (mSubFormID != null) && (mSubFormID.length() != 0) )
          {
           return true;
          }
		  else
          {
           return false;
          }
        }

		/**
		 * testObjSubForm must not be null; the only caller passes a subform it has already checked
		 * to be non-empty.
		 */
		private boolean isSameSubForm( String testObjSubForm ) {
		  return testObjSubForm.equals( mSubFormID );
		}

		/**
		 * True when this stored object has the ALL_ITEMS ID, i.e. it came from an entry covering
		 * all objects.
		 */
		public boolean isAllItemsSecured() {
		  return ( mObjectID.equals(ALL_ITEMS) );
		}

		private boolean isSameRoleLevel( int testRoleLevel ) {
		  return (testRoleLevel == mRoleSequence);
		}

		/**
		 * Decides whether testObj may still be secured given this stored object. Same role
		 * sequence: always true. testObj without subform: false only if this object has no subform
		 * either and the same ID. testObj with subform: false if this object has that subform and
		 * is ALL_ITEMS or has the same ID. Levels are not compared. Example: '42' stored by role 1
		 * and tested by role 2, neither with subform, gives false, so role 2's entry is dropped.
		 */
		public boolean isObjectSecurable( SecureObjectsByRoles testObj )
		{
		  String testID = testObj.getObjectID();
		  String testSubFormID = testObj.getSubFormID();

          if ( isSameRoleLevel( testObj.getRoleSequence() ) )
          {
           // They are in the same role.
            return true;
          }

		   // A test object without subform is blocked by any stored subform object, whatever its
		   // ID, and otherwise only by a plain object with the same ID.
		   if ( ( testSubFormID == null ) ||
		     ( testSubFormID.length() == 0 ) )   // no subform defined in testObj
           {
              // Test to see if Base object is already locked
              if( isCurObjHasSubForm() )
              {
                 // if current Obj hasSubForm then it is secured
                 return true;
              }
              else
              {
                if ( testID.equals(mObjectID) )
                {
                 return false;
                }
                else
                {
                  return true;
                }
              }

           }
		   else   // testObj has subform
		   {
		    // A test object with a subform is blocked only inside the same subform, and there only
		    // by an all-items entry or the same object ID.
		    if ( this.isSameSubForm(testSubFormID) )  // Same Subform Object
        	{
                // If either set is locked, then don't ReSet.
				  if ( ( this.isAllItemsSecured() ) || ( testID.equals(mObjectID) ) )
				   return false;

			}
            return true;
           }
        }

    } //End secureObjectsByRoles

/**
 * Splits an underscore-separated ID: one token is all application ID with an empty form; two
 * tokens are application and form; three or more take the first as application and the third as
 * form and skip the rest. Example: 'A_B_C_D' gives application 'A' and form 'C'; an empty ID
 * leaves both empty.
 */
private class ObjectIDParser
{
   private String objectID ;
   private String applicationID = "";
   private String formID = "";

   public String getApplicationID()
   {
      return this.applicationID;
   }
   public String getFormID()
   {
      return this.formID;
   }
   public ObjectIDParser(String objectID)
   {
      this.objectID = objectID;
      int  countTokens = 0;
      int loopCount = 0;

      //Parsing the objectID
      StringTokenizer st = new StringTokenizer(this.objectID,"_");
      countTokens = st.countTokens();

      //if,objectID is all application
      if(countTokens == 1)
      {
         this.applicationID = this.objectID;
         this.formID = "";
      }
      else
      {

         while (st.hasMoreElements())
         {

            loopCount++;
            if(countTokens == 2)
            {
               if(loopCount == 1)
               {
                  this.applicationID = (String) st.nextElement();
               }
               else
               {
                  this.formID = (String) st.nextElement();
               }
            }
            if(countTokens > 2)
            {
               if(loopCount == 1)
               {
                  this.applicationID = (String) st.nextElement();
               }
               else if(loopCount == 3)
               {
                  this.formID = (String) st.nextElement();
               }
               else
               {
                  st.nextElement();
               }
            }

         }
      }
   }
}

/**
 * Base of every security kind: subclasses say how to read entries for one name, where to store the
 * result and whether roles accumulate, while buildOWWebSecurity drives the user, role and *PUBLIC
 * passes. The fields below carry state between those passes.
 */
private abstract class OWWebSecurityBuilder
 {
   protected OWWebSecurity owWebSecurity;
   protected UserSession userSession;
   /**
    * Stays null if building the SecurityTable fails, since the constructor only logs that
    * exception.
    */
   protected SecurityTable securityTable;
   /**
    * Read from the OWWEB useRoleHierarchy property with false as the default; while it is off, the
    * *ALL role loop stops at the first role that returns entries.
    */
   protected boolean isRoleHierarchyUsed = false;
   /**
    * Set by subclasses when an entry for the *ALL object is found, and checked in the *ALL role
    * loop to stop early; buildOWWebSecurity itself does not reset it.
    */
   protected boolean allObjectsAreSecured = false;
   /**
    * 1-based index of the role being processed in the *ALL loop, -1 outside it;
    * SecureObjectsByRoles stores it to tell one role's objects from another's.
    */
   protected int roleSequence = -1;
   /**
    * Non-null only during the *ALL role loop; isObjectAlreadySecured treats null as nothing
    * secured.
    */
   protected Hashtable rolesSecuredObjectList = null;

   public OWWebSecurityBuilder(OWWebSecurity owWebSecurity, UserSession userSession)
   {
       // Null arguments are rejected up front with a NullPointerException naming the argument.
       if(owWebSecurity == null)
       {
         throw new NullPointerException("owWebSecurity");
       }

       if(userSession == null)
       {
         throw new NullPointerException("userSession");
       }

      this.owWebSecurity = owWebSecurity;
      this.userSession = userSession;
      try {

        ObjectLookupService objectLookupService = userSession.getObjectLookupService();
        JDBDatabaseAccess logicalConnection = userSession.getLogicalConnection();
        securityTable = new SecurityTable(logicalConnection,objectLookupService,securityCache);
            isRoleHierarchyUsed = JdeProperty.getProperty("OWWEB", "useRoleHierarchy", false);
            // Add Debug log to indicate if useRoleHierarchy is set to true or false
            if (sE1Logger.isDebug())
            {
                StringBuffer msgBuf = new StringBuffer(286);
                msgBuf.append("SecurityBroker : Role Hierarchy is set to");
                if ( isRoleHierarchyUsed )
                {
                   msgBuf.append(" true.");
                }
                else
                {
                   msgBuf.append( " false.");
                }
                sE1Logger.debug(7, msgBuf.toString(), null, null, null );
            }

      }  catch (Exception e)
       {
           // Failures while building the table or reading the property are logged, not rethrown,
           // so the builder is still created.
           StringBuffer msgBuf = new StringBuffer(286);
           msgBuf.append("SecurityBroker.OWWebSecurityBuilder() : ");
           msgBuf.append("Error in JDBj Security Service:");
           msgBuf.append(e.getMessage());
           sE1Logger.severe(7, msgBuf.toString(), null, null, e );
       }
   }
   //Create the security entries for the object
   protected abstract List createSecurityEntries(String userRole)
                                              throws JDBException;

   protected abstract void setOWGenSecurity(OWGenSecurity genSecurity);

   protected abstract boolean isCollectiveSecurity();

   public void setAllObjectsSecured(boolean secured)
   {
        allObjectsAreSecured = secured;
   }

   public boolean areAllObjectsSecured()
   {
      return allObjectsAreSecured;
   }

   public int getRoleSequence() {
       return roleSequence;
   }

   public void setRoleSequence( int rolePos ) {
       roleSequence = rolePos;
   }

   public Hashtable getRolesSecuredObjects() {
       return rolesSecuredObjectList;
   }

   protected boolean hasSecurityEntry(OWGenSecurity owGenSecurity)
   {
      // True when any of the user, group or public arrays holds an entry; each subclass passes
      // this to its matching has-security setter.
      return (owGenSecurity.getUserSecurityEntry().length +
              owGenSecurity.getGroupSecurityEntry().length +
              owGenSecurity.getPublicSecurityEntry().length) > 0 ;
   }
   //Load the OWWebSecurity for the given object
   public void buildOWWebSecurity()
                       throws JASServiceException
   {

     // Runs three passes in order, the user name, then the role, then *PUBLIC, and stores them as
     // user, group and public entries before handing them to setOWGenSecurity. A JDBException from
     // any pass becomes a JASServiceException and nothing is stored.
     try {

        OWGenSecurity owGenSecurity = new OWGenSecurity();
        String userName = userSession.getUserName();	// USR
        String userRole = userSession.getUserRole(); 	// ROL
        // The user pass runs while no hashtable exists, so none of its entries are filtered
        // against other roles.
        List securityData =  createSecurityEntries(userName);

        owGenSecurity.setUserSecurityEntry(securityData.toArray());

        securityData = new LinkedList();

        // Role *ALL, in any case, means the user's role names are tried one by one; any other role
        // is queried directly.
        if ( userRole.equalsIgnoreCase("*ALL") )  // is Role *ALL?
        {
          String[] allNames = userSession.getUserRoleNames();
          String currRole = null;
          List tempSecurityData = null;
          int roleCount = allNames.length;

          // Holds the objects already secured by the roles processed so far
          rolesSecuredObjectList = new Hashtable();

          // Example: roles {R1, R2, R3} with R1 empty and R2 returning entries: without role
          // hierarchy the loop stops after R2, while a collective builder with hierarchy goes on
          // to R3 unless R2 set all objects secured.
          for (int i = 0; i < roleCount; i++)
          {
             currRole = allNames[i];
             // Each role gets the next sequence number, which lets isObjectSecurable treat objects
             // of the same role as never blocking each other.
             setRoleSequence(i + 1);
             tempSecurityData = createSecurityEntries(currRole);
             if (!tempSecurityData.isEmpty())
             {
                securityData.addAll(tempSecurityData);
                // Without Role Hierarchy, or for non-collective security, the first
                // role with entries is used; otherwise the roles are processed
                // until all objects are secured.
                if (( !isRoleHierarchyUsed ) ||
                         ( !isCollectiveSecurity() ) || areAllObjectsSecured())
                {
                   break;
                }
             }
          }
          // Cleared and dropped after the loop so the *PUBLIC pass below is not filtered, and the
          // sequence returns to STOP_ROLE_HIERARCHY.
          rolesSecuredObjectList.clear();
          rolesSecuredObjectList = null;
          setRoleSequence(STOP_ROLE_HIERARCHY);
       } // end of if for *ALL
       else        // Role != *ALL
       {
           securityData.addAll(createSecurityEntries(userRole));
       }

       // The role entries, from one role or from several roles in loop order, become the group
       // array.
       owGenSecurity.setGroupSecurityEntry(securityData.toArray());
       // *PUBLIC is queried by every builder regardless of the session role.
       securityData = createSecurityEntries("*PUBLIC");
       owGenSecurity.setPublicSecurityEntry(securityData.toArray());

       setOWGenSecurity(owGenSecurity);

     } catch (JDBException jde) {
            throw new JASServiceException(jde.toString());
     }
  }
 }// abstract class ends here


/**
 * Media object security: entries for the application (level 3 with version, 4 without), the form
 * (1, 2) and *ALL (6), each expanded into four flag entries CHANGE, VIEW, DELETE and ADD. It is
 * not collective, so the *ALL role loop stops at the first role with entries.
 */
private class MediaObjectSecurityBuilder extends OWWebSecurityBuilder
{

   private String formID;
   private String applicationID;
   private String versionID;

   public MediaObjectSecurityBuilder(OWWebSecurity owWebSecurity, UserSession userSession, String appID, String formID_in, String versionID_in)
   {
      super(owWebSecurity, userSession);
      this.formID = formID_in;

      this.applicationID = appID;

      // Trimmed so that a blank version becomes empty and the versioned lookups are skipped.
      if(versionID_in != null)
      {
         versionID_in = versionID_in.trim();
      }
      this.versionID = versionID_in;

   }

   protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setMediaObjectSecurity(owGenSecurity);
      owWebSecurity.hasMediaObjectSecurity(hasSecurityEntry(owGenSecurity));
   }

   protected boolean isCollectiveSecurity()
   {
      return false;
   }

    protected List createSecurityEntries(String userRole)
        throws JDBException
    {
        List allSecurityList = new LinkedList();

		//Add application level security
		if ( (versionID != null) && (!versionID.equals("")) )
            allSecurityList.addAll(createMediaObjectSecurityEntries( userRole, this.applicationID,this.versionID,3));

        allSecurityList.addAll(createMediaObjectSecurityEntries( userRole, this.applicationID,"",4));

			//Add form level security
		if ( (versionID != null) && (!versionID.equals("")) )
            allSecurityList.addAll(createMediaObjectSecurityEntries( userRole, this.formID,this.versionID,1));

        allSecurityList.addAll(createMediaObjectSecurityEntries( userRole, this.formID,"",2));

			//Add global level security
		allSecurityList.addAll(createMediaObjectSecurityEntries( userRole, "*ALL","",6));

        return allSecurityList;
	}

	//Returns a list of MediaObjectSecurityEntry for a given object and version
	private List createMediaObjectSecurityEntries(String userName,String objectName,
												String versionName,int level)
											   throws JDBException
	{
       // Lookups pass null as the form argument and the object name plus version as the other
       // keys.
       SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.MEDIAOBJECT_SECURITY,
               objectName, null, userName, versionName);

        List mediaObjectSecurityList = new ArrayList(securityEntries.length * 6);
        SecurityEntry securityEntry = null;

		for (int i=0;i<securityEntries.length;i++)
		{
			securityEntry = securityEntries[i];
            // Example: one entry with CHANGE and VIEW set yields CHANGE=Y, VIEW=Y, DELETE=N and
            // ADD=N, all tagged with the given level.
            mediaObjectSecurityList.add(
                createMediaObjectSecurityEntry(level, "CHANGE", securityEntry.getFlag(SecurityEntryFlagType.CHANGE) ? "Y" : "N"));
            mediaObjectSecurityList.add(
                createMediaObjectSecurityEntry(level, "VIEW", securityEntry.getFlag(SecurityEntryFlagType.VIEW) ? "Y" : "N"));
            mediaObjectSecurityList.add(
                createMediaObjectSecurityEntry(level, "DELETE", securityEntry.getFlag(SecurityEntryFlagType.DELETE) ? "Y" : "N"));
            mediaObjectSecurityList.add(
                createMediaObjectSecurityEntry(level, "ADD", securityEntry.getFlag(SecurityEntryFlagType.ADD) ? "Y" : "N"));
		}
		return mediaObjectSecurityList;
	}

    private MediaObjectSecurityEntry createMediaObjectSecurityEntry(int level,String name,String run)
	{
		MediaObjectSecurityEntry entry = new MediaObjectSecurityEntry();
		entry.setLevel( level );
		entry.setFlagName( name );
		entry.setFlagValue( run );

		return entry ;
	}
}

/**
 * Action security: the same five lookups and levels as media objects, but each entry expands into
 * six flag entries: OK, CHANGE, COPY, DELETE, ADD and SCROLL. Not collective.
 */
private class ActionSecurityBuilder extends OWWebSecurityBuilder
{

   private String formID;
   private String applicationID;
   private String versionID ;

   public ActionSecurityBuilder(OWWebSecurity owWebSecurity, UserSession userSession, String appID, String formID_in, String versionID_in)
   {
      super(owWebSecurity, userSession);
      this.formID = formID_in;

      this.applicationID = appID;

      if(versionID_in != null)
      {
         versionID_in = versionID_in.trim();
      }
      this.versionID = versionID_in;

   }

   protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setActionSecurity(owGenSecurity);
      owWebSecurity.hasActionSecurity(hasSecurityEntry(owGenSecurity));
   }

   protected boolean isCollectiveSecurity()
   {
     return false;
   }

   public List createSecurityEntries(String userRole)
                                       throws JDBException
   {

	  List allSecurityList = new LinkedList();

		//Add application level security
		if ( (versionID != null) && (!versionID.equals("")) )
         allSecurityList.addAll(createActionSecurityEntries(userRole,
                                     this.applicationID,this.versionID,3));

		allSecurityList.addAll(createActionSecurityEntries(userRole, this.applicationID,"", 4));

			//Add form level security
		if ( (versionID != null) && (!versionID.equals("")) )
         allSecurityList.addAll(createActionSecurityEntries(userRole,
                                     this.formID,this.versionID, 1));

		allSecurityList.addAll(createActionSecurityEntries(userRole, this.formID,"", 2));

			//Add global level security
		allSecurityList.addAll(createActionSecurityEntries(userRole, "*ALL","", 6));

 		return allSecurityList;
	}

    private List createActionSecurityEntries(String userName, String objectID,
	                                                String versionID, int objLevel)
                                                throws JDBException
	{
       SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.ACTION_SECURITY,
               objectID, null, userName, versionID);

       List actionWebSecurityList = new ArrayList(securityEntries.length * 6);
       SecurityEntry securityEntry = null;

       for (int i = 0; i < securityEntries.length; i++)
       {
           securityEntry = securityEntries[i];
           // OK is driven by the SELECT flag, not by a flag of the same name.
           actionWebSecurityList.add(
               createActionSecurityEntry(objLevel, "OK", securityEntry.getFlag(SecurityEntryFlagType.SELECT) ? "Y" : "N"));
           actionWebSecurityList.add(
               createActionSecurityEntry(objLevel, "CHANGE", securityEntry.getFlag(SecurityEntryFlagType.CHANGE) ? "Y" : "N"));
           actionWebSecurityList.add(
               createActionSecurityEntry(objLevel, "COPY", securityEntry.getFlag(SecurityEntryFlagType.COPY) ? "Y" : "N"));
           actionWebSecurityList.add(
               createActionSecurityEntry(objLevel, "DELETE", securityEntry.getFlag(SecurityEntryFlagType.DELETE) ? "Y" : "N"));
           actionWebSecurityList.add(
               createActionSecurityEntry(objLevel, "ADD", securityEntry.getFlag(SecurityEntryFlagType.ADD) ? "Y" : "N"));
           actionWebSecurityList.add(
               createActionSecurityEntry(objLevel, "SCROLL", securityEntry.getFlag(SecurityEntryFlagType.SCROLL) ? "Y" : "N"));
		}

       return actionWebSecurityList;
	}

    private ActionSecurityEntry createActionSecurityEntry(int level, String name, String run)
	{

		ActionSecurityEntry entry = new ActionSecurityEntry();
		entry.setLevel( level );
		entry.setID( name );
		entry.setRun( run );
		return entry ;
	}
}

/**
 * Application run security: one RUN entry per SecurityEntry at application (3, 4), form (1, 2) and
 * *ALL (6) levels; the form lookups are skipped, with a debug log, when the form ID is null or
 * empty. Not collective.
 */
private class ApplicationSecurityBuilder extends OWWebSecurityBuilder
{

   private String formID;
   private String applicationID;
   private String versionID ;


   public ApplicationSecurityBuilder(OWWebSecurity owWebSecurity, UserSession  userSession,String appID,String formID_in,String verID) {
       super(owWebSecurity,userSession);
      this.formID = formID_in;

      this.applicationID = appID;

      if(verID != null)
      {
         verID = verID.trim();
      }
      this.versionID = verID;

   }

   protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setApplicationSecurity(owGenSecurity);
      owWebSecurity.hasApplicationSecurity(hasSecurityEntry(owGenSecurity));
   }

   protected boolean isCollectiveSecurity()
   {
      return false;
   }

   public List createSecurityEntries(String userRole)
                                             throws JDBException {
       List allSecurityList = new LinkedList();

		//Add application level security
		if ( (versionID != null) && (!versionID.equals("")) )
			allSecurityList.addAll(createApplicationSecurityEntries( userRole, this.applicationID,this.versionID,3));
        allSecurityList.addAll(createApplicationSecurityEntries( userRole, this.applicationID,"",4));

			//Add form level security
		if ( (formID != null) && (!formID.equals("")) )
   	{

	     if ( (versionID != null) && (!versionID.equals("")) )
            allSecurityList.addAll(createApplicationSecurityEntries( userRole, this.formID,this.versionID,1));

        allSecurityList.addAll(createApplicationSecurityEntries( userRole, this.formID,"",2));
	 }
	 else
	 {
	   if ( sE1Logger.isDebug() )
           {
                sE1Logger.debug( 7, "formID is blank or null for " + this.applicationID,
                                          null, null, null );
           }
	 }
			//Add global level security
		allSecurityList.addAll(createApplicationSecurityEntries( userRole, "*ALL","",6));

        return allSecurityList;
	}


	//Returns a list of ApplicationSecurityEntry for a given object and version
    private List createApplicationSecurityEntries(String roleName,
                                                        String objectName,
	                                                    String versionName, int objLevel)
                                               throws JDBException {
      // Each entry yields exactly one ApplicationSecurityEntry, so the list is sized to the entry
      // count.
      SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.APPLICATION_SECURITY,
               objectName, null, roleName, versionName);
      List applicationSecurityList = new ArrayList(securityEntries.length);
      SecurityEntry securityEntry = null;

		for (int i=0;i<securityEntries.length;i++)
		{
          securityEntry = securityEntries[i];
          applicationSecurityList.add(
              createApplicationSecurityEntry(objLevel, "RUN",
                                             securityEntry.getFlag(SecurityEntryFlagType.
                                                 RUN) ? "Y" : "N"));
        }
      return applicationSecurityList;
	}

   private ApplicationSecurityEntry createApplicationSecurityEntry(int level, String name, String run)
				{
                    ApplicationSecurityEntry entry = new ApplicationSecurityEntry();
		    entry.setLevel( level );
		    entry.setID( name );
		    entry.setRun( run );

		return entry ;
	}

 }
 /**
  * Processing option security, looked up only for the application (3 with version, 4 without) and
  * *ALL (6); each entry maps seven flags onto one POSecurityEntry. Not collective.
  */
 private class POSecurityBuilder extends OWWebSecurityBuilder
 {

   private String applicationID;
   private String secVersion ;
   private String versionID;

   public POSecurityBuilder(OWWebSecurity owWebSecurity, UserSession  userSession,String appID,String versionID_in) {
       super(owWebSecurity,userSession);

      this.applicationID = appID;

      if(versionID_in != null)
      {
         versionID_in = versionID_in.trim();
      }
      this.versionID = versionID_in;

   }

   protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setPOSecurity(owGenSecurity);
      owWebSecurity.hasPOSecurity(hasSecurityEntry(owGenSecurity));
   }

   protected boolean isCollectiveSecurity()
   {
      return false;
   }

   public List createSecurityEntries(String userRole)
                                    throws JDBException {
       List allSecurityList = new LinkedList();

		//Add application level security
		if ( (versionID != null) && (!versionID.equals("")) )
       allSecurityList.addAll(createPOSecurityEntries(userRole, this.applicationID,this.versionID,3));

		allSecurityList.addAll(createPOSecurityEntries(userRole, this.applicationID,"",4));


      allSecurityList.addAll(createPOSecurityEntries(userRole, "*ALL","",6));


        return allSecurityList;
	}

	//Returns a list of POSecurityEntry for a given application and version
  private List createPOSecurityEntries(String roleName,
                                               String appName,
	                                           String versionName,
                                               int objLevel) throws JDBException {

    SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.PROCESSING_OPTION_SECURITY,
               appName, null, roleName, versionName);
       List poSecurityList = new ArrayList(securityEntries.length);

      SecurityEntry securityEntry = null;

      for (int i = 0; i < securityEntries.length; i++)
      {
         securityEntry = securityEntries[i];
         poSecurityList.add(this.createPOSecurityEntry(objLevel, securityEntry));
      }

      return poSecurityList;
	}

	private POSecurityEntry createPOSecurityEntry(int level,SecurityEntry se)
	{
		POSecurityEntry entry = new POSecurityEntry();

		entry.setLevel(level);
		entry.setViewPO(          (se.getFlag(SecurityEntryFlagType.VIEW) ? "Y" : "N"));
		// ChangeVersion comes from PROMPT_FOR_VERSION and ChangeDataSel from SELECT; the other
		// setters read the flag their name suggests.
		entry.setChangeVersion(   (se.getFlag(SecurityEntryFlagType.PROMPT_FOR_VERSION) ? "Y" : "N"));
		entry.setChangePO(        (se.getFlag(SecurityEntryFlagType.CHANGE) ? "Y" : "N"));
		entry.setChangeDataSel(   (se.getFlag(SecurityEntryFlagType.SELECT) ? "Y" : "N"));
		entry.setFullAccess(      (se.getFlag(SecurityEntryFlagType.FULLACCESS) ? "Y" : "N"));
		entry.setCanAdd(	      (se.getFlag(SecurityEntryFlagType.CANADD) ? "Y" : "N"));
		entry.setCanModify(       (se.getFlag(SecurityEntryFlagType.CANMODIFY) ? "Y" : "N"));

		return entry ;
	}

 }
 /**
  * Column security for the application, the form, the tables of the given business views (level 5)
  * and *ALL (level 6). It is collective, and every entry passes isObjectAlreadySecured keyed by
  * its data item.
  */
 private class ColumnSecurityBuilder extends OWWebSecurityBuilder
 {
    private String applicationID;
    private String formID ;
    private Vector bsvws;
    private Vector tables;
    /**
     * Holds the same session as the inherited field; getBSVWTables reads the spec connection and
     * user name from it.
     */
    private UserSession userSession;
    private String versionID;

    public ColumnSecurityBuilder(OWWebSecurity owWebSecurity, UserSession  userSession,String appID,String formID_in,Vector bsvws, String versionID) {
       super(owWebSecurity,userSession);
      this.applicationID = appID;
      this.formID   = formID_in;
      this.bsvws = bsvws;
      this.userSession = userSession;
      if(versionID != null)
      {
         versionID = versionID.trim();
      }
      this.versionID = versionID;

   }
 	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setColumnSecurity(owGenSecurity);
      owWebSecurity.hasColumnSecurity(hasSecurityEntry(owGenSecurity));
      owWebSecurity.setBSVWTables(tables);
   }



   public List createSecurityEntries(String userRole)
                                    throws JDBException {

     List allSecurityList = new LinkedList();

     if ((this.versionID != null) && (!this.versionID.equals("")))
        allSecurityList.addAll(createColumnSecurityEntries( userRole, this.applicationID, this.versionID, 3));

     allSecurityList.addAll(createColumnSecurityEntries( userRole, this.applicationID,"", 4));

     if ((this.versionID != null) && (!this.versionID.equals("")))
        allSecurityList.addAll(createColumnSecurityEntries(userRole,this.formID, this.versionID,1));

     allSecurityList.addAll(createColumnSecurityEntries(userRole, this.formID, "",2));

    // The tables are reread from the specs on every pass (user, each role, *PUBLIC), and the list
    // from the last pass is what setOWGenSecurity stores.
    this.tables = getBSVWTables();
	 for (int i=0;i<tables.size();i++)
	 {
           if ((this.versionID != null) && (!this.versionID.equals("")))
             allSecurityList.addAll(createColumnSecurityEntries( userRole, tables.elementAt(i).toString(),this.versionID,5));

           // Each table is queried with and without the version, and both lookups are tagged level
           // 5.
           allSecurityList.addAll(createColumnSecurityEntries( userRole, tables.elementAt(i).toString(),"",5));

     }
      List globalColumnSecurity = createColumnSecurityEntries( userRole, "*ALL", "" ,6);

      if ((globalColumnSecurity != null) && (!globalColumnSecurity.isEmpty()))
      {
           // Global column entries set the all-secured flag to false, so they never end the *ALL
           // role loop early.
           this.setAllObjectsSecured(false);
           allSecurityList.addAll(globalColumnSecurity);
      }


     return allSecurityList ;

	}

	/****************************************************************
	 * Return all the security entries for a given application Object 
	 * @param	userName	String
	 * @param	objectName	String
	 * @param	versionName String
	 * @param	objLevel	int
	 * @return	List	holds ColumnSecurityEntry objects
	 ****************************************************************/

	private List createColumnSecurityEntries( String userName, String objectName, String versionName, int objLevel) throws JDBException {
            SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.COLUMN_SECURITY,
                    objectName, null, userName, versionName);
            List columnWebSecurityList = new ArrayList(securityEntries.length);

			ColumnSecurityEntry columnSecurity = null;
			SecurityEntry securityEntry = null;

            for (int i=0;i<securityEntries.length;i++)
			{
				 securityEntry = securityEntries[i];

				 //Consider the object if not already secured.
				 if ( !isObjectAlreadySecured(this, securityEntry.getDataItem(), objLevel, null) )
				 {
				 columnSecurity = new ColumnSecurityEntry();

				 columnSecurity.setLevel( objLevel );
				 columnSecurity.setID( securityEntry.getDataItem() );
				 columnSecurity.setAdd( (securityEntry.getFlag(SecurityEntryFlagType.ADD) ? "Y" : "N" ));
				 columnSecurity.setView( (securityEntry.getFlag(SecurityEntryFlagType.VIEW) ? "Y" : "N" ));
				 columnSecurity.setChange( (securityEntry.getFlag(SecurityEntryFlagType.CHANGE) ? "Y" : "N" ));

				 // Only table-level entries record their table, taken from the entry's object
				 // name.
				 if ( objLevel == 5 )
					 columnSecurity.setTable( securityEntry.getObjectName() );

                 columnWebSecurityList.add(columnSecurity);
				 }

		}

            return columnWebSecurityList;
	}// end of createColumnSecurityEntries

	/**
	 * Reads each business view spec through a new SerializedSpecMap and collects its table names
	 * in view order; duplicates across views are kept. A SpecException is rethrown as
	 * JDBException, which aborts the build, while a view whose spec comes back null is skipped.
	 */
	private Vector getBSVWTables() throws JDBException {
	 Vector currTables = new Vector();
         SerializedSpecMap specMap = new SerializedSpecMap(new UserOCMContextSession(userSession),
                                                           userSession.getSpecConnection(),
                                                           specCache, userSession.getUserName(),
                                                           null);

	 if (this.bsvws != null && !this.bsvws.isEmpty())
       {
	   int size = bsvws.size();
           for(int i=0; i < size; ++i)
           {
              // Each element must be a String; any other type throws ClassCastException.
              String name = (String)this.bsvws.elementAt(i);
              BusViewInfo bvi = null;
              try
              {
                  bvi = (BusViewInfo) specMap.getSpec(new SpecReference(name, SpecType.VIEW));
               }
              catch(SpecException se)
              {
                throw new JDBException(se);
              }
              if(bvi != null)
              {
                Vector tables = bvi.getTables();
                int tableSize = tables.size();

                for(int j=0;j<tableSize;j++)
                {
		  		  currTables.add(tables.elementAt(j).toString());
			    }
              }// end of if bvi
           }//end of for
	 }//end of if bsvws
         return currTables;
	}//end of method

	public boolean isCollectiveSecurity()
	{
	  return true;
	}
 }

 /**
  * Column security for explicit tables plus the tables of the given business views, at table level
  * 5 and *ALL level 6 only, with no application, form or version lookups. Collective.
  */
 private class TableColumnSecurityBuilder extends OWWebSecurityBuilder
 {
    private Vector mBsvws;
    private Vector mTables;

    public TableColumnSecurityBuilder(OWWebSecurity owWebSecurity, UserSession userSession, Vector bsvws, Vector tables) {
       super(owWebSecurity,userSession);
      this.mTables = tables;
      this.mBsvws = bsvws;
   }

 	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setColumnSecurity(owGenSecurity);
      owWebSecurity.hasColumnSecurity(hasSecurityEntry(owGenSecurity));
      owWebSecurity.setBSVWTables(mTables);
   }

   public List createSecurityEntries(String userRole)
                                    throws JDBException {

     List allSecurityList = new Vector();

     // Adds the tables of the given business views to mTables
     addBSVWTables();

     // When no tables were passed and no views added any, mTables is null and even the *ALL lookup
     // is skipped.
     if (mTables != null)
     {
        for (int i=0;i<mTables.size();i++)
        {
           allSecurityList.addAll(createTableColumnSecurityEntries( userRole, mTables.elementAt(i).toString(), 5));
        }

        List globalColumnSecurity = createTableColumnSecurityEntries( userRole, "*ALL", 6);

        if (!globalColumnSecurity.isEmpty())
        {
           // Here global entries do mark all objects secured, which can end the *ALL role loop
           // after the current role when role hierarchy is on.
           this.setAllObjectsSecured(true);
           allSecurityList.addAll(globalColumnSecurity);
        }
     }

     return allSecurityList ;
   }

	private List createTableColumnSecurityEntries( String userName, String objectName, int objLevel) throws JDBException {
            List columnWebSecurityList = new Vector();
            // Always queried with an empty version, since this builder has no version.
            SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.COLUMN_SECURITY,
                    objectName, null, userName, "");

			ColumnSecurityEntry columnSecurity = null;
			SecurityEntry securityEntry = null;

            for (int i=0;i<securityEntries.length;i++)
			{
				 securityEntry = securityEntries[i];

				 //Consider the object if not already secured.
				 if ( !isObjectAlreadySecured(this, securityEntry.getDataItem(), objLevel, null) )
				 {
				 columnSecurity = new ColumnSecurityEntry();

				 columnSecurity.setLevel( objLevel );
				 columnSecurity.setID( securityEntry.getDataItem() );
				 columnSecurity.setAdd( (securityEntry.getFlag(SecurityEntryFlagType.ADD) ? "Y" : "N" ));
				 columnSecurity.setView( (securityEntry.getFlag(SecurityEntryFlagType.VIEW) ? "Y" : "N" ));
				 columnSecurity.setChange( (securityEntry.getFlag(SecurityEntryFlagType.CHANGE) ? "Y" : "N" ));

				 if ( objLevel == 5 )
					 columnSecurity.setTable( securityEntry.getObjectName() );

                 columnWebSecurityList.add(columnSecurity);
				 }
		}

            return columnWebSecurityList;
	}

	/**
	 * Creates the tables Vector only when views exist, then appends each view's tables; a
	 * SpecException is logged and that view is skipped rather than aborting the build.
	 */
	private void addBSVWTables() throws JDBException {
	 if (this.mBsvws != null && !this.mBsvws.isEmpty())
       {
         if (this.mTables == null)
         {
            this.mTables = new Vector();
         }
         SerializedSpecMap specMap = new SerializedSpecMap(new UserOCMContextSession(userSession),
                                                           userSession.getSpecConnection(),
                                                           specCache, userSession.getUserName(),
                                                           null);
           for(int i=0; i < mBsvws.size(); i++)
           {
              BusViewInfo bvi = null;
              String name = (String)this.mBsvws.elementAt(i);
              try
              {
                  bvi = (BusViewInfo) specMap.getSpec(new SpecReference(name, SpecType.VIEW));
               }
              catch(SpecException se)
              {
                StringBuffer msgBuf = new StringBuffer(286);
                msgBuf.append("SecurityBroker.addBSVWTables() : ");
                msgBuf.append("TableColumnSecurityBuilder:addBSVWTables failed to getspec for bsvw");
                msgBuf.append(name);
                sE1Logger.severe(7, msgBuf.toString(), null, null, se );
              }
              if(bvi != null)
              {
                Vector tables = bvi.getTables();

                for(int j=0;j<tables.size();j++)
                {
		  		  mTables.add(tables.elementAt(j).toString());
			    }
              }// end of if bvi
           }//end of for
	 }//end of if mBsvws
	}//end of method

	public boolean isCollectiveSecurity()
	{
	  return true;
	}
 }

  /**
   * Button security: delegates to createAllButtonLinkImageSecurityList with BUTTON_SECURITY and
   * the subform IDs, passing itself so entries are filtered by role and can mark all buttons
   * secured. Collective.
   */
  private class ButtonSecurityBuilder extends OWWebSecurityBuilder
 {
   private String formID;
   private String applicationID;
   private String versionID;
   private String[] subFormIDArray;

   public ButtonSecurityBuilder(OWWebSecurity owWebSecurity,UserSession  userSession,String appID,
   String formID_in,String versionID_in,String[] subFormIDArray) {
       super(owWebSecurity,userSession);
      this.formID = formID_in;

       this.applicationID = appID;

      if(versionID_in != null)
      {
         versionID_in = versionID_in.trim();
      }
       this.versionID = versionID_in;
       // The array is kept as given; a null entry in it makes the lookup throw
       // NullPointerException.
       this.subFormIDArray = subFormIDArray;
   }

	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setButtonSecurity(owGenSecurity);
      owWebSecurity.hasButtonSecurity(hasSecurityEntry(owGenSecurity));
   }

	protected boolean isCollectiveSecurity()
   {
       return true;
   }

   public List createSecurityEntries(String userRole)
   								   throws JDBException {

	  return createAllButtonLinkImageSecurityList( userRole,securityTable, SecurityType.BUTTON_SECURITY ,this.applicationID,
      this.formID,this.versionID,this.subFormIDArray, this);
   }

}

/**
 * Link security: the button path with LINK_SECURITY, sharing its application, form, version and
 * subform lookups and levels. Collective.
 */
private class LinkSecurityBuilder extends OWWebSecurityBuilder {

   private String formID;
   private String applicationID;
   private String versionID;
   private String[] subFormIDArray;

   public LinkSecurityBuilder(OWWebSecurity owWebSecurity,UserSession  userSession,String appID,
   String formID_in,String versionID_in,String[] subFormIDArray) {
       super(owWebSecurity,userSession);
      this.formID = formID_in;

       this.applicationID = appID;

      if(versionID_in != null)
      {
         versionID_in = versionID_in.trim();
      }
       this.versionID = versionID_in;
       this.subFormIDArray = subFormIDArray;

   }

	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setLinkSecurity(owGenSecurity);
      owWebSecurity.hasLinkSecurity(hasSecurityEntry(owGenSecurity));
   }

	protected boolean isCollectiveSecurity()
   {
       return true;
   }

   public List createSecurityEntries(String userRole)
   								throws JDBException {

	  return createAllButtonLinkImageSecurityList( userRole, securityTable, SecurityType.LINK_SECURITY, this.applicationID,
      this.formID,this.versionID,this.subFormIDArray, this);

   }

}

/**
 * Image control security: the button path with IMAGE_SECURITY. Collective, so with role hierarchy
 * on every role is read until a *ALL entry appears.
 */
private class ImageSecurityBuilder extends OWWebSecurityBuilder
 {

   private String formID;
   private String applicationID;
   private String versionID;
   private String[] subFormIDArray;

   public ImageSecurityBuilder(OWWebSecurity owWebSecurity,UserSession  userSession,String appID,String formID_in,String versionID_in,
   String[] subFormIDArray) {
       super(owWebSecurity,userSession);
      this.formID = formID_in;

      this.applicationID = appID;

      if(versionID_in != null)
      {
         versionID_in = versionID_in.trim();
      }
      this.versionID = versionID_in;
      this.subFormIDArray = subFormIDArray;
   }

	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setImageSecurity(owGenSecurity);
      owWebSecurity.hasImageSecurity(hasSecurityEntry(owGenSecurity));
   }
	protected boolean isCollectiveSecurity()
   {
       return true;
   }

   public List createSecurityEntries(String userRole)
                                             throws JDBException {

	  return createAllButtonLinkImageSecurityList( userRole,securityTable, SecurityType.IMAGE_SECURITY, this.applicationID,
      this.formID,this.versionID, this.subFormIDArray, this);

   }

}//end of this Object

/**
 * Text block security: the button path with TEXTBLOCK_SECURITY, stored through
 * setTextBlockSecurity. Collective.
 */
private class TextBlockSecurityBuilder extends OWWebSecurityBuilder
 {

   private String formID;
   private String applicationID;
   private String versionID;
   private String[] subFormIDArray;

   public TextBlockSecurityBuilder(OWWebSecurity owWebSecurity,UserSession  userSession,String appID,String formID_in,String versionID_in,
   String[] subFormIDArray) {
       super(owWebSecurity,userSession);
      this.formID = formID_in;

      this.applicationID = appID;

      if(versionID_in != null)
      {
         versionID_in = versionID_in.trim();
      }
      this.versionID = versionID_in;
      this.subFormIDArray = subFormIDArray;
   }

	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setTextBlockSecurity(owGenSecurity);
      owWebSecurity.setHasTextBlockSecurity(hasSecurityEntry(owGenSecurity));
   }
	protected boolean isCollectiveSecurity()
   {
       return true;
   }

   public List createSecurityEntries(String userRole)
                                             throws JDBException {

	  return createAllButtonLinkImageSecurityList( userRole,securityTable, SecurityType.TEXTBLOCK_SECURITY, this.applicationID,
      this.formID,this.versionID, this.subFormIDArray, this);

   }

}//end of this Object

/**
 * Chart control security: the button path with CHARTCONTROL_SECURITY, stored through
 * setChartControlSecurity. Collective.
 */
private class ChartControlSecurityBuilder extends OWWebSecurityBuilder
 {

   private String formID;
   private String applicationID;
   private String versionID;
   private String[] subFormIDArray;

   public ChartControlSecurityBuilder(OWWebSecurity owWebSecurity,UserSession  userSession,String appID,String formID_in,String versionID_in,
   String[] subFormIDArray) {
       super(owWebSecurity,userSession);
      this.formID = formID_in;

      this.applicationID = appID;

      if(versionID_in != null)
      {
         versionID_in = versionID_in.trim();
      }
      this.versionID = versionID_in;
      this.subFormIDArray = subFormIDArray;
   }

	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setChartControlSecurity(owGenSecurity);
      owWebSecurity.setHasChartControlSecurity(hasSecurityEntry(owGenSecurity));
   }
	protected boolean isCollectiveSecurity()
   {
       return true;
   }

   public List createSecurityEntries(String userRole)
                                             throws JDBException {

	  return createAllButtonLinkImageSecurityList( userRole,securityTable, SecurityType.CHARTCONTROL_SECURITY, this.applicationID,
      this.formID,this.versionID, this.subFormIDArray, this);

   }

}//end of this Object


/**
 * Exclusive application security: one RUN flag per entry for the application (level 4) and *ALL
 * (6), queried with null form and version. Not collective, so the *ALL role loop stops at the
 * first role with entries.
 */
private class ExclusiveAppSecurityBuilder extends OWWebSecurityBuilder {

   private String applicationID;

   public ExclusiveAppSecurityBuilder(OWWebSecurity owWebSecurity,UserSession  userSession,String appID) {
       super(owWebSecurity,userSession);
      this.applicationID = appID;
   }

	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
    owWebSecurity.setExclusiveSecurity(owGenSecurity);
    owWebSecurity.hasExclusiveSecurity(hasSecurityEntry(owGenSecurity));
   }

	protected boolean isCollectiveSecurity()
   {
       return false;
   }

   public List createSecurityEntries(String userRole)
                                             throws JDBException {

      //Add application level security
   	List exclusiveAPPSec = createExclusiveAppSecurityEntries(userRole,this.applicationID, 4 );

      //Add global level security
      exclusiveAPPSec.addAll(createExclusiveAppSecurityEntries(userRole,"*ALL", 6));

      // Application entries come first in the list, followed by the global ones.
      return exclusiveAPPSec ;
   }

   /**
	 * Creates a ExclusiveAppSecurityEntry base on the level and the value passed
	 * @param	level		int
	 * @param	run			String
	 * @return	ExclusiveAppSecurityEntry
	 */
   private ExclusiveAppSecurityEntry createExclusiveAppSecurityEntry(int level, String run) {

		ExclusiveAppSecurityEntry entry = new ExclusiveAppSecurityEntry();
		entry.setLevel( level );
		entry.setExAppSecurity( run );

		return entry ;
   }


	private List createExclusiveAppSecurityEntries(String roleName, String appName, int objLevel) throws JDBException {

       // No version is passed, which is why only the versionless level 4 is used for the
       // application.
       SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.EXCLUSIVE_APPLICATION_SECURITY,
               appName, null, roleName, null);
       List exAppSecurityList = new ArrayList(securityEntries.length);
	   SecurityEntry securityEntry = null;

       for (int i = 0; i < securityEntries.length; i++)
       {
           securityEntry = securityEntries[i];
           exAppSecurityList.add(createExclusiveAppSecurityEntry(objLevel,
                               (securityEntry.getFlag(SecurityEntryFlagType.RUN) ? "Y" : "N")));
       }
       return exAppSecurityList;
   }

}//end of this Object


/**
 * Tab security: entries for the form (level 2) and *ALL (level 6), each keyed by its tab ID for
 * role filtering; collective, and any global entry marks all tabs secured.
 */
private class TabSecurityBuilder extends OWWebSecurityBuilder {
 private String formID;
 public TabSecurityBuilder(OWWebSecurity owWebSecurity, UserSession userSession,String formID_in)
                        {
    super(owWebSecurity,userSession);
    this.formID = formID_in;

   }

	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
      owWebSecurity.setTabSecurity(owGenSecurity);
      owWebSecurity.hasTabSecurity(hasSecurityEntry(owGenSecurity));
   }
	protected boolean isCollectiveSecurity()
   {
      return true;
   }

   public List createSecurityEntries(String userRole) throws JDBException {

	 // This three-argument overload passes the form ID in the form position with a null object
	 // name; the global lookup below uses the four-argument overload with *ALL as object name and
	 // a null form.
	 List tabSecurityEntries = createTabSecurityEntries(userRole,this.formID, 2);

      //Add global level security
      List globalTabSecurity = createTabSecurityEntries(userRole,"*ALL",null, 6);
      if ( (globalTabSecurity != null) && !globalTabSecurity.isEmpty() )
      {
         setAllObjectsSecured(true);
         tabSecurityEntries.addAll(globalTabSecurity);
      }

	 return tabSecurityEntries;
   }

   private List createTabSecurityEntries(String userName,String appID, int level ) throws JDBException {

       SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.TAB_SECURITY,
              null, appID, userName, null);
       List tabSecList = new ArrayList(securityEntries.length);
	   SecurityEntry securityEntry = null;

       for (int i = 0; i < securityEntries.length; i++)
       {
           securityEntry = securityEntries[i];

           //Consider the object if not already secured.
           Long obIDLong = new Long(securityEntry.getTabID());
           // The tab ID in string form is the key, with no subform, so a tab already taken by an
           // earlier role is skipped.
           if(!isObjectAlreadySecured(this,obIDLong.toString(),level,null))
           {
               tabSecList.add(createTabSecurityEntry(level, securityEntry, obIDLong));
               securityEntry = null;
           }
        }

        return tabSecList;
	}

   private TabSecurityEntry createTabSecurityEntry(int level, SecurityEntry secEntry, Long tabID)
   {
      TabSecurityEntry entry = new TabSecurityEntry();
	  entry.setLevel(level);
      entry.setID(tabID);
	  entry.setView(secEntry.getFlag(SecurityEntryFlagType.VIEW) ? "Y" : "N");
      entry.setChange(secEntry.getFlag(SecurityEntryFlagType.CHANGE) ? "Y" : "N");
      return entry;
	}

	private List createTabSecurityEntries(String userName,String applID, String versionName, int level) throws JDBException {

      SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.TAB_SECURITY,
              applID, versionName, userName, null);
      List tabSecList = new ArrayList(securityEntries.length);
      SecurityEntry securityEntry = null;

      for (int i = 0; i < securityEntries.length; i++)
      {
          securityEntry = securityEntries[i];

          //Consider the object if not already secured.
          Long obIDLong = new Long(securityEntry.getTabID());
          if(!isObjectAlreadySecured(this,obIDLong.toString(),level,null))
          {
              tabSecList.add(createTabSecurityEntry(level, securityEntry, obIDLong));
				securityEntry = null;
           }
		}

        return tabSecList;
	}

} //end of this Object


/**
 * Exit security: entries for the application and form pair (level 2) and for *ALL with a null form
 * (level 6), each keyed by its exit ID; one RUN flag per entry. Collective, and any global entry
 * marks all exits secured.
 */
private class ExitSecurityBuilder extends OWWebSecurityBuilder {

   private String formID;
   private String appID;

   public ExitSecurityBuilder(OWWebSecurity owWebSecurity,UserSession  userSession,String formID_in, String appID) {
       super(owWebSecurity,userSession);

    this.formID = formID_in;
    this.appID = appID;
   }

	protected void setOWGenSecurity(OWGenSecurity owGenSecurity)
   {
    owWebSecurity.setExitSecurity(owGenSecurity);
    owWebSecurity.hasExitSecurity(hasSecurityEntry(owGenSecurity));
   }

	protected boolean isCollectiveSecurity()
   {
      return true;
   }

   public List createSecurityEntries(String userRole)
                                             throws JDBException {

    //Add form level security
	 List exitSecurityEntries = createExitSecurityEntries(userRole,this.appID, this.formID, 2);

     //Add global level security
     List globalExitSecurity = createExitSecurityEntries(userRole,"*ALL",null, 6);
     if ( (globalExitSecurity != null) && !globalExitSecurity.isEmpty() )
     {
        setAllObjectsSecured(true);
        exitSecurityEntries.addAll(globalExitSecurity);
     }

      return exitSecurityEntries;
   }

	/**
	 * Creates the Exit Security entries for a given role, application, form and level
	 * @param userName		String		User or role name
	 * @param applName		String		Application name
	 * @param formName		String		Form name
	 * @param level			int			Level
	 */

   private List createExitSecurityEntries(String userName, String applName,
    									String formName, int level) throws JDBException {

      SecurityEntry securityEntries[] = securityTable.getSecurityEntries(SecurityType.EXIT_SECURITY,
              applName, formName, userName, null);
      List exitSecList = new ArrayList(securityEntries.length);

      SecurityEntry securityEntry = null;

      for (int i = 0; i < securityEntries.length; i++)
      {
          securityEntry = securityEntries[i];

          //Consider the object if not already secured.
          Long obIDLong = new Long(securityEntry.getExitID());
          // The exit ID in string form is the key, with no subform, so an exit already taken by an
          // earlier role is skipped.
          if(!isObjectAlreadySecured(this,obIDLong.toString(),level,null))
          {
             ExitSecurityEntry secEntry = createExitSecurityEntry(level, securityEntry,
                             obIDLong);
		     				   exitSecList.add(secEntry);
			     	securityEntry = null;
			  	}
      }
      return exitSecList;
   }

	private ExitSecurityEntry createExitSecurityEntry(int level,
	                                                 SecurityEntry secEntry,
	                                                 Long exitID)
	{
		ExitSecurityEntry entry = new ExitSecurityEntry();
		entry.setLevel(level);
		entry.setID(exitID);
		entry.setRun((secEntry.getFlag(SecurityEntryFlagType.RUN) ? "Y" : "N"));

		return entry;
	}
 }


}// Enclosed Class End
