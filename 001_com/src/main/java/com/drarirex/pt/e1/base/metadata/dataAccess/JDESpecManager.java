package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.EnumBase;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/**
 * JDESpecManager is a singleton class that connects to
 * and obtains JDESpecRepositories.
 */
public class JDESpecManager
{
 /* **********************************************************************
  * Logging
  **********************************************************************/
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(JDESpecManager.class.getName());

 /* **********************************************************************
  * Protected and private member variables.
  **********************************************************************/

  /**
   * Reference to the class representing the JDESpecRepository
   * implementation.
   */
   private static final Class SPECDBREPOSITORYIMPLCLASS;
   /**
    * Every repository class reference is resolved once, in the static block, and is never reloaded
    * afterwards.
    */
   private static final Class SPECFILEREPOSITORYIMPLCLASS;

   private static final Class SPECUTILITYCLASS;

  /**
   * Class Object representation of the arguments passed to
   * the JDESpecRepository constructor.
   */
   private static final Class [] CONNECTTOLOCALARGSCLASS = {UserLoginInfo.class};
   /**
    * Element 0 holds the Session class, or null if that class could not be loaded; the connect
    * methods that take a session test that element before using it.
    */
   private static final Class[] CONNECTTOLOCAL_SESSION_ARGSCLASS;

   private static final Class [] CONNECTTOCENTRALARGSCLASS = {UserLoginInfo.class, PathCode.class};
   private static final Class[] CONNECTTOCENTRAL_SESSION_ARGSCLASS;

   private static final Class[] CONNECTTOWORKFLOWARGSCLASS = { UserLoginInfo.class, DataSource.class };
   private static final Class[] CONNECTTOWORKFLOW_SESSION_ARGSCLASS;

   private static final Class[] CONNECTTOREMOTEARGSCLASS = { UserLoginInfo.class, PackageInfo.class };
   private static final Class[] CONNECTTOREMOTE_SESSION_ARGSCLASS;

   /**
    * File-based connections take a path and an access mode and never a login or a session.
    */
   private static final Class [] CONNECTTOREMOTEFILEARGSCLASS = {String.class, AccessMode.class};

   private static final Class [] CONNECTTOREMOTETEMPFILEARGSCLASS = {String.class, String.class};

  /**
   * Singleton reference to the JDESpecManager.
   * Designed to be accessed using the getSingleton()
   * static method.
   */
   private static JDESpecManager sSingleton = new JDESpecManager();

 /* **********************************************************************
  * Static code for determining the classes (and their constructors)
  *  to use when connecting to the database or file repositories.
  **********************************************************************/

   static
   {
     /* **********************************************************************
      * Determine which JDESpecRepository implementation class to use
      * when connecting to the database.
      **********************************************************************/
      String specDBRepositoryClassName = "com.drarirex.pt.e1.metadata.dataAccess.SpecDBRepositoryImpl";

      // A missing class is logged but does not stop static initialisation; a null here later makes
      // loadSpecRepository throw SPEC_REP_LOAD_FAILED.
      Class specDBRepositoryImpl = null;
      try
      {
         specDBRepositoryImpl = Class.forName( specDBRepositoryClassName );
      }
      catch( ClassNotFoundException cnfe )
      {
         StringBuffer sb = new StringBuffer( 286 );
         sb.append( "The JDESpecRepository implementation, " );
         sb.append( specDBRepositoryClassName );
         sb.append( ", cannot be found!  Cannot access metadata!" );
         sE1Logger.severe( 25, sb.toString(), null, null, cnfe );
      }

      SPECDBREPOSITORYIMPLCLASS = specDBRepositoryImpl;

     /* **********************************************************************
      * Determine the constructor argument types to use when connecting
      * with a session object.
      **********************************************************************/
      CONNECTTOLOCAL_SESSION_ARGSCLASS     = new Class[]{null};
      // Slot 0 starts as null and is filled only if Session loads, so these arrays can be built
      // without a compile-time dependency on the Session class.
      CONNECTTOCENTRAL_SESSION_ARGSCLASS   = new Class[]{null, PathCode.class};
      CONNECTTOWORKFLOW_SESSION_ARGSCLASS  = new Class[]{null, DataSource.class};
      CONNECTTOREMOTE_SESSION_ARGSCLASS    = new Class[]{null, PackageInfo.class};
      {
      String sessionClassName = "com.brivoza.system.security.Session";
      try
      {
         Class sessionClass;
         // The Session class is loaded by name, so this class still loads when the jar that holds
         // Session is absent.
         sessionClass = Class.forName(sessionClassName);

         CONNECTTOLOCAL_SESSION_ARGSCLASS[0]    = sessionClass;
         CONNECTTOCENTRAL_SESSION_ARGSCLASS[0]  = sessionClass;
         CONNECTTOWORKFLOW_SESSION_ARGSCLASS[0] = sessionClass;
         CONNECTTOREMOTE_SESSION_ARGSCLASS[0]   = sessionClass;
      }
      catch( ClassNotFoundException cnfe )
      {
         StringBuffer sb = new StringBuffer( 286 );
         sb.append( "The E1 Session class , " );
         sb.append( sessionClassName );
         sb.append( ", cannot be found.  ");
         sb.append( "Will not be able to connect with a session.  " );
         sb.append( "Is System_JAR included in the class path?" );
         sE1Logger.warn( 25, sb.toString(), null, null, cnfe );
      }
      }

     /* **********************************************************************
      * Determine which JDESpecRepository implementation class to use
      * when connecting to the File System.
      **********************************************************************/
      String specFileRepositoryClassName = "com.drarirex.pt.e1.metadata.dataAccess.SpecFileRepositoryImpl";

      // Keeps the previously loaded class if this one cannot be found.
      Class specFileRepositoryImpl = specDBRepositoryImpl;
      // If the file class is missing, the database class is kept in its place, and file
      // connections then try to call a (String, ...) constructor on it.
      try
      {
         specFileRepositoryImpl = Class.forName( specFileRepositoryClassName );
      }
      catch( ClassNotFoundException cnfe )
      {
         StringBuffer sb = new StringBuffer( 286 );
         sb.append( "The JDESpecRepository implementation, " );
         sb.append( specFileRepositoryClassName );
         sb.append( ", cannot be found!  Cannot access metadata!" );
         sE1Logger.severe( 25, sb.toString(), null, null, cnfe );
      }

      SPECFILEREPOSITORYIMPLCLASS = specFileRepositoryImpl;


     /* **********************************************************************
      * Load the JDESPecUtilities implementation class.
      **********************************************************************/
      String utilityClassName = "com.drarirex.pt.e1.metadata.dataAccess.SpecUtilityImpl";

      // Keeps the previously loaded class if this one cannot be found.
      Class utilityImpl = specFileRepositoryImpl;
      // If the utility class is missing, the file repository class, or the database class before
      // it, is kept in its place; getSpecUtility then tries to construct that class and cast it to
      // JDESpecUtility.
      try
      {
         utilityImpl = Class.forName( utilityClassName );
      }
      catch( ClassNotFoundException cnfe )
      {
         StringBuffer sb = new StringBuffer( 286 );
         sb.append( "The JDESpec utilities implementation, " );
         sb.append( utilityClassName );
         sb.append( ", cannot be found!" );
         sE1Logger.severe( 25, sb.toString(), null, null, cnfe );
      }

      SPECUTILITYCLASS = utilityImpl;
   }

 /* **********************************************************************
  * Methods for obtaining the Singleton instance.
  **********************************************************************/

   public static JDESpecManager getSingleton()
   {
      return sSingleton;
   }

 /* ----------------------------------------------------------------------
  * Protected method for stubbing out the singleton implementation.
  *
  * This method should be used for unit testing purposes only.
  * Resetting the singleton implementation to another implementation
  * can lead to undesirable behavior.
  * ----------------------------------------------------------------------*/

  /**
   * Allows users to reset the underlying implementation to another
   * implementation.<p>
   *
   * This method should only be used for unit testing purposes.
   * Resetting the singleton to another implementation makes
   * it so that the methods defined at this layer may not deliver
   * the intended results.
   */
   protected static void setManagerStub( JDESpecManager managerStub )
   {
      if( sE1Logger.isDebug() )
      {
         sE1Logger.debug( 25, "JDESpecManager being stubbed out to : " +
            managerStub.getClass().getName(), null, null, null );
      }

      // This replaces the instance for every caller of getSingleton, with no synchronisation.
      sSingleton = managerStub;
   }

 /* ----------------------------------------------------------------------
  * Protected method for placing the singleton implementation back to
  * the real implementation class.
  *
  * This method should be used for unit testing purposes only.
  * ----------------------------------------------------------------------*/

  /**
   * Allows users to reset the singleton implementation back
   * to the real implementation. <p>
   *
   * In general, this method should only be used for unit testing purposes.
   */
   protected static void resetBackToRealImpl()
   {
      if( sE1Logger.isDebug() )
      {
         sE1Logger.debug( 25, "JDESpecManager moving back to real implementation.",
                          null, null, null );
      }

      // A fresh real manager is created; the static class references are shared and are not
      // reloaded.
      sSingleton = new JDESpecManager();
   }

 /* **********************************************************************
  * Constructors and protected methods.
  **********************************************************************/

   protected JDESpecManager()
   {
   }

 /* **********************************************************************
  * Methods for connecting to the Specs.
  **********************************************************************/

  /**
   * Connects to the local spec repository using a user session.
   * Connects directly to the database.
   *
   * @param   userSession A user session (com.brivoza.system.security.Session).
   * @return A connection to the local spec repository.
   *
   */
   public JDESpecRepository connectToLocal( Object userSession ) throws JDESpecException
   {
      // Null means Session could not be loaded during class initialisation, so no session
      // constructor can be looked up.
      if( CONNECTTOLOCAL_SESSION_ARGSCLASS[0] == null )
      {
         throw new IllegalStateException( "com.brivoza.system.security.Session could " +
            " not be loaded.  Cannot connect to specs using a session object.  Is " +
            "System_JAR.jar included in the class path?" );
      }

      // The check is made at run time because the parameter is typed Object to avoid a
      // compile-time link to Session; a null session also fails this check.
      if( !CONNECTTOLOCAL_SESSION_ARGSCLASS[0].isInstance( userSession ) )
      {
         throw new IllegalArgumentException( "The userSession object, " + userSession + ", is not " +
            "of the type, " + CONNECTTOLOCAL_SESSION_ARGSCLASS[0] );
      }

      Object [] args = {userSession};
      // Session connections share the database repository class and select its constructor by the
      // Session parameter type.
      return loadSpecRepository( CONNECTTOLOCAL_SESSION_ARGSCLASS, args, getSpecDBRepositoryImpl() );
   }

  /**
   * Connects to the local spec repository using a user login.
   * Connects directly to the database.
   *
   * @param   userLoginInfo   A valid user login.
   * @return A connection to the local spec repository.
   *
   */
   public JDESpecRepository connectToLocal( UserLoginInfo userLoginInfo ) throws JDESpecException
   {
      Object [] args = {userLoginInfo};
      return loadSpecRepository( CONNECTTOLOCALARGSCLASS, args, getSpecDBRepositoryImpl() );
   }

  /**
   * Connects to the central spec repository using the specified
   * path code.
   *
   * @param   userLoginInfo   A valid user login.
   * @param   securityServer  The path code to connect to.
   * @return A connection to the central spec repository.
   *
   */
   public JDESpecRepository connectToCentral( UserLoginInfo userLoginInfo, String securityServer )
      throws JDESpecException
   {
      // The path code is wrapped to a fixed length of 10 before it is passed to the constructor.
      Object [] args = {userLoginInfo, new PathCode(securityServer)};
      return loadSpecRepository( CONNECTTOCENTRALARGSCLASS, args, getSpecDBRepositoryImpl() );
   }

  /**
   * Connects to the central spec repository using the specified
   * path code and server session.
   *
   * @param   serverSession   A server session.
   * @param   securityServer  The path code to connect to.
   * @return A connection to the central spec repository.
   *
   */
   public JDESpecRepository connectToCentral( Object serverSession, String securityServer )
      throws JDESpecException
   {
      if( CONNECTTOCENTRAL_SESSION_ARGSCLASS[0] == null )
      {
         throw new IllegalStateException( "com.brivoza.system.security.Session could " +
            " not be loaded.  Cannot connect to specs using a session object.  Is " +
            "System_JAR.jar included in the class path?" );
      }

      if( !CONNECTTOCENTRAL_SESSION_ARGSCLASS[0].isInstance( serverSession ) )
      {
         throw new IllegalArgumentException( "The userSession object, " + serverSession + ", is not " +
            "of the type, " + CONNECTTOCENTRAL_SESSION_ARGSCLASS[0] );
      }

      Object [] args = {serverSession, new PathCode(securityServer)};
      return loadSpecRepository( CONNECTTOCENTRAL_SESSION_ARGSCLASS, args, getSpecDBRepositoryImpl() );
   }

  /**
   * Connects to the spec repository in a workflow runtime environment using the
   * specified data source.
   *
   * @param   userLoginInfo   A valid user login.
   * @param   dataSource      The data source to connect to.
   * @return A connection to the spec repository in a workflow runtime environment.
   *
   */
   public JDESpecRepository connectToWorkflow( UserLoginInfo userLoginInfo, String dataSource )
      throws JDESpecException
   {
      // The data source is wrapped to a fixed length of 30.
      Object[] args = new Object[] { userLoginInfo, new DataSource(dataSource) };
      return loadSpecRepository( CONNECTTOWORKFLOWARGSCLASS, args, getSpecDBRepositoryImpl() );
   }

  /**
   * Connects to the spec repository in a workflow runtime environment using the
   * specified device user session and data source.
   *
   * @param   deviceUserSession A user session.
   * @param   dataSource The data source to connect to.
   * @return A connection to the spec repository.
   *
   */
   public JDESpecRepository connectToWorkflow( Object deviceUserSession, String dataSource )
      throws JDESpecException
   {
      if( CONNECTTOWORKFLOW_SESSION_ARGSCLASS[0] == null )
      {
         throw new IllegalStateException( "com.brivoza.system.security.Session could " +
            " not be loaded.  Cannot connect to specs using a session object.  Is " +
            "System_JAR.jar included in the class path?" );
      }

      if( !CONNECTTOWORKFLOW_SESSION_ARGSCLASS[0].isInstance( deviceUserSession ) )
      {
         throw new IllegalArgumentException( "The userSession object, " + deviceUserSession + ", is not " +
            "of the type, " + CONNECTTOWORKFLOW_SESSION_ARGSCLASS[0] );
      }

      Object [] args = new Object[] {deviceUserSession, new DataSource(dataSource)};
      return loadSpecRepository( CONNECTTOWORKFLOW_SESSION_ARGSCLASS, args, getSpecDBRepositoryImpl() );
   }

  /**
   * Connects to the spec repository in a Remote runtime environment using the
   * specified packageInfo.
   *
   * @param   userLoginInfo   A valid user login.
   * @param   packageInfo     The package info for this application.
   * @return A connection to the spec repository.
   *
   */
   public JDESpecRepository connectToRemote( UserLoginInfo userLoginInfo, PackageInfo packageInfo )
      throws JDESpecException
   {
      Object[] args = new Object[] { userLoginInfo, packageInfo };
      return loadSpecRepository( CONNECTTOREMOTEARGSCLASS, args, getSpecDBRepositoryImpl() );
   }

  /**
   * Connects to the spec repository in a Remote runtime environment using the
   * specified device user session and packageInfo
   *
   * @param   deviceUserSession A user session.
   * @param   packageInfo The package info for this app.
   * @return A connection to the spec repository.
   *
   */
   public JDESpecRepository connectToRemote( Object deviceUserSession, PackageInfo packageInfo )
      throws JDESpecException
   {
      if( CONNECTTOREMOTE_SESSION_ARGSCLASS[0] == null )
      {
         throw new IllegalStateException( "com.brivoza.system.security.Session could " +
            " not be loaded.  Cannot connect to specs using a session object.  Is " +
            "System_JAR.jar included in the class path?" );
      }

      if( !CONNECTTOREMOTE_SESSION_ARGSCLASS[0].isInstance( deviceUserSession ) )
      {
         throw new IllegalArgumentException( "The userSession object, " + deviceUserSession + ", is not " +
            "of the type, " + CONNECTTOREMOTE_SESSION_ARGSCLASS[0] );
      }

      Object [] args = new Object[] {deviceUserSession, packageInfo};
      return loadSpecRepository( CONNECTTOREMOTE_SESSION_ARGSCLASS, args, getSpecDBRepositoryImpl() );
   }

  /**
   * Connects to the spec repositories in a Remote runtime environment using an absolute path
   * to the directory.
   *
   * @param   dirPath         A valid directory path.
   * @param   accessMode      Read vs. Write mode
   * @return A connection to the spec repository.
   *
   */
   public JDESpecRepository connectToRemoteFile( String dirPath, AccessMode accessMode )
      throws JDESpecException
   {
      Object[] args = new Object[] { dirPath, accessMode };
      // File connections use the file repository class, and the constructor is chosen by (String,
      // AccessMode).
      return loadSpecRepository( CONNECTTOREMOTEFILEARGSCLASS, args, getSpecFileRepositoryImpl() );
   }

  /**
   * Connects to a temp spec repository in a Remote runtime environment using an absolute path
   * to the directory.
   *
   * @param   dirPath         A valid directory path.
   * @param   prefix           The prefix to the file .
   * @return A connection to the spec repository.
   *
   */
   public JDESpecRepository connectToRemoteTempFile( String dirPath, String prefix) throws JDESpecException, IOException
   {
      Object[] args = new Object[] { dirPath, prefix };
      // A temp file connection selects the constructor taking two Strings on the same file
      // repository class.
      return loadSpecRepository( CONNECTTOREMOTETEMPFILEARGSCLASS, args, getSpecFileRepositoryImpl() );
   }

 /* **********************************************************************
  * Protected methods for loading the underlying class implementing the
  * spec repository.
  **********************************************************************/

  /**
   * Protected method that returns the
   * JDESpecRepository implementation class to use
   * for a connected spec repository.
   */
   protected Class getSpecRepositoryImpl() throws ClassNotFoundException
   {
      // Subclasses may override this to supply another class; the base version never actually
      // throws ClassNotFoundException.
      return SPECDBREPOSITORYIMPLCLASS;
   }

  /**
   * Returns the spec repository implementation to use to
   * connect with the database.  Wraps getSpecRepositoryImpl
   * in a JDESpecException.
   *
   * @return the database-backed spec repository class to use
   *         for obtaining spec repositories.
   *
   */
   private Class getSpecDBRepositoryImpl() throws JDESpecException
   {
      try
      {
         // The ClassNotFoundException that subclasses may throw is turned into
         // SPEC_REP_LOAD_FAILED.
         return getSpecRepositoryImpl();
      }
      catch( ClassNotFoundException e )
      {
         throw new JDESpecException( JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e );
      }
   }

  /**
   * Returns the file repository JDESpecRepository implementation to use
   * when connecting to a file repository.
   */
   protected Class getSpecFileRepositoryImpl() throws JDESpecException
   {
      return SPECFILEREPOSITORYIMPLCLASS;
   }

  /**
   * Private method that loads a JDESpecRepository impl using Reflection.
   *
   * @param paramClasses  The array of parameter classes for the implementation's constructor
   * @param arguments     The array of arguments for the implementation constructor.
   * @param repositoryImpl The class implementing the JDESpecRepository interface.
   * @return The appropriate JDESpecRepository implementation.
   *
   */
   private JDESpecRepository loadSpecRepository( Class[] paramClasses, Object[] arguments,
      Class repositoryImpl) throws JDESpecException
   {
      try
      {
         // The repository class is null when it could not be loaded during static initialisation.
         if( repositoryImpl == null )
         {
            sE1Logger.severe( 25, "JDESpecAccess implementation not defined!", null, null, null );
            throw new JDESpecException( JDESpecErrorCode.SPEC_REP_LOAD_FAILED );
         }

         /**
          * Log the class being loaded at debug level.
          */
         if( sE1Logger.isDebug() )
         {
            sE1Logger.debug( 25, "Loading JDESpecAccess implementation class : " + repositoryImpl.getName(),
                             null, null, null );
         }

         /**
          * Return the instance of the repository.
          */
         return (JDESpecRepository)repositoryImpl.getConstructor(paramClasses).newInstance(arguments);
      }
      catch( IllegalAccessException iae )
      {
         throw new JDESpecException( JDESpecErrorCode.SPEC_REP_LOAD_FAILED, iae );
      }
      catch( InstantiationException ie )
      {
         throw new JDESpecException( JDESpecErrorCode.SPEC_REP_LOAD_FAILED, ie );
      }
      catch( InvocationTargetException ite )
      {
         // A JDESpecException thrown inside the constructor is rethrown unchanged, so callers keep
         // its original error code.
         if( ite.getTargetException() instanceof JDESpecException )
         {
            throw (JDESpecException)ite.getTargetException();
         }

         // Any other constructor failure is wrapped with its underlying cause rather than with the
         // reflection wrapper.
         throw new JDESpecException( JDESpecErrorCode.SPEC_REP_LOAD_FAILED, ite.getTargetException() );
      }
      catch( NoSuchMethodException nsme )
      {
         throw new JDESpecException( JDESpecErrorCode.SPEC_REP_LOAD_FAILED, nsme );
      }
   }

 /* **********************************************************************
  * Utilities for the Spec.
  **********************************************************************/

  /**
   * Returns a JDESpecUtility instance that allows callers
   * to do JDESpec-related functions that do not require
   * connections to the JDESpec.
   */
   public JDESpecUtility getSpecUtility() throws JDESpecException
   {
      JDESpecUtility specUtil = null;
      try
      {
         // A null parameter array selects the no-argument constructor; a new utility instance is
         // made on every call.
         specUtil = (JDESpecUtility)SPECUTILITYCLASS.getConstructor((Class[])null).newInstance((Object[])null);
      }
      catch( IllegalAccessException iae )
      {
         throw new JDESpecException( JDESpecErrorCode.FAILURE_TO_CREATE_UTILITIES, iae );
      }
      catch( InstantiationException ie )
      {
         throw new JDESpecException( JDESpecErrorCode.FAILURE_TO_CREATE_UTILITIES, ie );
      }
      catch( InvocationTargetException ite )
      {
         // Unlike loadSpecRepository, this wraps the InvocationTargetException itself rather than
         // its cause.
         throw new JDESpecException( JDESpecErrorCode.FAILURE_TO_CREATE_UTILITIES, ite );
      }
      catch( NoSuchMethodException nsme )
      {
         throw new JDESpecException( JDESpecErrorCode.FAILURE_TO_CREATE_UTILITIES, nsme );
      }

      return specUtil;
   }

 /* **********************************************************************
  * Enum classes for specifying the desired access mode to the
  * spec repository.
  **********************************************************************/

   public static final class AccessMode extends EnumBase
   {
      /**
       * READ and WRITE carry no explicit number; they are passed as a constructor argument to the
       * file repository.
       */
      public static final AccessMode READ = new AccessMode("READ MODE");
      public static final AccessMode WRITE = new AccessMode("WRITE MODE");

      private AccessMode(String name)
      {
         super(name, AccessMode.class);
      }

     /**
      * Public method that takes a `short` argument and returns
      * the corresponding instance of this enumeration class.
      *
      * @param num `short` identifier to retrieve the matching enumeration from
      *
      */
      public static AccessMode getEnumFromNum( short num )
      {
         return (AccessMode)EnumBase.getEnumFromNum( AccessMode.class, num );
      }
   }

 /* **********************************************************************
  * Inner classes
  **********************************************************************/

  /**
   * The DataSource class is a thin wrapper class around a FixedLengthString.
   */
   public static class DataSource extends FixedLengthString
   {
      /**
       * Data source names are held at a fixed length of 30.
       */
      public static final int MAX_LENGTH = 30;

      public DataSource( String dataSource )
      {
         super( MAX_LENGTH, dataSource );
      }
   }

  /**
   * The PathCode class is a thin wrapper class around a FixedLengthString.
   */
   public static class PathCode extends FixedLengthString
   {
      /**
       * Path codes are held at a fixed length of 10.
       */
      public static final int MAX_LENGTH = 10;

      public PathCode( String pathCode )
      {
         super( MAX_LENGTH, pathCode );
      }
   }
}
