package com.brivoza.runtime.generator;

import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.runtime.generator.MD.GeneratorFactoryMD;
import com.brivoza.runtime.generator.webjiti.WebJITIException;
import com.brivoza.system.lib.JdeUtil;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Class for determining and creating the concrete Generator implementation class
 * for the currently running platform.  The Generator will be contained within
 * or run within the Web Application Server Environment.
 */
public abstract class GeneratorFactory
{
// Constants.
    
    /** The factory class for MD Generator. */
    private static final Class MD_FACTORY = GeneratorFactoryMD.class;

    /** Indicates whether or not whether jdeGen generates javacode from a binary spec or a registry. */
    private static volatile boolean sGenerateUsingJNI;

// Methods
         
    protected static void loadJNIConfiurationSetting()
    {
        // The setting is only determined when Java Web Development is enabled.
        if ( JdeUtil.getIsWebDevelopmentEnabled() )
        {
            // If web development is enabled, then we need to figure out whether 
            //  the specs ARE loaded, or if they SHOULD BE loaded from the XML.
            // To get the info, we need to search the jde.ini.
            
            Reader is = null;
            // Sets sGenerateUsingJNI only when web development is enabled and jde.ini yields both
            // EnvironmentName and B9 with an existing environment directory. Every other path logs
            // and leaves the flag as it was, false by default.
            try
            {
                IniFile jdeIni = null;
                // Throwable is caught so that a missing or unreadable jde.ini cannot escape the
                // static initializer and leave the class unusable; jdeIni then stays null.
                try
                {
                    is = new InputStreamReader( IniFileLoader.getInputStream( "jde.ini", JdeUtil.JDE_INI_FILE_LOCATION ) );                        
                    jdeIni = new IniFile(is);
                }
                catch (Throwable bad)
                {
                    Logger.writeErrorLog("H4A init - Unable to open jde.ini -- file location  : "  
                                           + JdeUtil.JDE_INI_FILE_LOCATION 
                                           + ".  Can't verify if XML specs are to be used.  "
                                           + "Make sure the directory where the jde.ini is "
                                           + "located exists in the PATH environment variable.  "
                                           + "If this server is not supposed to be running in "
                                           + "an H4A config, make sure the WebDevelopment flag "
                                           + "in the jas.ini is set to false." );
                }

                if ( null != jdeIni )
                {
                    String envName = jdeIni.getValue("SVR", "EnvironmentName");
                    String b9Path  = jdeIni.getValue("INSTALL", "B9");

                    // Both values are required; when both are missing, only the EnvironmentName
                    // message is logged.
                    if ( (null != envName) && (null != b9Path) )
                    {
                        // The separator is appended only when absent, so "D:\b9" and "D:\b9\" give
                        // the same root.
                        if ( !b9Path.endsWith(File.separator) )
                        {
                            b9Path += File.separatorChar;
                        }
                        // Example: B9 "D:\b9" and EnvironmentName "DV1" give D:\b9\DV1, and the
                        // file checked below is D:\b9\DV1\spec\spec.ini.
                        String specEnvRoot = b9Path + envName;
                        File specEnvRootFile = new File(specEnvRoot);
                        if ( specEnvRootFile.exists() )
                        {
                            specEnvRoot += File.separatorChar;
    
                            String specDirectory = specEnvRoot + "spec" + File.separatorChar;
                            String specIniLoc = specDirectory + "spec.ini";
                            File specIniFile = new File(specIniLoc);
                            // An existing spec.ini sets the flag false; without it the flag is set
                            // true. A missing environment directory leaves the flag unchanged.
                            if ( specIniFile.exists() )
                            {
                                // If the spec.ini is present, then we know that specs exist, and so we CAN branch
                                //   dependent on them.
                                sGenerateUsingJNI = false;
                            }
                            else
                            {
                                sGenerateUsingJNI = true;
                            }                            
                        }
                        else
                        {
                            Logger.writeErrorLog("The spec directory file path, " + specEnvRoot 
                                                 + ", does not exist.  This usually means "
                                                 + "the EnvironmentName value in the SVR "
                                                 + " section or the B9 value in the INSTALL section of the "
                                                 + "jde.ini -- file location  : " + JdeUtil.JDE_INI_FILE_LOCATION 
                                                 + " is invalid.  The EnvironmentName value in the SVR section "
                                                 + "must be populated with a valid path code and the B9 "
                                                 + "value in the INSTALL section must point to the root of the "
                                                 + "installed E1 Win32 client for H4A to work." );
                        }
                    }
                    else
                    {
                        if ( null == envName )
                        {
                            Logger.writeErrorLog("The EnvironmentName value in the SVR  section of the jde.ini -- file location  : " 
                                                 + JdeUtil.JDE_INI_FILE_LOCATION 
                                                 + " is blank.  This field must be populated with a valid "
                                                 + "path code for H4A to work." );
                        }
                        else // b9Path == null.
                        {
                            Logger.writeErrorLog("The B9 value in the INSTALL  section of the jde.ini -- file location  : "
                                                 + JdeUtil.JDE_INI_FILE_LOCATION 
                                                 + " is blank.  This field must be populated with the valid "
                                                 + "root of the E1 Win32 Client install for H4A to work." );
                        }
                    }
                }
                else
                {
                    Logger.writeErrorLog("H4A init - Unable to open jde.ini -- file location  : "  
                                           + JdeUtil.JDE_INI_FILE_LOCATION 
                                           + ".  Can't verify if XML specs are to be used.  "
                                           + "Make sure the directory where the jde.ini is "
                                           + "located exists in the PATH environment variable.  "
                                           + "If this server is not supposed to be running in "
                                           + "an H4A config, make sure the WebDevelopment flag "
                                           + "in the jas.ini is set to false." );
                }
            }
            finally
            {
                // The reader is closed on every path; a close failure is only logged, so it never
                // replaces the outcome above.
                if ( null != is )
                {
                    try { is.close(); } catch (Throwable leaveMeAlone) 
                    { 
                        Logger.writeErrorLog("Warning - Errors closing jde.ini file reader.  NOT a fatal error.", leaveMeAlone); 
                    }
                }
            }
        }
    }

    // Attempt to initialize the sGenerateUsingJNI instance.
    static
    {
        // Runs once when the class is loaded, so the flag reflects jde.ini at that moment; later
        // changes take effect only through another call to loadJNIConfiurationSetting.
        loadJNIConfiurationSetting();
    }
 
    /**
     * Get the factory for the currently running platform.  It will be the one
     * that generates JDE Java in the current config of the JDE components.
     * @return GeneratorFactory.
     */
    public static GeneratorFactory getFactory()
    {
        // Always returns the MD factory, as a new instance on each call, since nothing is cached.
        return getMDFactory();
    }
    
    /**
     * Get the concrete class for Generator MD Codeline.
     * @return GeneratorFactory.
     */
    private static GeneratorFactory getMDFactory()
    {
        return createInstanceForClass(MD_FACTORY);
    }

    /**
     * Static method to create a new instance for the given concrete class.
     * If the class is either abstract or an interface, then this will throw
     *   an error whose message indicates that the class cannot be instantiated.
     * 
     * @param  productFactoryClass the Class of the GeneratorFactory subclass used to create an instance of the
     *                               Factory.  If it wasnt created here, then that class could have different
     *                               instantiation restrictions.  Like, maybe cant be instantiated outside
     *                               of the package.
     *                             
     * @return GeneratorFactory the newly created GeneratorFactory instance for this platform.
     */
    private static GeneratorFactory createInstanceForClass(Class productFactoryClass)
    {
        // The status line is written only when a status log file is in use.
        if ( Logger.usingStatusLogFile() )
        {
            Logger.writeStatusLog("About to create GeneratorFactory implementation, "
                           + productFactoryClass.getName() );
        }
        
        try
        {
            // newInstance needs an accessible no-argument constructor; it also rethrows any
            // exception from that constructor unchecked, and the catches below do not handle
            // those.
            GeneratorFactory result = (GeneratorFactory)productFactoryClass.newInstance();
            return result;   
        }
        catch (InstantiationException badInstantiationError)
        {
            // Instantiation failures become an Error, so callers need no checked handling; the
            // message is logged before the Error is thrown.
            Error err = new Error("The GeneratorFactory class, "
                              + productFactoryClass.getName()
                              + ", is either an interface or abstract and connot be instantiated." );
            Logger.writeErrorLog( err.getMessage() );
            throw err;
        }
        catch (IllegalAccessException couldNeverBeInAPackage)
        {
            Error err = new Error("This factory class (" + GeneratorFactory.class
                                  + ") is not allowed to create the class, "
                                  + productFactoryClass.getName() + "." );
            Logger.writeErrorLog( err.getMessage() );
            throw err;
        }
    }

// Instance methods        
  
    /**
     * Do whatever is necessary to launch the Generator on this environment.
     * Then, when generator has finished ( not just launched ), then return control to the environment.
     * @param launchDiag boolean indicating whether or not to launch diagnostics.
     */
    public abstract void launchGenerator(boolean launchDiag);

    /**
     * Create an instance of the Generator
     * needed for this instaniation of the Generator on this platform.
     * @return Generator generator.
     */
    public abstract Generator createGenerator();
    
    /**
     * Create and return an instance of the Generator associated with
     * the given GeneratorEnvironment.
     * 
     * @param env the GeneratorEnvironment to be associated with the generator being created.
     * @return generator
     */
    protected Generator createGenerator(GeneratorEnvironment env)
    {
        // Generator's constructor is protected, so factory subclasses in other packages create
        // instances through this method.
        Generator result = new Generator(env);
        return result;
    }

    
    /**
     * Initialize the connection betwix the currently running Web Application and the
     * Back End Host Application Server.  If a connection already exists, then this method
     * should do nothing (i.e., the connection need not be completely re-created if it already exists.)
     * 
     * @param userInfo the UserLoginInfo for the user who initialized the deployment.  This should be used
     *                   to initialize the connection, if no connection already exists.  Here "connection"
     *                   represents a usable connection *to the currently configured business function
     *                   database*.  For example, you shouldn't need a login for this connection.
     */
    public abstract void initConnection(UserLoginInfo userInfo) throws WebJITIException;
}
