/*
 * Serves CFR audit and electronic signature requests as a server component whose public methods
 * are registered for call by name. serverInit must run first: it stores the signon component and
 * security server in static fields that validateSignature uses, and fills the name-to-method table
 * that getJMIMethod reads. getSignatureObject describes what a signature needs for a program, form
 * and event, validateSignature checks the approvers' logins and roles, and writeSignature stores
 * one F9500006 row per signature. isAuditOn, getSignatureObject and validateSignature turn caught
 * exceptions into an OWResponse carrying an error ID, while writeSignature logs and returns false.
 */
package com.brivoza.jas;

import com.brivoza.base.audit.Approver;
import com.brivoza.base.audit.Context;
import com.brivoza.base.audit.F98Signature;
import com.brivoza.base.audit.SignatureObject;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.audit.CFRAuditConfig;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.cfrconfig.CFRConfigEntry;
import com.brivoza.database.services.cfrconfig.CFRConfigLookupService;
import com.brivoza.database.services.pathcode.PathcodeEntry;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.jas.net.OWResponse;
import com.brivoza.services.login.RoleEntry;
import com.brivoza.system.security.OAMAuthenticationManager;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * JAS server component for CFR signature processing: reads the audit and
 * signature configuration, validates approvers and writes signatures into
 * the F9500006 table.
 */
public class AuditComponent implements ServerComponent
	{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(AuditComponent.class);	
	/**
	 * Maps each registered method name to its JMIMethod; it is filled once in serverInit and only
	 * read afterwards by getJMIMethod.
	 */
	private Hashtable mJmiMethods = new Hashtable(10, 0.75f);
	/**
	 * These static component references are shared by all instances and stay null until serverInit
	 * runs, so the login and role lookups in validateSignature depend on that call having
	 * happened.
	 */
	private static JDBCProxy sJdbcProxy;
	private static JDESignon sJdeSignon;
    private static SecurityServer sSecurityServer;
	private static JDEOWDirect sJdeOWDirect;
 
	// -------------- ServerComponent methods -------------------------------

	/**
	* Initialization. Looks up the server components this component uses,
	* saves the SecurityServer and then registers methods.
	*/
	public boolean serverInit(BaseServletProxy proxy)
		{
		sJdeSignon = (JDESignon) proxy.getServerComponent("com.brivoza.jas.JDESignon");
		sJdbcProxy = (JDBCProxy) proxy.getServerComponent("com.brivoza.jas.JDBCProxy");
		sJdeOWDirect = (JDEOWDirect) proxy.getServerComponent("com.brivoza.jas.JDEOWDirect");
		sSecurityServer = proxy.getSecurityServer();

		// Registers the four methods below against this class's public methods.
		JMIMethod.registerMethods(mJmiMethods, getClass().getMethods(), new JMIMethod[]
		{
			new JMIMethod("isAuditOn", (byte) 3, (byte) 0),
			new JMIMethod("getSignatureObject", (byte) 3, (byte) 0),
			new JMIMethod("validateSignature", (byte) 3, (byte) 0),
			new JMIMethod("writeSignature", (byte) 3, (byte) 0),
		});

		return true;
		}

	/**
	* Look up a JMI method name and return the corresponding JMIMethod object.
	*/
	public JMIMethod getJMIMethod(String name)
		{
		// An unregistered name returns null, since Hashtable.get returns null for a missing key.
		return (JMIMethod) mJmiMethods.get(name );
		}

	/**
	 * Notify the server component that it is shutting down
	 */
	public void notifyShutdown()
		{
		}

	/**
	 * Validates the credentials of each approver and, when the approver has a
	 * role, checks that the approver holds that role. Processing stops at the
	 * first approver that fails.
	 *
	 * @return Boolean.TRUE if all approvers are valid, otherwise an OWResponse
	 *         carrying the error
	 */
	public Object validateSignature(UserSession userSession, Context context, Approver[] approvers)
   {
      String errID = null;
      String errStr = null;
      OWResponse response = null;

      // The loop condition ends the scan at the first approver that produces an error, so the
      // response holds at most one error; an empty array skips the loop and yields Boolean.TRUE,
      // while a null array throws before any try block.
      for (int a = 0; a < approvers.length && errID == null; ++a)
      {
         try
         {
            boolean valid = false;
            // Each failing branch below overwrites msgID before it is read, so the initial -1
            // never reaches the error lookup.
            int msgID = -1;

            /**
             * With OAM mobile authorization configured, the approver is checked
             * through a mobile authorization token; otherwise through a
             * security server login.
             */
            if (OAMAuthenticationManager.isOAMMobileAuthorizationConfigured()) 
            {
               if (OAMAuthenticationManager.tokenOAMMobileAuth(approvers[a].getLoginName(), approvers[a].getPassword()) != null)
               {
                  valid = true;
               }
               else
               {
                  msgID = 331;
               }
            } 
            else
            {
               // Status 0 is a successful login, 14 a login whose password is about to expire.
               SecurityServerResponse AN8Response = sSecurityServer.login(approvers[a].getLoginName(), approvers[a].getPassword());

               if (AN8Response.getStatus() == 0 || AN8Response.getStatus() == 14)
               {
                  valid = true;
               }
               else
               {
                  msgID = AN8Response.getErrorMessageID();
               }
            }

            // Roles are checked only after the credentials pass, so a bad password reports the
            // login error rather than a role error.
            if (valid)
            {
               boolean validRole = false;

               // An empty configured role accepts the approver without a lookup; otherwise the
               // approver's roles as of today's date are fetched and compared by exact name, and a
               // null list counts as no match.
               if (!approvers[a].getRole().equals(""))
               {
                  // check user role here
                  Vector rolesFound = sJdeSignon.getRoleList(approvers[a].getLoginName(), "", new SqlDate(new Date()), "", false, false, userSession.getLogicalConnection(), userSession.getObjectLookupService(), true);
                  if (rolesFound != null)
                  {
                     for (int r = 0; r < rolesFound.size(); ++r)
                     {
                        if (approvers[a].getRole().equals(((RoleEntry) rolesFound.elementAt(r)).getRoleName()))
                        {
                           validRole = true;
                           break;
                        }
                     }
                  }                  
               } else
               {
                  validRole = true;
               }
               
               if (!validRole)
               {
                  errID = "349";
                  errStr = "User " + approvers[a].getLoginName() + " doesn't have valid role for approval";
               }
            } 
            else
            {
               // The login's message ID becomes the error ID and also selects the text from
               // Errors; for example, a failed OAM token check gives error 331 with that message.
               errID = String.valueOf(msgID);
               String message = com.brivoza.base.logging.Errors.get(msgID);
               errStr = "Approver " + approvers[a].getLoginName() + " could not be validated: " + message;
            }
         } catch (Exception ex)
         {
            // Any exception during validation, including one from the role lookup, is reported as
            // error 331 with the exception message and ends the loop like any other failure.
            errID = "331";
            errStr = ex.getMessage(); 
            StringBuffer logBuffer = new StringBuffer(286);
            logBuffer.append("AuditComponent.ValidateSignature(): ");
            logBuffer.append(ex.getMessage());
            logBuffer.append("An error occurred trying to validate the Signature of the approver");
            logBuffer.append(" | Approver : ");
            logBuffer.append(approvers[a].getLoginName());
            logBuffer.append(", Form or Version Name: ");
            logBuffer.append(context.getFormOrVersionName());
            logBuffer.append(", User Name: ");
            logBuffer.append(userSession.getUserName());
            logBuffer.append(", Environment: ");
            logBuffer.append(userSession.getUserEnvironment());
            logBuffer.append(", Role: ");
            logBuffer.append(userSession.getUserRole());

            sE1Logger.severe(7, logBuffer.toString(), null, null, ex);
         }
         if (errID != null)
         {
            // The response is created only on the first error, so a fully successful run returns
            // Boolean.TRUE instead of an empty OWResponse.
            if (response == null)
            {
               response = new OWResponse();
            }

            response.addSystemError(JASOneWorldError.getErrorItem(errID, errStr, userSession.getResourceBundle()));
            if (sE1Logger.isDebug())
            {
               sE1Logger.debug(7, errStr, null, null, null);
            }
         }

      }
      if (response != null)
      {
         return response;
      }

      return Boolean.TRUE;
   }
   
	/**
	 * Writes the signature information as a row into the F9500006 table.
	 * Only the first two approvers are recorded.
	 *
	 * @return true if a row was inserted
	 */
	public Boolean writeSignature(UserSession userSession, F98Signature signiture)
		{
		boolean completeSuccess = false;
		Context context = signiture.getContext();
		Context topFormContext = signiture.getTopFormContext();
		int numberOfApprovers = 0;
		Approver[] approvers = signiture.getApprovers();
		// A null approver array counts as zero approvers, so none of the approver columns are
		// written.
		if (approvers != null)
			{
			numberOfApprovers = approvers.length;
			}
		// Only non-null values are added, so a null getter leaves its column out of the insert
		// instead of writing a null.
		JDBFieldAssignment fields = new JDBFieldAssignment();

		try
			{
			String guid = signiture.getGUID();
			if(guid != null)
			   fields.addField("CFRGUID",guid);
               
			String cfrtc = null;
			String objectName = null;
			
			// A top form context, when present, supplies the object name; otherwise the inner
			// context does.
			if(topFormContext != null)
			{
			    objectName = topFormContext.getObjectName();
			}
			else
			{
			    objectName = context.getObjectName();
			}
			if(objectName != null)
			   fields.addField("OBJNM", objectName);
			   
			String versionName = context.getVersionName();
			if(versionName != null)
			   fields.addField("VERS", versionName);
			String event = context.getEvent();
			// The form-name columns are written only when the event is non-null: with a top form
			// context, FMNMVERS comes from it and FFCFR31 from the inner context; without one,
			// FMNMVERS comes from the inner context and FFCFR31 is left out.
			if(event != null) {
				fields.addField("EVENT", event);
				String fmNmVers = null;
				String fFCFR31 = null;
				if(topFormContext != null) {
					fmNmVers = topFormContext.getFormOrVersionName();                 
					fFCFR31 = context.getFormOrVersionName();  
				} else {
					fmNmVers = context.getFormOrVersionName(); 
				}
				if(fmNmVers != null) {
					fields.addField("FMNMVERS",fmNmVers);
				}
				if(fFCFR31 != null) {
					fields.addField("FFCFR31",fFCFR31);
                } 
			}
			

			// Only the first two approvers are recorded.
			if (numberOfApprovers > 0)
			   {
			   // Null entries in the approver array are skipped without error, and approvers from
			   // the third onward are never read.
			   if(approvers[0] != null)
			   {	
                   String user1 = approvers[0].getLoginName();
                   if(user1 != null)
                       fields.addField("USER1", user1);
                   String fullName1 = approvers[0].getFullName();
                   if(fullName1 != null)   
                       fields.addField("FULLNAME1", fullName1);
                   tagMathNumeric an8First = approvers[0].getAddressBookNumber();
                   if(an8First != null)
                       fields.addField("AN8FIRST", an8First );

                   tagMathNumeric reason1 =  approvers[0].getReasonCode();
                   if(reason1 != null)
                       fields.addField("REASON1", reason1);
                   String role1 = approvers[0].getRole();
                   if(role1 != null)
                       fields.addField("UGRP1", role1);
			   }

			   if (numberOfApprovers > 1)
				  {
				  if(approvers[1] != null)
				  {	
					  String user2 = approvers[1].getLoginName();
					  if(user2 != null)
						fields.addField("USER2", user2);
					  String fullName2 = approvers[1].getFullName();
					  if(fullName2 != null)
						  fields.addField("FULLNAME2", fullName2);
					  tagMathNumeric AN8SCND = approvers[1].getAddressBookNumber();
					  if(AN8SCND != null) 
						  fields.addField("AN8SCND", AN8SCND);
					  tagMathNumeric reason2 =  approvers[1].getReasonCode();
					  if(reason2 != null)
						  fields.addField("REASON2", reason2);
					  String role2 = approvers[1].getRole();
					  if(role2 != null)
						  fields.addField("UGRPSCND", role2);
				  }
				  }
			   }
			String message = signiture.getText();
			if(message != null)
			   fields.addField("TEXTMES", message);

			String comment1 =  signiture.getComment();
			if(comment1 != null)   
			   fields.addField("COMMENTS2", comment1);

			String comment2 =  signiture.getComment2();
			if(comment2 != null)
			   fields.addField("2COMMENTS", comment2);
			tagMathNumeric sigReturnStatus =  signiture.getSignatureStatus();
			if(sigReturnStatus != null)
			   fields.addField("SIGSUC", sigReturnStatus);
			tagMathNumeric passThrough =  signiture.getPassThrough();
			if(passThrough != null)
			   fields.addField("PASSTHRU", passThrough);

			String user = signiture.getUser();
			if(user != null)
				fields.addField("CFRUSER", user);
			
			String mkey = signiture.getWorkstationName();
			if( mkey != null)
				fields.addField("CFRMKEY", mkey);

         // The row count from the insert decides the result: one row inserted gives true, zero
         // gives false.
         JDBTable table = new JDBTable("F9500006");
         long count = userSession.getDatabaseAccess().insert(table, fields);
         completeSuccess = (count > 0);

			}
		catch (JDBException e)
			{
			// Only JDBException is caught here; it is logged with the signature and session
			// details, and the method then returns false.
			StringBuffer logBuffer = new StringBuffer(286);
			logBuffer.append("AuditComponent.writeSignature(): ");
			logBuffer.append(e.getMessage());
			logBuffer.append(" Failed to write signature information into F9500006 table");
			logBuffer.append(" | Signature : ");
			logBuffer.append(signiture);
			logBuffer.append(", User Name : ");
			logBuffer.append(userSession.getUserName());
			logBuffer.append(", Environment : ");
			logBuffer.append(userSession.getUserEnvironment());
			logBuffer.append(", User Role : ");
			logBuffer.append(userSession.getUserRole());
			
			sE1Logger.severe(7, logBuffer.toString(), null, null, e);
			}

		return new Boolean(completeSuccess);
		}

	/**
	 * Checks whether overall auditing is turned on.
	 *
	 * @return a Boolean, or an OWResponse carrying the error
	 */
	public Object isAuditOn(UserSession userSession)
		{
	    // The null check comes before the try because the catch block itself reads the session's
	    // user, environment and role.
	    if (userSession == null)
	    {
	        throw new NullPointerException("userSession");
	    }
		Object obj = null;	

		try
		    {
			CFRAuditConfig cfrAuditConfig;
			// A new CFRAuditConfig is built from the session on every call; nothing is kept
			// between calls.
			cfrAuditConfig = new CFRAuditConfig(new UserOCMContextSession(userSession), 
				userSession.getDatabaseAccess(), userSession.getObjectLookupService(), userSession.getSpecConnection());
			// Reads configuration value "2", the same flag that getSignatureObject checks first
			// and logs as overall auditing.
			obj =  new Boolean(cfrAuditConfig.readOverallConfigValue("2")); 
            }
       catch (Exception e )
            {
            String errID = "350";
            String errStr = e.getMessage();
            StringBuffer logBuffer = new StringBuffer(286);
            logBuffer.append("AuditComponent.isAuditOn(): ");
            logBuffer.append("An error occurred while checking the path code level auditing");
            logBuffer.append(" | User Name: ");
            logBuffer.append(userSession.getUserName());
            logBuffer.append(", Environment: ");
            logBuffer.append(userSession.getUserEnvironment());
            logBuffer.append(", User Role: ");
            logBuffer.append(userSession.getUserRole());
            sE1Logger.severe(7, logBuffer.toString(), null, null, e);
            // Any failure is logged and returned as an OWResponse with error 350, so callers must
            // check the result's type before treating it as a Boolean.
            OWResponse response = new OWResponse();
            response.addSystemError(JASOneWorldError.getErrorItem(errID, errStr, userSession.getResourceBundle()));
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(7, errStr, null, null, null);
            }
            obj = response;            
            }  
		return obj;
		}
		
	
	/**
	 * Returns the SignatureObject configured for the given context.
	 * Returns null when auditing or signatures are turned off or no
	 * configuration matches, and an OWResponse carrying the error on failure.
	 */
    public Object getSignatureObject(UserSession userSession, Context context)
		{
		
		Object obj = null;
		Object errObj = null;
		boolean on = false;
		boolean prepopulatedUsers = false;
		boolean preTranslation = false;
		boolean includeRealUser = false;
		try {
			CFRAuditConfig cfrAuditConfig;
			cfrAuditConfig = new CFRAuditConfig(new UserOCMContextSession(userSession), 
				userSession.getDatabaseAccess(), userSession.getObjectLookupService(), userSession.getSpecConnection());
			// Two gates run in order, value "2" (logged as overall auditing) and then "1" (logged
			// as overall signature); if either is off, null is returned before any per-program
			// lookup.
			on = cfrAuditConfig.readOverallConfigValue("2");
			if (on == false)
			{
				if (sE1Logger.isDebug())
				{
					StringBuffer logBuffer = new StringBuffer(286);
					logBuffer.append("AuditComponent.getSignatureObject(): ");
					logBuffer.append("Overall auditing is turned off for ");
					logBuffer.append("signon pathcode");
					logBuffer.append(" | User Name : ");
					logBuffer.append(userSession.getUserName());
					logBuffer.append(", Environment : ");
					logBuffer.append(userSession.getUserEnvironment());
					logBuffer.append(", User Role : ");
					logBuffer.append(userSession.getUserRole());
					sE1Logger.debug(7, logBuffer.toString(), null, null, null);
				}	
				return null;
			}
			on = cfrAuditConfig.readOverallConfigValue("1");
			if ( !on)
			{
				if (sE1Logger.isDebug())
				{
					StringBuffer logBuffer = new StringBuffer(286);
					logBuffer.append("AuditComponent.getSignatureObject());: ");
					logBuffer.append("Overall signature is turned off for ");
					logBuffer.append("signon pathcode");
					logBuffer.append(" | User Name : ");
					logBuffer.append(userSession.getUserName());
					logBuffer.append(", Environment : ");
					logBuffer.append(userSession.getUserEnvironment());
					logBuffer.append(", User Role : ");
					logBuffer.append(userSession.getUserRole());
					sE1Logger.debug(7, logBuffer.toString(), null, null, null);
				}	
				return null;
			}
			// These three overall flags take effect only together with the matching per-entry
			// settings in getSignatureObjectInternal; value "3" decides whether the real user is
			// copied.
			prepopulatedUsers = cfrAuditConfig.readOverallConfigValue("4");
			preTranslation = cfrAuditConfig.readOverallConfigValue("7");
			includeRealUser = cfrAuditConfig.readOverallConfigValue("3");
			
			String event = context.getEvent();
			String formOrVersionName = context.getFormOrVersionName(); 
			// The context is copied so that replacing a missing event does not change the caller's
			// object.
			Context newContext = new Context(context.getObjectName(),formOrVersionName,context.getVersionName(),event );
			
			// With a blank event, the first and third lookups in getSignatureObjectInternal become
			// identical, as do the second and fourth.
			if (event == null || event.length() == 0)
			{
				// A missing event is looked up as blank.
			      newContext.setEvent( " ");
			}
			obj = getSignatureObjectInternal(userSession, newContext, prepopulatedUsers, preTranslation, includeRealUser);
		}
		catch (Exception e)
		{
			// Exceptions from the configuration reads or from getSignatureObjectInternal,
			// including the NullPointerException thrown by getPathCode, end up here as error 351.
			String errID = "351";
			String errStr = e.getMessage();
			StringBuffer logBuffer = new StringBuffer(286);
			logBuffer.append("AuditComponent.getSignatureObject(): ");
			logBuffer.append(e.getMessage());
			logBuffer.append(". An error occurred while checking the signature(s)");
			logBuffer.append(" | User Name: ");
			logBuffer.append(userSession.getUserName());
			logBuffer.append(", Environment: ");
			logBuffer.append(userSession.getUserEnvironment());
			logBuffer.append(", User Role: ");
			logBuffer.append(userSession.getUserRole());
			sE1Logger.severe(7, logBuffer.toString(), null, null, e);
			OWResponse response = new OWResponse();
			response.addSystemError(JASOneWorldError.getErrorItem(errID, errStr, userSession.getResourceBundle()));
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(7, errStr, null, null, null);
			}
			obj = response;
		}
			

		return obj;
		}	
    
    /**
     * private method for getting the SignatureObject, but used only
     * from getSignatureObject()
     */
    private SignatureObject getSignatureObjectInternal(UserSession userSession, Context context, boolean prepopulatedUsers, boolean preTranslation, boolean includeRealUser) throws JDBException
    {
	    SignatureObject sigObject = null;
	    int numberOfSignature = 0;
	    boolean signon = false;
	    boolean supervisor = false;
	    boolean excludeSignature = false;
	    tagMathNumeric reasonCode1 = null;
		tagMathNumeric reasonCode2= null;	    
		String message = null;
		String realUser = "";

	    String pathCode = userSession.getUserEnvironment();
	    String programId = context.getObjectName();
		String form = context.getFormOrVersionName();
		String event = context.getEvent();
	    String versionName = null;
		String itemName = null;
	    CFRConfigEntry[] cfrs;
        CFRConfigLookupService cfrLookupService = new CFRConfigLookupService(userSession.getDatabaseAccess(), JDBBootstrapCaches.getBootstrapServiceCache(), new UserOCMContextSession(userSession),userSession.getObjectLookupService());
        // Fall back from the exact form and event to blank form and/or event entries.
        cfrs = cfrLookupService.get("6", pathCode , programId, form, event);
        // Example: for form W1 and event E the lookups try (W1, E), then (" ", E), then (W1, " "),
        // then (" ", " "), and stop at the first that returns any entry.
        if(cfrs.length == 0)
        {
            cfrs = cfrLookupService.get("6", pathCode , programId, " ", event);
            if(cfrs.length == 0)
            {
                cfrs = cfrLookupService.get("6", pathCode , programId, form, " ");
                if(cfrs.length == 0)
                {
                    cfrs = cfrLookupService.get("6", pathCode , programId, " ", " ");
                }
            }
        }
        
	    // Only the first returned entry is used, even when several match.
	    if (cfrs.length > 0) // not empty
		    {
            // Pre-populated users (signon) need both the overall flag and an entry status of
            // exactly 1; pass-through (supervisor) likewise needs both the overall flag and the
            // entry's pass-through status.
            if(prepopulatedUsers && (cfrs[0].getPrepopulatedUserStatus() == 1))
                signon = true;
            else {
                signon = false;
            }
            
            if(preTranslation && cfrs[0].getPassThroughStatus())
                supervisor = true;
            else {
                supervisor = false;
            }
            
            if(cfrs[0].getExcludeSignature() == 1) {
                excludeSignature = true;
            }
            
			reasonCode1 = new tagMathNumeric(new Integer(cfrs[0].getReasonCode1()), 0);
		    reasonCode2= new tagMathNumeric(new Integer(cfrs[0].getReasonCode2()), 0);
		    String[] patternApproval = new String[2];
		    patternApproval[0] = cfrs[0].getApproverRole1();
		    patternApproval[1] = cfrs[0].getApproverRole2();
		    message = cfrs[0].getTextMessage();
		    
			// An entry whose message is null, empty or only whitespace borrows the text message of
			// the "1" entry for the pathcode that getPathCode resolves from the user's
			// environment.
			if(message == null || message.trim().length() == 0)
			{
			    String pathCode2 = getPathCode(userSession, pathCode); 
				message = cfrLookupService.get("1", pathCode2).getTextMessage();
			}
			
			// realUser stays the empty string unless the overall flag "3" was on.
			if(includeRealUser)
			{			
			    realUser = cfrs[0].getRealUser();
			}
			
            tagMathNumeric versionOfSignature = new tagMathNumeric("4", 0);
            numberOfSignature = cfrs[0].getNumberOfSignature();
            sigObject =  new SignatureObject(numberOfSignature, signon, supervisor, excludeSignature, 
                    reasonCode1, reasonCode2, message, patternApproval, realUser, versionOfSignature);
	    }
		else if (sE1Logger.isDebug())
		{
			StringBuffer logBuffer = new StringBuffer(286);
			logBuffer.append("AuditComponent.getSignatureObjectInternal(): ");
			logBuffer.append("Signature processing is turned off for  ");
			logBuffer.append(programId);
			logBuffer.append(" | Form or Version Name: ");
			logBuffer.append(form);
            logBuffer.append("/");
            logBuffer.append(event);
			logBuffer.append(", User Name: ");
			logBuffer.append(userSession.getUserName());
			logBuffer.append(", Environment: ");
			logBuffer.append(pathCode);
			logBuffer.append(", User Role: ");
			logBuffer.append(userSession.getUserRole());
			sE1Logger.debug(7, logBuffer.toString(), null, null, null);
		}
	    return sigObject;
    }
    
    /**
     * Resolves the environment name to its pathcode through the bootstrap-cached lookup; an
     * unknown environment is logged as severe and thrown as a NullPointerException, which
     * getSignatureObject turns into error 351.
     */
    private String getPathCode(UserSession userSession, String pathCode) throws JDBException
    {
	String pathcode = null;
	PathcodeEntry pathcodeEntry = null;
        PathcodeLookupService service = new PathcodeLookupService(userSession.getDatabaseAccess(), JDBBootstrapCaches.getBootstrapServiceCache());
		pathcodeEntry = service.getPathcodeInformation(pathCode);
        if(pathcodeEntry == null)
        {
            StringBuffer logBuffer = new StringBuffer(286);
            logBuffer.append("Failed to get pathcode ");
            logBuffer.append(" | User Name : ");
            logBuffer.append(userSession.getUserName());
            logBuffer.append(", Environment ");
            logBuffer.append(pathCode);
            logBuffer.append(", User Role : ");
            logBuffer.append(userSession.getUserRole());
            
            sE1Logger.severe(7, logBuffer.toString(), null, null, null);
            throw new NullPointerException("pathcodeEntry");
        }
        return pathcodeEntry.getPathcode();
    }
	
	}
