package com.brivoza.system.connector;

import com.brivoza.base.behaviorcom.BehaviorCom;
import com.brivoza.base.behaviorcom.BehaviorComImpl;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.CallObjectErrorItem;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectException;
import com.brivoza.system.kernel.DSInterface;
import com.brivoza.system.kernel.RemoteTranContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.StringTokenizer;
import java.util.Vector;

/*The OneWorldInterface class has these main duties:
    (1.) Execute business logic on the E1 server
    (2.) Inspect the returned error list for errors and warnings
    (3.) Allow access to the individual errors and warnings
    (4.) Allow optional use of a single transaction context for
         connector.  This gives the wrapper app the ability to tell
         the connector to execute multiple BSFN's within one commit block
    (5.) Allows wrapper application to Commit() and Rollback() database changes
         made within a manual commit transaction

    These can be accessed through the following commands:

(1 & 2 & 4). public int ExecuteBSFN(String Name, int sessionIndex,
                                     DSInterface ds, Connector connector)
             Name is the name of the BSFN within E1, optionally followed by
                ":" and a module name
             sessionIndex is the index of the UserSession being used for execution
             ds is a supplied data structure
             connector is the Connector instance.  This is needed so that
             the OneWorldInterface can look up the UserSession

             This function returns an int value.  A return of 0 indicates a
             good execution of the BSFN.  A return of 1 indicates that only
             warnings came back.  A return of 2 indicates failure of the BSFN
             due to either 1 or more errors coming back or the BSFN error code
             being non-zero.

(1 & 2 & 3). public int GetErrorCount()
             Returns the number of errors returned by the CallObject object

             public String GetErrorAt(int index)
             Gets error at index

             public void InitGetError()
             Initializes the GetError process

             public String GetNextError() throws NoMoreDataException
             Gets the next error following the last GetError call.  If a
             previous call to GetNextError or InitGetError has not been
             made, will return the first error in the list

(5).public void Commit()
    Commits the manual commit transaction

    public void Rollback()
    Rolls back the manual commit transaction

    public void PrepareToCommit()
    Prepares the manual commit transaction to be committed
*/

public class OneWorldInterface implements BehaviorCom
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(OneWorldInterface.class.getName());
    // Private variables
    private int m_WarningIndex = 0;
    private int m_ErrorIndex = 0;
    /**
     * These hold the messages of the most recent ExecuteBSFN only, and each call clears them
     * first.
     */
    private Vector m_errors;   //NB: These two vectors hold String objects
    private Vector m_warnings;
    private boolean m_bManual;//The indicator to decide whether this BSFN should run in manualCommit or autoCommit
    /**
    * The flag to check if this transaction has been prepared for commit (2-phase commit) or not yet, default is not.
    * 2-phase commit is currently supported only for the manual commit transaction.
    */
    private boolean m_bPrepared;
    /**
     * A non-null value means ExecuteBSFN runs inside this context. It is set by BeginTransaction,
     * and Commit() and Rollback() reset it to null after freeing it.
     */
    private RemoteTranContext m_OWInterfaceTransContext;

    /**
     * This is shared by all instances and applied to each CallObject before it runs. It is changed
     * only through setCodePage.
     */
    private static String codepage = "E";
    private String m_moduleName;
    private BehaviorCom bhvrCom;

    /**
     Default Constructor
     */
    public OneWorldInterface()
    {
        m_errors = new Vector();
        m_warnings = new Vector();
        m_bManual = false;
        m_bPrepared = false;
        m_OWInterfaceTransContext = null;

        // Create a default behavior instance for JConnector.
        bhvrCom = new BehaviorComImpl("JConnector", "JConnector");

    }

    /**
    gets the number of errors
    @return int the number of errors
    */
    public int GetErrorCount()
    {
        return m_errors.size();
    }

    /**
    initializes the GetError process
    */
    public void InitGetError()
    {
        m_ErrorIndex = 0;
    }

    /**
    gets the next error following the last GetError call
    throws NoMoreDataException if has Hit the Error list's end
    @return String A human readable error string
    */
    public String GetNextError() throws reject
    {
        //If we have more errors still, return the next one
        if(m_ErrorIndex < m_errors.size())
            return (String)m_errors.elementAt(m_ErrorIndex++);

        //If no more, set error index to 0 (so we begin at error 0 and throw exception
        m_ErrorIndex = 0;
        //If we have exhausted the supply of error notices, report that fact.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(13,"Call made to GetNextError() in Java Connector OneWorldInterface class " +
                "without any errors left to retrieve.",null,null,null);
        }
        // An exception should be thrown under this condition.
        throw new NoMoreDataException("Out of errors in OneWorldInterface object.");
    }

    /**
    gets the error at the specified index
    @param int - index of the error to return
    @return String - the specified error
    */
    public String GetErrorAt(int index)
    {
        //If the index is within the error range, return the error
        //Otherwise return an empty string
        String strToReturn = "";
        // An index out of range, including a negative one, gives "" instead of throwing.
        if(index < m_errors.size() && index >=0)
            strToReturn = (String)m_errors.elementAt(index);
        return strToReturn;
    }

    /**
    gets the number of warnings
    @return int the number of warnings
    */
    public int GetWarningCount()
    {
        return m_warnings.size();
    }

    /**
    initializes the GetWarning process
    */
    public void InitGetWarnig()
    {
        m_WarningIndex = 0;
    }

    /**
    gets the next warning following the last GetWarning call
    throws NoMoreDataException if has Hit the Warning's list end
    @return String A human readable warning string
    */
    public String GetNextWarning() throws reject
    {
        //If we have more warnings still, return the next one
        if(m_WarningIndex < m_warnings.size())
            return (String)m_warnings.elementAt(m_WarningIndex++);

        //If no more, set warning index to 0 (so we begin at warning 0 and throw exception
        m_WarningIndex = 0;
        //If we have exhausted the supply of warning messages, report that fact.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(13,"Call made to GetNextWarning() in Java Connector OneWorldInterface class " +
                "without any warnings left to retrieve.",null,null,null);
        }
        // An exception should be thrown under this condition.
        throw new NoMoreDataException("Out of warning messages in OneWorldInterface object.");
    }

    /**
    gets the warning at the specified index
    @param int - index of the warning to return
    @return String - the specified warning
    */
    public String GetWarningAt(int index)
    {
        //If the index is within the warning range, return the warning
        //Otherwise return an empty string
        String strToReturn = "";
        // An index out of range gives "" instead of throwing.
        if(index < m_warnings.size() && index >=0)
            strToReturn = (String)m_warnings.elementAt(index);
        return strToReturn;
    }

    /**
    Determine if this transaction will be in manual commit or auto commit.
    @return boolean true for manual commit transaction and false for auto commit one.
    */
    public boolean inManualCommit()
    {
        return m_bManual;
    }

    /**
    * Check if this business function for the OneWorldInterface object is using TranContext to run
    * @return boolean true if the OneWorld Connector Interface has using a TranContext, or false if OneWorld Connector interface is NOT using TranContext
    */
    public boolean useOWInterfaceTx()
    {
        return m_OWInterfaceTransContext!=null;
    }

    /**
    * Check if this transaction has been prepared for commit or not yet
    * @return boolean true if the transaction has been prepared. false otherwise.
    */
    public boolean alreadyPrepared()
    {
        return m_bPrepared;
    }
    /**
     Commit method for OneWorldInterface objects.  This will call the
     commit() function on the transaction context instance of the object.
     You must call it for any manual commit transaction.
   */
    public void Commit() throws reject
    {
        try
        {
            // If this is not a manual mode,
            //    just return since there is nothing to commit
            if (!inManualCommit())
            {
                // In auto-commit mode, or before any manual transaction, this returns without
                // error. The same is true of Rollback() and PrepareToCommit().
                return;
            }
            // If this is a manual mode tranction context,
            //     the prepareToCommit() must be called before the client calling the commit()
            //      This is 2-phase commit
            if (!alreadyPrepared())
            {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(13, "Call made to Commit() method in Java Connector OneWorldInterface class.  " +
                        "Must call PrepareToCommit() before Commit().",null,null,null);
                }
                // If  the transaction has not been prepared yet for commit, throw an exception
                throw new InvalidMethodCallException("Must call PrepareToCommit() before Commit() in OneWorldInterface.");
            }
            // Commit the transaction
            m_OWInterfaceTransContext.commit();
            // The context is freed and the reference cleared, so useOWInterfaceTx() becomes
            // false and later ExecuteBSFN calls run in auto commit until BeginTransaction.
            m_OWInterfaceTransContext.free();   // Free the transaction context
            m_OWInterfaceTransContext = null;
            m_bPrepared = false;
            // Clearing m_bManual makes any further Commit(), Rollback() or PrepareToCommit() a
            // no-op until the next manual BeginTransaction.
            m_bManual = false;
        }
        catch (CallObjectException coe)
        {
            reject e = CallObjectExceptionHandler.handle(coe);
            // Recoverable failures are logged only at debug level and then rethrown. All others
            // are logged as severe. In both cases the transaction flags stay as they were.
            if (e instanceof RecoverableException) {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(13, "EXCEPTION: ",(Object[])null,null,coe);
                }
                throw e;
            } else {
                StringBuffer tmp = new StringBuffer(
                    "EXCEPTION: " + e + "  while trying to Commit() a manual commit transaction.");
                sE1Logger.severe(13,tmp.toString(),(Object[])null,null,e);
                throw e;
            }
        }
    }

    /**
    Rollback method for OneWorldInterface objects.  This will call the
    rollback() function on the transaction context.  You must call this
    function for any manual commit transaction.
    */
    public void Rollback() throws reject
    {
        try
        {
            // If this is not a manual mode,
            //    just return since there is nothing to rollback
            if (!inManualCommit())
            {
                return;
            }
            // If this is a manual mode tranction context, rollback the transaction
            m_OWInterfaceTransContext.rollback();
            m_OWInterfaceTransContext.free();   // Free the transaction context
            m_OWInterfaceTransContext = null;
            m_bPrepared = false;
            m_bManual = false;
        }
        catch (CallObjectException coe)
        {
            reject e = CallObjectExceptionHandler.handle(coe);
            if (e instanceof RecoverableException) {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(13, "EXCEPTION: ",(Object[])null,null,coe);
                }
                throw e;
            } else {
                StringBuffer tmp = new StringBuffer(
                    "EXCEPTION: " + e + "  while trying to Rollback() a manual commit transaction.");
                sE1Logger.severe(13,tmp.toString(),(Object[])null,null,e);
                throw e;
            }
        }
    }

    /**
     PrepareToCommit method for the manual mode transaction.
    */
    public void PrepareToCommit() throws reject
    {
        try
        {
            // If this is not a manual mode,
            //    just return since there is nothing to prepareToCommit
            if (!inManualCommit())
            {
                return;
            }
            // If this is a manual mode tranction context, prepare the transaction to be committed
            m_OWInterfaceTransContext.prepareToCommit();
            // The flag is set only after prepareToCommit() returns. If it throws, Commit() keeps
            // refusing.
            m_bPrepared = true;
        }
        catch (CallObjectException coe)
        {
            reject e = CallObjectExceptionHandler.handle(coe);
            if (e instanceof RecoverableException) {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(13, "EXCEPTION: ",(Object[])null,null,coe);
                }
                throw e;
            } else {
                StringBuffer tmp = new StringBuffer("EXCEPTION: " + e + "  while trying to PrepareToCommit() ");
                tmp.append("a manual commit transaction.");
                sE1Logger.severe(13,tmp.toString(),(Object[])null,null,e);
                throw e;
            }
        }
    }

    /**
     Set the code page of the OneWorldInterface class.
     The code page is set on each CallObject executed by ExecuteBSFN.
     */
    public static void setCodePage(String s)
    {
        // The field is static, so this changes the code page for every instance on later
        // ExecuteBSFN calls. Values other than the four listed leave the current code page
        // unchanged. A null argument throws NullPointerException.
        if(s.equals("932"))
        {
            codepage = "J";
        }
        else if(s.equals("936"))
        {
             codepage = "CS";
        }
        else  if(s.equals("950"))
        {
             codepage = "CT";
        }
         else  if(s.equals("949"))
        {
             codepage = "KO";
        }
    }

    /**
     Start a transaction
     This should be called by the client either directly or indirectly before calling the executeBSFN method if he/she wants
     to group certain number of BSFNs in the same transaction
     Parameters:
     1. int sessIndex : Supply session
     */
    public void BeginTransaction(Connector c, int sessIndex)
    {
        // By default, the transaction is created in manual commit mode
        BeginTransaction(c, sessIndex, true);
    }

   /**
    Start a transaction
    This should be called by the client either directly or indirectly before calling the executeBSFN method if he/she wants
    to group certain number of BSFNs in the same transaction
    Parameters:
    1. int sessIndex : Supply session
    2. boolean bManual : indicate if this is a manual commit transaction or an auto commit one.
    */
    public void BeginTransaction(Connector c, int sessIndex, boolean bManual)
    {
        //Obtain the user session - supplies the user environment for the transaction context
        UserSession oUSession = c.getUserSession(sessIndex);
        // Starting a new transaction replaces any earlier context without committing it; the
        // earlier context is freed first. From now on, every ExecuteBSFN on this object uses the
        // new context until Commit() or Rollback() completes.
        m_bManual = bManual;
        if (m_OWInterfaceTransContext != null)
        {
            m_OWInterfaceTransContext.free();
        }
        // bManual is passed to the context as well as stored. The stored flag decides whether
        // Commit(), Rollback() and PrepareToCommit() do anything.
        m_OWInterfaceTransContext = new RemoteTranContext(oUSession.getUserEnv(), "CORBA server", bManual);
    }

    /**
    Execute the business function with the given arguments (described in the DataStructure). First will check that the
    user is logged in and the inbound usersession has not been timed out, then uses the started transaction if any,
    instantiates CallObject and executes it, parses the CallObjectErrorList and copies
    the info of this errorlist into the internal Vectors, and depending on the condition of the errorlist return's
    0 or 1 or 2.
    */
    public int ExecuteBSFN(String functionName, int sessIndex, DSInterface ds, Connector c) throws reject
    {
        int returnCode = 0;

        // The login check comes first, so no session state or behavior object is changed for a
        // caller who is not logged in.
        if(!c.IsLoggedIn(sessIndex))
        {
            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer("Call made to ExecuteBSFN method for business function: ");
                tmp.append(functionName);
                tmp.append("  in Java Connector OneWorldInterface class ");
                tmp.append("without user being currently logged in to OneWorld.");
                sE1Logger.debug(13, tmp.toString(), null, null, null);
            }
            throw new NotLoggedInException("Cannot execute business function because " +
                                                            "user is not currently logged in to OneWorld.");
        }

        // The timeout check comes after the login check. getUserSession is called here, and again
        // below, on a session already known to be logged in.
        if (c.getUserSession(sessIndex).isInboundTimedout()) {
            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer("Call made to ExecuteBSFN method for business function: ");
                tmp.append(functionName);
                tmp.append("  in Java Connector OneWorldInterface class ");
                tmp.append("because your inbound usersession has been timed out. ");
                tmp.append("You need to relog into OneWorld");
                sE1Logger.debug(13, tmp.toString(), null, null, null);
            }

            throw new NotLoggedInException("Cannot execute business function because " +
                "your inbound usersession has been timed out." +
                "You need to relog into OneWorld");
        }
        //Otherwise go ahead with bsfn call

        //Declare a CallObject
        CallObject oCallObject = null;

        UserSession oUSession = c.getUserSession(sessIndex);

        // The behavior's user name is refreshed on every call, so one instance can serve different
        // sessions in turn.
        bhvrCom.setUserName(oUSession.getUserName());

        String bsfnName = functionName;

        /*
        implements "bsfnName:moduleName" syntax
           which parses out the module name
           to be passed to the CallObject
        */
        int index = bsfnName.indexOf(':');
         CallObjectErrorList returnVal =null;
        if(index == -1)
        {
            //If a transaction has been started,
              //Run the call using m_OWInterfaceTransContext
            if (useOWInterfaceTx())
            {
                    // With an open transaction, the BSFN runs in m_OWInterfaceTransContext, and
                    // the session is switched to commit mode true. The changes then wait for
                    // Commit() or Rollback() on this object.
                    oCallObject = new CallObject(oUSession.getUserEnv(), m_OWInterfaceTransContext, bhvrCom, bsfnName,
                        "", bsfnName, ds, oUSession.GetDefaultContext());
                    oUSession.setCommitMode(true);
            }
            else
            {
                //////// Otherwise, run as a single auto commit bsfn  ///////////
                oCallObject = new CallObject(oUSession.getUserEnv(), oUSession.GetDefaultContext(), bhvrCom, bsfnName,
                    "", bsfnName, ds, oUSession.GetDefaultContext());
                oUSession.setCommitMode(false);
            }

            oCallObject.setCodePage(codepage);

            /* Execute the CallObject & get the error list returned by the server*/
            try
            {
                // Indexes and lists are reset before execute(), so that
                // GetNextError/GetNextWarning restart at item 0 for this call. The reset happens
                // even if execute() then throws.
                m_ErrorIndex = 0;
                m_WarningIndex = 0;

                m_errors.removeAllElements();
                m_warnings.removeAllElements();

                returnVal = oCallObject.execute();

            }
            catch(CallObjectException coe)
            {
                // The stack trace is printed for every failure, whether or not it is recoverable.
                // Recoverable failures are logged only at debug level; others are logged as
                // severe.
                coe.printStackTrace();
                reject re = CallObjectExceptionHandler.handle(coe);
                if (re instanceof RecoverableException) {
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(13, "EXCEPTION: ", (Object[])null, null, coe);
                    }
                    throw re;
                } else {
                    StringBuffer tmp = new StringBuffer("EXCEPTION: " + re );
                    tmp.append("  while trying to execute business function: ");
                    tmp.append(bsfnName);
                    sE1Logger.severe(13,tmp.toString(),(Object[])null,null,re);
                    throw re;
                }
            }

        }
        else
        {
           // Everything after the first ':' is the module name and everything before it is the
           // function name. With "Fn:Mod", "Mod" becomes the module. With "Fn:", the module name
           // is empty. m_moduleName is kept on the instance and is only overwritten when a later
           // name contains ':'.
           m_moduleName = bsfnName.substring(index+1);
           bsfnName = bsfnName.substring(0, index);

             //If a transaction has been started,
              //Run the call using m_OWInterfaceTransContext
            if (useOWInterfaceTx())
            {
                     oCallObject = new CallObject(oUSession.getUserEnv(), m_OWInterfaceTransContext, bhvrCom, bsfnName,
                        "", m_moduleName, ds, oUSession.GetDefaultContext());
                    oUSession.setCommitMode(true);
            }
            else
            //////// Otherwise, run as a single auto commit bsfn  ///////////
            {

                oCallObject = new CallObject(oUSession.getUserEnv(), oUSession.GetDefaultContext(), bhvrCom, bsfnName,
                    "", m_moduleName, ds, oUSession.GetDefaultContext());
                oUSession.setCommitMode(false);
            }

            oCallObject.setCodePage(codepage);

//////Executes the CallObject & get the error list returned by the server/////////
            try
            {
                m_ErrorIndex = 0;
                m_WarningIndex = 0;

                m_errors.removeAllElements();
                m_warnings.removeAllElements();

                returnVal = oCallObject.execute();
            }
            catch(CallObjectException coe)
            {
                coe.printStackTrace();
                reject re = CallObjectExceptionHandler.handle(coe);
                if (re instanceof RecoverableException) {
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(13, "EXCEPTION: ", (Object[])null, null, coe);
                    }
                    throw re;
                } else {
                    StringBuffer tmp = new StringBuffer("EXCEPTION: " + re + " while trying to execute business function: ");
                    tmp.append(bsfnName);
                    sE1Logger.severe(13,tmp.toString(),(Object[])null,null,coe);
                    throw re;
                }
            }
        }

        // The lists were emptied before execute(), so after this call they hold only items from
        // this run. A failed execute() throws before this point and leaves both lists empty.
        if(returnVal.hasError())
        {
          for(int i = 0; i < returnVal.length(); i++)
          {
            CallObjectErrorItem oErrorItem = returnVal.getItem(i);

            Method method = null;
            Object[] params = null;

//          Get ready to call getFieldName(String) method on DSInterface
            Class[] paramsClass = new Class[1];
            try {
                paramsClass[0] = Class.forName("java.lang.String") ;
            } catch (java.lang.ClassNotFoundException cnfe) {
                StringBuffer tmp = new StringBuffer("EXCEPTION: ");
                tmp.append(cnfe);
                tmp.append(".  Could not find java.lang.String class");
                tmp.append(" while executing business function ");
                tmp.append(bsfnName);
                tmp.append("  within Java Connector.");
                sE1Logger.severe(13,tmp.toString(), (Object[])null, null, cnfe);
                throw new FatalException("Cannot find java.lang.String class in JVM!", cnfe);
            }

//          Obtain the getFieldName(String) method from the supplied DSInterface
            try {
              // getDeclaredMethod finds only methods declared on the concrete class of ds, not
              // inherited ones. A data structure that inherits getFieldName fails here with
              // FatalException. This lookup is repeated for every error item, even though it does
              // not depend on the item.
              method = ds.getClass().getDeclaredMethod("getFieldName", paramsClass);
            } catch (java.lang.NoSuchMethodException nsme) {
                StringBuffer tmp = new StringBuffer("EXCEPTION: ");
                tmp.append(nsme);
                tmp.append("  Could not find getFieldName method in ");
                tmp.append(ds.getClass());
                tmp.append(" class");
                tmp.append("  while executing business function ");
                tmp.append(bsfnName);
                tmp.append("  in Java Connector.");
                sE1Logger.severe(13,tmp.toString(), (Object[])null, null, nsme);
                throw new FatalException("No getFieldName method in " + ds.getClass()  + " class.", nsme);
            }

            params = new Object[1];
            // The error ID is passed as its decimal string, because getFieldName takes a String.
            params[0] = (new Integer(oErrorItem.getErrorID())).toString();

//              Actually invoke the getFieldName(String) method
            String fieldName = null;
            try {
                fieldName = (String)method.invoke(ds, params);
            } catch (java.lang.IllegalAccessException iae) {
                StringBuffer tmp = new StringBuffer("EXCEPTION: ");
                tmp.append(iae);
                tmp.append(". ");
                tmp.append("Cannot access the ");
                tmp.append(ds.getClass());
                tmp.append(" class, either ");
                tmp.append("because the class is not public and in another package ");
                tmp.append("or because there is no zero-argument constructor for the class.");
                sE1Logger.severe(13,tmp.toString(), (Object[])null, null, iae);
                throw new FatalException(tmp.toString(), iae);
            } catch (java.lang.IllegalArgumentException iae) {
                StringBuffer tmp = new StringBuffer("EXCEPTION: ");
                tmp.append(iae);
                tmp.append(". ");
                tmp.append("IllegalArgumentException while invoking method ");
                tmp.append("getFieldName for class: ");
                tmp.append(ds.getClass());
                tmp.append(" using argument: ");
                tmp.append(params[0].toString());
                tmp.append(".");
                sE1Logger.severe(13,tmp.toString(), (Object[])null, null, iae);
                throw new FatalException(tmp.toString(), iae);
            } catch (java.lang.reflect.InvocationTargetException ite) {
                StringBuffer tmp = new StringBuffer("EXCEPTION: ");
                tmp.append(ite);
                tmp.append(". ");
                tmp.append("Exception: ");
                tmp.append(ite.getTargetException().toString());
                tmp.append(" thrown by method getFieldName for class: ");
                tmp.append(ds.getClass());
                tmp.append(" using argument: ");
                tmp.append(params[0].toString());
                tmp.append(".");
                sE1Logger.severe(13,tmp.toString(), (Object[])null, null, ite);
                throw new FatalException(tmp.toString(), ite);
            }

            // Only level 1 counts as an error. Every other level, including any unexpected value,
            // is filed as a warning, so GetErrorCount() stays 0 for such items.
            if(oErrorItem.getErrorLevel() == 1)
            {
                String subTxt = oErrorItem.getSubText();
                String desc = oErrorItem.getAlphaDescription();
                // Substitution is skipped when either string is empty, and the description then
                // goes into the message as it is.
                if(subTxt.length() != 0 && desc.length() != 0)
                {
                    // The sub-text is split on '|', and token j replaces the placeholder "&" +
                    // (j+1) in the description. For example, sub-text "A|B" with description "&1
                    // is not &2" gives "A is not B". Empty tokens are skipped by StringTokenizer,
                    // so "A||B" fills only &1 and &2.
                    StringTokenizer st = new StringTokenizer(subTxt, "|");
                    int cnt = st.countTokens();
                    String text = "";
                    for(int j = 0; j < cnt; j++)
                    {
                        String str = "&" + (j+1);
                        text = st.nextToken();
                        desc = Statics.replace(desc, str, text);
                    }
                }
                StringBuffer tmp = new StringBuffer("Error-");
                tmp.append(bsfnName).append("-").append(fieldName);
                tmp.append("-").append(oErrorItem.getDDItem());
                tmp.append("-").append(desc);
                String t = tmp.toString();
                m_errors.addElement(t);
            }
            else
            {
                String subTxt = oErrorItem.getSubText();
                String desc = oErrorItem.getAlphaDescription();
                if(subTxt.length() != 0 && desc.length() != 0)
                {
                    StringTokenizer st = new StringTokenizer(subTxt, "|");
                    int cnt = st.countTokens();
                    String text = "";
                    for(int j = 0; j < cnt; j++)
                    {
                        String str = "&" + (j+1);
                        text = st.nextToken();
                        desc = Statics.replace(desc, str, text);
                    }
                }
                StringBuffer tmp = new StringBuffer("Warning-");
                // Warnings carry the raw error ID in the field slot, where errors carry the name
                // resolved through getFieldName. Parsers of these strings must allow for both
                // forms.
                tmp.append(bsfnName).append("-").append(oErrorItem.getErrorID());
                tmp.append("-").append(oErrorItem.getDDItem());
                tmp.append("-").append(desc);
                String t = tmp.toString();
                m_warnings.addElement(t);
            }
          }
        // Any error item at level 1 makes the result 2, even when warnings were also returned; a
        // list that holds only warnings gives 1. The BSFN error code is checked only when the list
        // has no errors, so a non-zero code with a warning-only list still returns 1.
        if(m_errors.size() > 0)
            returnCode = 2;
        else
            returnCode = 1;
        }
        else if(returnVal.getBSFNErrorCode() != 0)
            returnCode = 2;
        else
            returnCode = 0;

        return returnCode;
    }


     // Connector BehaviorCom methods for behavior instantiation

    public int getBOBMode() {
        return bhvrCom.getBOBMode();
    }
    public void setBOBMode(int bhvrMode) {
        bhvrCom.setBOBMode(bhvrMode);
    }

    public String getAppName() {
        return bhvrCom.getAppName();
    }
    public void setAppName(String clientAppName) {
        bhvrCom.setAppName(clientAppName);
    }

    public String getUserName() {
        return bhvrCom.getUserName();
    }
    public void setUserName(String userName) {
        bhvrCom.setUserName(userName);
    }

    public boolean getDatabaseChanged() {
        return bhvrCom.getDatabaseChanged();
    }
    public void setDatabaseChanged(boolean databaseChanged) {
        bhvrCom.setDatabaseChanged(databaseChanged);
    }

    public void setClientID(int clientID) {
        bhvrCom.setClientID(clientID);
    }
    public int getClientID() {
        return bhvrCom.getClientID();
    }

    public void setClientIP(int clientIP) {
        bhvrCom.setClientIP(clientIP);
    }
    public int getClientIP() {
        return bhvrCom.getClientIP();
    }

    public void setClientPort(short clientPort) {
        bhvrCom.setClientPort(clientPort);
    }
    public short getClientPort() {
        return bhvrCom.getClientPort();
    }

    public int getXAPIFieldCount() {
        return bhvrCom.getXAPIFieldCount();
    }

    public void setErrorCount(int errorCount) {
        bhvrCom.setErrorCount(errorCount);
    }
    /**
     * This returns the behavior object's counter, which is separate from GetErrorCount() and from
     * the error list filled by ExecuteBSFN.
     */
    public int getErrorCount() {
        return bhvrCom.getErrorCount();
    }

    public void setWarnCount(int warnCount) {
        bhvrCom.setWarnCount(warnCount);
    }
    public int getWarnCount() {
        return bhvrCom.getWarnCount();
    }

    public void setVersion(String version) {
        bhvrCom.setVersion(version);
    }
    public String getVersion() {
        return bhvrCom.getVersion();
    }
}
