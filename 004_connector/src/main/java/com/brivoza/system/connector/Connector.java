/*
 * Client entry point that wires up server access and hands out business objects. The constructor
 * reads the host, port and code page, installs a host-address provider in CallObject, resolves
 * naming and the repository through Factory, and starts the reliable protocol receiver. Login,
 * Logoff, IsLoggedIn and Shutdown delegate to the dynamic Connector. CreateBusinessObject needs a
 * logged-in session and dispatches on the library prefix before "::". executeXMLRequest sends XML
 * straight to the configured host and port; checked failures become FatalException or
 * ConnectorInstantiationException.
 */
package com.brivoza.system.connector;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.InvalidSessionException;
import com.brivoza.system.connector.dynamic.ServerFailureException;
import com.brivoza.system.connector.events.EventSource;
import com.brivoza.system.connector.events.ReliableProtocolReceiver;
import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.OCMInterface;
import com.brivoza.system.kernel.OCMInterfaceImpl;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.xml.XMLRequest;

import java.io.IOException;

public class Connector {
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(Connector.class.getName());
  /**
   * Static, so it is shared by all Connector instances; it is created on the first "Events"
   * request and keeps a reference to the Connector that asked first.
   */
  private static EventSource m_EventSrcObj = null;
  private String hostname;
  private int port;
  private static final String DEFAULT_ROLE = "*ALL";
  /**
   * Obtained from the dynamic Connector's getInstance; every session call on this class delegates
   * to it.
   */
  private com.brivoza.system.connector.dynamic.Connector dynConn;
  private BusinessObjectRepository mBOR = null;

  /**
   * This constructor will use the Factory class to request objects from the
   * default group.
   */
  public Connector() {
    this(Factory.DEFAULT_GROUP_KEY);
  }

  /**
   * Create an instance of the Java Connector.
   *
   * @param key as GroupKey
   */
  public Connector(GroupKey key) {

    dynConn = com.brivoza.system.connector.dynamic.Connector.getInstance();

	// hostname has no default, so a missing entry leaves it null; port defaults to "0". Either
	// case makes the check below throw.
	hostname = JdeProperty.getProperty("INTEROP", "enterpriseServer",null);
	String portnumber = JdeProperty.getProperty("INTEROP", "port","0");
	String codePage = JdeProperty.getProperty("SERVER", "codePage","1252");

    // A non-numeric port makes parseInt throw NumberFormatException here, before the hostname and
    // port check.
    port = Integer.parseInt(portnumber);
    // The code page, "1252" by default, is set through a static call before the check, so even a
    // failed construction changes it.
    com.brivoza.system.connector.OneWorldInterface.setCodePage(codePage);

    if ((hostname == null) || (port == 0)) {
      System.out.println("hostname or portnumber is not set up in INI file");
      sE1Logger.severe(
        13, "Hostname or portnumber is not set up in INI file.", null, null, null);
      throw new ConnectorInstantiationException(new FatalException(
          "Hostname or portnumber is not set up in INI file."));
    }

    OCMInterface ocmi;
    // OCMEnabled defaults to true when the INI entry is absent.
    if (JdeProperty.getProperty("OCM", "OCMEnabled", true))
    {
	    ocmi = new OCMInterfaceImpl();
	    if (sE1Logger.isDebug())
      {
        sE1Logger.debug(13, "OCM enabled", null, null, null);
      }
    }
    else
    {
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(13, "OCM disabled", null, null, null);
      }
      // Without OCM every request goes to the configured host and port.
      final HAP hap = new HAP(hostname, port);
      // The fixed provider returns the same HAP for primary and secondary lookups, whatever the
      // user, data source or debug method.
      ocmi = new OCMInterface() {
                    @Override
          public HAP getHAP(UserEnv env,
                            String datasource,
                            String debugMethod) {
            return hap;
          }

                    @Override
          public HAP getSecondaryHAP(UserEnv env,
                                     String datasource,
                                     String debugMethod) {
            return hap;
          }
      };
    }
    // installOCM is a static call, so the provider is installed on CallObject, not held by this
    // instance.
    CallObject.installOCM(ocmi);


    try {
      Factory.resolve(key, new ObjectKey(JavaBusinessObjectName.class, BusinessObjectName.class));

      // The repository handles every library prefix other than Connector, CORBA and Events in
      // CreateBusinessObject.
      mBOR = (BusinessObjectRepository)Factory.resolve(key, new ObjectKey(BusinessObjectRepository.class));
    } catch (Factory.FactoryException e) {
      sE1Logger.severe(13, e + " thrown inside Java Connector constructor.", null, null, e);
      // The Factory error is passed as the cause; read it back with getError.
      throw new ConnectorInstantiationException(e.getError());
    }

    // The receiver is initialized last, only after configuration and Factory resolution have
    // succeeded.
    ReliableProtocolReceiver.getReliableProtocolReceiver().init();
  }

  /**
   * @param userid as String
   * @param password as String
   * @param environment as String
   * @param role as String
   * @return int
   * @throws reject
   */
  public int Login(String userid, String password, String environment, String role) throws reject {
    try {
      // Any exception from login, ServerFailureException or otherwise, is rethrown as
      // FatalException with the original as its cause.
      return dynConn.login(userid, password, environment, role);
    } catch (ServerFailureException e) {
      throw new FatalException(e.getMessage(), e);
    } catch (Exception e) {
      throw new FatalException(e.getMessage(), e);
    }
  }

  /**
   * @param userid     as String
   * @param password   as String
   * @param environment  as String
   * @return int
   * @throws reject
   */
  public int Login(String userid, String password, String environment) throws reject {
    // Without a role argument, the role "*ALL" is used.
    return Login(userid, password, environment, DEFAULT_ROLE);
  }

  /**
   * @param sessionId as int
   */
  public void Logoff(int sessionId) {
    dynConn.logoff(sessionId);
  }

  public void Shutdown() {
    dynConn.shutDown();
  }

  /**
   * @param sessionId as int
   * @return boolean
   */
  public boolean IsLoggedIn(int sessionId) {
    return dynConn.isLoggedIn(sessionId);
  }

  /**
   * @param boName as String
   * @param sessionId as int
   * @return Object
   * @throws reject
   */
  public Object CreateBusinessObject(String boName, int sessionId) throws
      reject {
    Object tmpObject = null;

    // The session is checked before the name is parsed, so an unknown session always gets
    // NotLoggedInException.
    if (!this.IsLoggedIn(sessionId)) {
      if (sE1Logger.isDebug()) {
        sE1Logger.debug(13,
                        "Call made to CreateBusinessObject method in Java Connector Connector class without user being currently logged in to OneWorld",
                        null, null, null);
      }
      throw new
          NotLoggedInException(
              "You must call the Login method before trying to create any OneWorld objects.");
    }

    try {
      // For "CORBA::Foo", libName is "CORBA" and shortBO is "Foo", giving class
      // com.brivoza.system.corba.FooImpl. A name without "::" makes indexOf return -1 and
      // substring throws StringIndexOutOfBoundsException, which none of the handlers here catch.
      String libName = boName.substring(0, boName.indexOf("::"));

      // Library prefixes are compared ignoring case, so "connector::X" and "CONNECTOR::X" behave
      // the same.
      if (libName.equalsIgnoreCase("Connector")) {

        String shortBO = boName.substring(boName.indexOf("::") + 2);

        // "Connector::X" loads com.brivoza.system.connector.X, and "CORBA::X" loads
        // com.brivoza.system.corba.XImpl.
        tmpObject = (Class.forName("com.brivoza.system.connector." + shortBO)).
            newInstance();
      } else if (libName.equalsIgnoreCase("CORBA")) {
        String shortBO = boName.substring(boName.indexOf("::") + 2);
        tmpObject = (Class.forName("com.brivoza.system.corba." + shortBO +
                                   "Impl")).newInstance();
      } else if (libName.equalsIgnoreCase("Events")) {
        // The event source is shared by all callers.
		if (null == m_EventSrcObj)
			m_EventSrcObj = new EventSource(this);
		// Returns at once with the shared EventSource; later "Events" requests get the same
		// object.
		return (Object)m_EventSrcObj;
      } else {
        // The environment comes from the session's user environment, so the repository can refuse
        // a wrapper that is incompatible with it, which is reported as IncompatibleEnvironment
        // below.
        String environment =
            getUserSession(sessionId).getUserEnv().getEnvironmentName();

        tmpObject = mBOR.newInstance(environment, boName);
      }
    } catch (java.lang.ClassNotFoundException e) {
      String FULLSTOP = ".  ";
      String CLASSNOTFOUND_ERROR =
          "EXCEPTION: " + e + FULLSTOP +
          "The class: " + boName + " cannot be found.\n" +
          "Check your classpath for the location of this object.";
      sE1Logger.severe(13, CLASSNOTFOUND_ERROR, null, null, e);
      throw new FatalException(CLASSNOTFOUND_ERROR, e);
    }

    catch (java.lang.InstantiationException e) {
      String FULLSTOP = ".  ";
      String INSTANTIATION_ERROR =
          "EXCEPTION: " + e + FULLSTOP +
          "Cannot create an instance of an " + boName +
          " class because it is an interface or abstract class.";
      sE1Logger.severe(13, INSTANTIATION_ERROR, null, null, e);
      throw new FatalException(INSTANTIATION_ERROR, e);
    }
    catch (java.lang.IllegalAccessException e) {
      String FULLSTOP = ".  ";
      String ILLEGALACCESS_ERROR =
          "EXCEPTION: " + e + FULLSTOP +
          "Cannot access the " + boName + " class, either " +
          "because the class is not public and in another package " +
          "or because there is no zero-argument constructor for the class.";
      sE1Logger.severe(13, ILLEGALACCESS_ERROR, null, null, e);
      throw new FatalException(ILLEGALACCESS_ERROR, e);
    }
    catch (BusinessObjectRepository.IncompatibleEnvironment e) {
      // This failure points the user to CheckVer, which records per-environment compatibility in
      // the wrapper jar.
      String FULLSTOP = ".  ";
      String INCOMPATIBLE_OBJECT =
          "EXCEPTION: " + e + FULLSTOP +
          "Either regenerate business function wrapper for " +
          "object: " + boName + " or " +
          "run CheckVer to synchronize your current OneWorld " +
          "environment with the business function wrapper.";
      sE1Logger.severe(13, INCOMPATIBLE_OBJECT, null, null, e);
      throw new FatalException("Incompatible OneWorld environment for object " +
                               boName, e);
    }
    return tmpObject;
  }

  /**
   *
   * @param sessionId int
   * @return UserSession
   */
  public UserSession getUserSession(int sessionId) {
    // Wrap the dynamic library's UserSession in this library's UserSession.

    com.brivoza.system.connector.dynamic.UserSession dynSession;
    UserSession statUserSession;

    try {
      dynSession = dynConn.getUserSession(sessionId);
    } catch (InvalidSessionException e) {
      // An invalid session yields null instead of an exception.
      return null;
    }
    // A new wrapper is built on every call, so two calls return distinct objects for the same
    // session.
    statUserSession = new UserSession(dynSession);
    return statUserSession;
  }

  /**
   * @param xml as String
   * @return String
   * @throws reject
   */
  public String executeXMLRequest(String xml) throws reject {
    try {
      // A new XMLRequest is built for each call and goes straight to the INI host and port,
      // independent of the OCM provider installed by the constructor.
      return new com.brivoza.system.xml.XMLRequest(hostname, port, xml).
          execute();
    } catch (IOException ioe) {
      String FULLSTOP = ".  ";
      String XMLREQUEST_ERROR =
          "EXCEPTION: " + ioe + FULLSTOP +
          "Exception occurred while trying to send XML document " +
          "through Java Connector on " +
          " host: " + hostname + " port: " + port;
      sE1Logger.severe(13, XMLREQUEST_ERROR, null, null, ioe);

      throw new FatalException("JDENET exception while trying to send XML document", ioe);
    }
  }

  /**
   * @param xml as byte[]
   * @return String
   * @throws reject
   */
  public String executeXMLRequest(byte[] xml) throws reject {
    // Same as the String overload, but the document is passed as raw bytes.
    try {
      return new com.brivoza.system.xml.XMLRequest(hostname, port, xml).
          execute();
    } catch (IOException ioe) {
      String FULLSTOP = ".  ";
      String XMLREQUEST_ERROR =
          "EXCEPTION: " + ioe + FULLSTOP +
          "Exception occurred while trying to send XML document " +
          "through Java Connector on " +
          " host: " + hostname + " port: " + port;
      sE1Logger.severe(13, XMLREQUEST_ERROR, null, null, ioe);

      throw new FatalException("JDENET exception while trying to send XML document", ioe);
    }
  }

  /**
   * Unchecked, so the constructor can throw it without declaring it.
   */
  public static class ConnectorInstantiationException extends RuntimeException
  {
     protected Throwable mError = null;

     public ConnectorInstantiationException()
     {
       super();
     }

     public ConnectorInstantiationException(Throwable cause)
     {
       // The cause is kept only in mError; Throwable's own cause is not set, so getCause returns
       // null and callers must use getError.
       this.mError = cause;
     }

     public Throwable getError()
     {
       return mError;
     }
  }
}
