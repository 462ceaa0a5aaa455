package com.brivoza.runtime.generator;

import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.runtime.generator.GUI.CreateManifestDialog;
import com.brivoza.runtime.generator.GUI.GeneratorFrame;
import com.brivoza.runtime.generator.diagnostic.CmdLineValidator;
import com.brivoza.runtime.generator.engine.AppGenEngine;
import com.brivoza.runtime.generator.engine.BSFNGenEngine;
import com.brivoza.runtime.generator.engine.BSVWGenEngine;
import com.brivoza.runtime.generator.engine.BaseGenEngine;
import com.brivoza.runtime.generator.engine.BulkGenHelper;
import com.brivoza.runtime.generator.engine.DDGenEngine;
import com.brivoza.runtime.generator.engine.DSGenEngine;
import com.brivoza.runtime.generator.engine.GeneratorEngine;
import com.brivoza.runtime.generator.engine.NERGenEngine;
import com.brivoza.runtime.generator.engine.NERforTERGenEngine;
import com.brivoza.runtime.generator.engine.PODSGenEngine;
import com.brivoza.runtime.generator.engine.ReportGenEngine;
import com.brivoza.runtime.generator.engine.TERGenEngine;
import com.brivoza.runtime.generator.engine.TableGenEngine;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * This class handles the commands from GeneratorFrame is Model / View / Controller design model.
 *
 */
public class Generator
{
    /** The IFrame for this Generator.  Will be null if Generator running headless. */
    private GeneratorFrame mFrame;
    
    
    /** Holds the GeneratorModel object for this Generator. */
    private GeneratorModel mModel = null; 
    
    /** Actual Generator engine to do actual code generation. */
    private GeneratorEngine mEngine = null;

    /** State bean that maintains the state of the GUI settings. */
    private GenStateBean mGenStateBean = null;
    
    // Load the properties at the beginning...
    private Properties mProp = null;
    
    /** System Property for setting Generator mode as safe. */
    private static final String SAFEMODEPROP = "mode";
    
    /** Value for Generator mode as safe. */
    private static final String SAFEMODESTR = "safe";

    /** The constant prefixing arguments that tell generator to not launch diagnostics. */
    private static final String NODIAG = "-nodiag";

    /** The version for this Generator itself. */
    private static final String GEN_VERSION = "v5.2";

    /** Flag to indicate whether or not is a Gernator frame in the JVM. */
    private static boolean sHaveFrame = false;
    
    /** A reference to the environment that launched this Generator. */
    private GeneratorEnvironment mGenEnvironment;

    /** After converting from JDGen to Generator, these tables can be used for generating core objects. */
    public static final String[] CORETABLES = { "F9860", "F9865", "F0005", "F983051", "F9210",
                                                        "F98980", "F98950", "F98950D", "F0092", "F0101",
                                                        "F00950", "F95921",
                                                        "F9060", "F9060D", "F9061", "F9062", "F9064" ,
                                                        "F0010", "F0093", "F986101", "F00921", "F00922" ,
                                                        "F0004", "F00941", "F0094", "F95921", "F9065" ,
                                                        "F0082", "F00821", "F0083", "F0084",
                                                        "F9000", "F9001", "F9002", "F9006",
                                                        "F986167", "F986168", "F98305V", "F00165", "F00166",
                                                        "F98MOQUE", "F98MODAT", "F0009", "F9500001", "F9500003" , 
                                                        "F9500004", "F9500006", "F98OWSEC", "F0111", "F0005D",
                                                        "F9861",
                                                        "F9202", "F9203", "F00085", "F95300", "F95311",
                                                        "F90701", "F907011", "F98611"
                                                };
    
    /** After converting to Generator, this VIEW can be used for generating core objects. */
    public static final String[] COREVIEWS = { "V9001B" };
    
    /** After converting to Generator, this DS can be used for generating core objects. */
    public static final String[] COREDSTRS =
        { "D98220Y", "D0200098", "D4202310A", "D4202310B", "D4205010A", "D4205010B", 
           "DXAPIROUTE", "D4205030A", "D4205030B", "D9070001", "D907001A"};
                                                
    /** After converting to Generator, these dds can be used for generating the core portl stuff. */
    public static final String[] COREDDS = { "CFRGUID", "CFRMKEY", "CFRPID", "CFRUSER",
                                                         "CFRSEQN", "ISDELETE", "TXTSR" };

    /** After converting to Generator, these BSFNs can be used for generating core objects. */
    public static final String[] COREBSFNS = { "GetAlphaNameFromAB", "PpatGetUserIdAddressNumber",
                                                           "LeftJustifyUDCValue" };

    
    /**
     * Constructor that is protected so only GeneratorFactory can create this.
     * 
     * @param env the GeneratorEnvironment that is starting this Generator.
     */
    protected Generator(GeneratorEnvironment env)
    {
        // The environment is kept for close(), which logs out through it; a Generator built with
        // null fails in close() with a NullPointerException.
        mGenEnvironment = env;
    }

    /**
     * Static "main" method - Assume that all commands for the Generator are coming from GeneratorFrame
     */
    public static void main(String[] args)
    {
        try 
        {
            // Read the command line arguments to check if to launch diagnostic or not.
            boolean launchDiag = true;
            if (args.length > 0)
            {
                // Only the first argument is examined, case-insensitively: "-NODIAG x" turns
                // diagnostics off, "x -nodiag" does not.
                if (args[0].equalsIgnoreCase(NODIAG))
                    launchDiag = false;
            }
            
            // Fire up the new generator diagnostics tool.
            if (launchDiag)
            {
                CmdLineValidator v = new CmdLineValidator();
    
                System.out.println("\n**Starting the Generator Diagnostics**");
                System.out.println("\t(to disable diagnostics launch from cmd line with '-nodiag' parameter)");
                // When diagnostics fail, the process exits below and never reaches the launch
                // call.
                if (v.start()) 
                {
                    System.out.println("\n**Generator Diagnostics completed successfully**\n");
                } 
                else 
                {
                    System.out.println("\n***Generator Diagnostics test failed***");
                    System.out.println("Please enter any key to exit");
                    // Blocks until console input arrives so the failure text stays visible, then
                    // exits with status -1.
                    System.in.read();
                    System.exit(-1);
                }
            }

            // Launch the Generator on the appropriate platform.
            GeneratorFactory.getFactory().launchGenerator(launchDiag);
        } 
        catch (Exception e)
        {
            // Any exception from diagnostics or launch is only written to the error log; main then
            // returns without an error exit status.
            Logger.writeErrorLog(e);
        }
    }

    /**
     * Repaint the GeneratorFrame.  
     */
    public void repaint()
    {
        // Headless runs have no frame, so this and the other frame-only commands below do nothing.
        if ( null != mFrame )
        {
            mFrame.repaint();
        }        
    }

    /**
     * Returns a reference to the generatorFrame, if there is one being used.
     */
    public GeneratorFrame getFrame()
    {
        return mFrame;
    }

    /** 
     * Process the command to be performed by this generator.  Generator Frame will call this.
     */
    public void processCommand(String cmd)
    {
        // Commands are matched by exact, case-sensitive label; an unrecognised label does nothing,
        // and a null cmd throws a NullPointerException here.
        if ( cmd.equals("Core Objects") )
        {
            generateCoreObjects();            
        }
        else if( cmd.equals("Bulk Generation") )
        {
            runBulkGeneration();            
        }
        else if( cmd.equals("Exit") )
        {
            if ( null != mFrame )
            {
                mFrame.closeWindow();                              
            }
        }
        else if( cmd.equals("About") )
        {
            if ( null != mFrame )
            {
                mFrame.showAboutWindow();
            }
        }
        else if ( isShowViewCmd(cmd) )
        {
            // Every label accepted by isShowViewCmd is passed on unchanged as the view name.
            showView(cmd);
        }
        else if( cmd.equals("Languages") )
        {
            if ( null != mFrame )
            {
                mFrame.showLanguageWindow();
            }
        }
        else if( cmd.equals("Advanced Settings") )
        {
            if ( null != mFrame )
            {
                mFrame.showAdvanceSettingsWindow();
            }
        }
        else if( cmd.equals("Error Log") )
        {
            errorCmd();
        }
        else if( cmd.equals("Status Log") )
        {
            statusCmd();
        }
        else if( cmd.equals("Manifest") )
        {
            CreateManifestDialog.promptUserAndCreateManifest(this);
        }
    }
    
    
// Mutators and Accessors
    
    /**
     * Accessor method to get GeneratorModel object for this Generator.
     * @return GeneratorModel
     */
     public GeneratorModel getModel()
     {
         return mModel;
     }

    /**
     * Accessor method to set GeneratorModel object after initialization.
     */
     public void setModel(GeneratorModel model)
     {
         mModel = model;
     }   

     // End of Mutators and Accessors

     /**
      * Method to set Generator Engine.
      * @param engine GeneratorEngine
      */
    public void setEngine(GeneratorEngine engine)
    {
        mEngine = engine;
    }
  
    /**
     * Initialization method for Generator - model will be set to standalone to handle local logins
     */
    public void init(boolean launchDiag) 
    {
        init(null, launchDiag);
    }

    /**
     * Initialization method for generator.  Passes userInfo to allow reusing of same user
     * login information for runtime machine. 
     */
    public void init(UserLoginInfo userInfo, boolean launchDiag)
    {
        // Whenever Generator is run in Stand Alone mode, the Stand Alone flag needs to be set.
        // This flag needs to be true *before* the time when the first call to Logger.instance()
        // is made.  Otherwise, there will be calls to E1Logger.isRunningInFrontEnd() which will
        // create E1Loggers and Appenders that don't need to exist when running in SA-mode.
        Logger.setStandAloneGUIGen(true);

        // Load the properties at the beginning...
        mProp = System.getProperties();

        // Check if the mode is set for the Generator.  If the mode is "safe", set the flags accordingly.
        String mode = (String)mProp.get(SAFEMODEPROP);
        // A new model is created on every init, replacing any model given earlier through
        // setModel.
        mModel = new GeneratorModel();
        // Safe mode comes from the system property "mode" (for example -Dmode=SAFE, in any case)
        // and always turns parallel generation off; an absent or other value leaves safe mode off
        // and parallel generation on.
        if (SAFEMODESTR.equalsIgnoreCase(mode))
        {
            mModel.setSafeMode(true);
            mModel.setParallelGen(false);
        }
        else
        {
            mModel.setSafeMode(false);
            mModel.setParallelGen(true);
        }

        // Set the model LaunchDiag with the previously parsed command line.
        mModel.setLaunchDiag(launchDiag);

        // Create the engine...
        mEngine = new GeneratorEngine(this);   
        
        // Get the static mGenStateBean to check if it has the last state
        mGenStateBean = BaseGenEngine.getGenStateBean();
        // The bean is shared through BaseGenEngine so settings from an earlier run in the same JVM
        // carry over; a fresh bean is used only when none exists. It must be set before
        // setModelWithBeanState reads it.
        if (mGenStateBean == null)
            mGenStateBean = new GenStateBean();

        // set all state related entries in the model based on the bean state
        setModelWithBeanState();
        
        // set username, password, server, if one was given
        if (null != userInfo)
        {
            mModel.setUserInfo( userInfo );
        }
        else
        {
            Logger.writeStatusLog("Generator.init() - login information not passed in.  "
                    + "Will prompt user when user clicks connect.");
        }

        // Program font is 9 on JVMs whose vendor name contains "IBM" in any case, and 8 on all
        // others.
        if (((String)mProp.get("java.vm.vendor")).toUpperCase().indexOf("IBM") != -1)
        {
            mModel.setProgFont(9);
        }
        else 
        {
            mModel.setProgFont(8);
        }

        // Create the frame and initialize
        if ( null == mFrame )
        {
            // The frame is built only on the first init; later calls keep the same frame and only
            // run its init again.
            mFrame = new GeneratorFrame(this);            
            // This static flag enables every static GUI helper below for the whole JVM and is
            // never cleared here.
            sHaveFrame = true;
        }
        mFrame.init(this);
    }

    public static int showDialog(String message, String detail, int option, Object[] optionStr)
    {
        // Without a frame, callers get 0 and no prompt is shown, so they must treat 0 as the
        // default answer.
        return ( sHaveFrame )
                   ? GeneratorFrame.showDialog(message, detail, option, optionStr) : 0;
    }


	/**
	 * This method calls a method in GeneratorFrame to show a message box
	 * current operation.
	 */
	public void showMessage(String title, String message, int msgType) {
		if (sHaveFrame) {
			mFrame.showMessage(title, message, msgType);
		}
	}

	/**
	 * This method calls a method in GeneratorFrame to show an option dialog.
	 */
	public int showOptionMessage(String title, String message, int optionType, Object[] optionStr)
     {
         // 0 is returned when no frame exists in the JVM.
         int result = 0;
         
         if ( sHaveFrame )
         {
             result = mFrame.showOptionMessage(title, message, optionType, optionStr);
         }
         return result;
     }

    /**
     * This method calls a method in GeneratorFrame to update the message bar of the
     * current operation.
     */
    public static void setMessage(String mesgStr)
    {
        // These static helpers do nothing when no frame exists, so engine code can call them in
        // headless runs too.
        if ( sHaveFrame )
        {
            GeneratorFrame.setMessage(mesgStr);
        }        
    }

    /**
     * This method calls a method in GeneratorFrame to update the error bar of the current operation.
     */
    public static void setError(String errorStr)
    {
        if ( sHaveFrame )
        {
            GeneratorFrame.setError(errorStr);
        }        
    }
    
    /**
     * This method calls a method in GeneratorFrame to set maximum value of progress bar.
     */
    public static void setMaxProgress(int max)
    {
        if ( sHaveFrame )
        {
            GeneratorFrame.setMaxProgress(max);
        }        
    }

    /**
     * This method calls a method in GeneratorFrame to clear the textfields.
     */
    public static void clearStatusBar()
    {
        if ( sHaveFrame )
        {
            GeneratorFrame.clearStatusBar();
        }        
    }

    /**
     * This method calls a method in GeneratorFrame to clear the progress.
     */
    public static void clearProgressBar()
    {
        if ( sHaveFrame )
        {
            GeneratorFrame.clearProgressBar();
        }        
    }
    
    public static void clearMessageBox()
    {
        if ( sHaveFrame )
        {
            GeneratorFrame.clearMessageBox();
        }
    }

    /**
     * This method calls a method in GeneratorFrame to update the progress bar of the 
     * current operation.
     */
    public static void setProgress(int p)
    {
        if ( sHaveFrame )
        {
            GeneratorFrame.setProgress(p);
        }        
    }

    public BSFNGenEngine getBSFNGenEngine()
    {
        // The engine accessors need init or setEngine first; until then mEngine is null and they
        // throw a NullPointerException.
        return mEngine.getBSFNGenEngine();
    }

    public AppGenEngine getAppGenEngine()
    {
        return mEngine.getAppGenEngine();
    }

    public BSVWGenEngine getBSVWGenEngine()
    {
        return mEngine.getBSVWGenEngine();
    }
    
    public DDGenEngine getDDGenEngine()
    {
        return mEngine.getDDGenEngine();
    }

    public DSGenEngine getDSGenEngine()
    {
        return mEngine.getDSGenEngine();
    }

    public ReportGenEngine getReportGenEngine()
    {
        return mEngine.getReportGenEngine();
    }

    public NERGenEngine getNERGenEngine()
    {
        return mEngine.getNERGenEngine();
    }

    public TERGenEngine getTERGenEngine()
    {
        return mEngine.getTERGenEngine();
    }

    public NERforTERGenEngine getNerForTerGenEngine()
    {
        return mEngine.getNerForTerGenEngine();
    }

    /**
     * Retrieve TableGenEngine to generate either Tables or Serialized Objects.
     * @return TableGenEngine
     */
    public TableGenEngine getTableGenEngine()
    {
        return mEngine.getTableGenEngine();
    }

    /**
     * Retrieve PODSGenEngine to generate POD or DD serialized objects.
     * @return GenPODSGenEngine
     */
    public PODSGenEngine getPODSGenEngine()
    {
        return mEngine.getPODSGenEngine();
    }

    public GeneratorEngine getGenEngine()
    {
        return mEngine;
    }

    /**
     * Shows the object list for the given object type on the frame.  
     * @param command holds the object type.
     */
    public void showView(String command)
    {
        if ( null != mFrame )
        {
            mFrame.showView(command);            
        }        
    }

    /**
     * This method will check for various show views.
     * @param command holds the command string.
     * @return boolean
     */
    private boolean isShowViewCmd(String command)
    {
        // These labels open a view in the frame; "Connect" and "Portlet Deployment" are routed
        // here as well.
        boolean isTrue = ( command.equals("All Objects") 
                           || command.equals("Applications") 
                           || command.equals("Reports") 
                           || command.equals("NERs") );
        if(!isTrue)
        {
            isTrue = ( command.equals("Business Views") 
                       || command.equals("Tables") 
                       || command.equals("Data Dictionary") );
        }
        if(!isTrue)
        {
            isTrue = ( command.equals("Data Structures") 
                       || command.equals("Connect") 
                       || command.equals("Portlet Deployment"));
        }
        return isTrue;
    }

    /**
     * Opens the error log in notepad.
     */
    private void errorCmd() 
    {
        File errLog = Logger.getErrorLogFile();
        // A null file means no error log location is configured.
        if(null == errLog)
        {
            setError("No Error log file specified, click Advanced Settings");
        }
        else
        {
            try 
            {
                // Relies on notepad.exe being found by the operating system; failure to start it
                // is shown on the message bar, not the error bar.
                Runtime.getRuntime().exec("notepad.exe " + errLog.getAbsolutePath());
            } 
            catch (IOException e) 
            {
                setMessage("Can't open error log file");
            }
        }
    }

    /**
     * Opens the status log in notepad.
     */
    private void statusCmd()
    {
        File statusLog = Logger.getStatusLogFile();
        if(null == statusLog)
        {
            // A null file means no status log location is configured.
            setError("No Status log file specified, click Advanced Settings");
        }
        else
        {
            try 
            {
                Runtime.getRuntime().exec("notepad.exe " + statusLog.getAbsolutePath());
            } 
            catch (IOException e) 
            {
                setMessage("Can't open status log file");
            }
        }
    }

    /**
     * This will log off and shut down correctly if requested from generator GUI.
     */
    public void close()
    {
        // Logs out before exiting; because of System.exit(0), this method never returns to its
        // caller.
        mGenEnvironment.logout();
        Logger.writeStatusLog("User logged off successfully");

        System.exit(0);
    }    

    /**
     * This will generate all of the core objects.
     */
    private void generateCoreObjects()
    {
        // Fills the model sets with the fixed core lists, clearing earlier selections first so
        // they are not generated again, then starts generation through the frame. Any exception is
        // logged with its message only.
        try
        {
            // Set the current tab to the view object tab
            showView("All Objects");

            // Clear all old selections of GenAll tab.
            if ( null != mFrame )
            {
                mFrame.setSelectedStateAllOnGenAllView(false);                
            }

            // Clear all objects that have been selected before so we don't try to generate them over again.
            mModel.clearAllSets();

            // Indicate that the core objects are being generated so that not all tables, views 
            //    get generated...
            mModel.setIsBulkCoreGen(true);

            // Define the core object string arrays.
            String[] tables = CORETABLES;
            String[] views = COREVIEWS;
            String[] dsets = COREDSTRS;                
            String[] dds = COREDDS;
            String[] bsfns = COREBSFNS;
    
            // Build up the model with the necessary table IDs and DataStructure names that we want 
            //  to have generated.
            for (int i = 0; i < tables.length; i++)
            {
                 // Each table ID goes into the table set; the view, data structure, data
                 // dictionary and BSFN lists go into their own sets the same way.
                 mModel.addItemIntoTableSet(tables[i]);
            }

            for (int i = 0; i < views.length; i++)
            {
                mModel.addItemIntoBSVWSet(views[i]);
            }

            for (int i = 0; i < dsets.length; i++)
            {
                mModel.addItemIntoDataStructureSet(dsets[i]);
            }

            for (int i = 0; i < dds.length; i++)
            {
                mModel.addItemIntoDDSet(dds[i]);
            }

            for (int i = 0; i < bsfns.length; i++)
            {
                mModel.addItemIntoBSFNSet(bsfns[i]);
            }

            // Generated the above objects.
            if ( null != mFrame )
            {
                // Without a frame the sets are filled, but generation is not started here.
                mFrame.onStartClickOnGenAllView();            
            }
        }
        catch (Exception e)
        {
            Logger.writeErrorLog("Following error was recorded while converting grid tabs :\n"+ e.getMessage());
        }            
    }

    /**
     * This will list all of the objects that will be generated with the bulk gen.
     */
    private void runBulkGeneration()
    {
        // Set the current tab to the view object tab
        showView("All Objects");

        // Clear all old selections of GenAll tab.
        if ( null != mFrame )
        {
            mFrame.setSelectedStateAllOnGenAllView(false);                
        }

        // Clear all objects that have been selected before so we don't try to generate them over again.
        mModel.clearAllSets();
        // The sets are cleared and the bulk flag is set before the file check, so both take effect
        // even when no file is chosen.
        mModel.setIsBulkCoreGen(true);

        String filename = mModel.getBulkGenFile();

        // A null or empty file name stops here with an error instead of starting the reader.
        if(filename != null && filename.length() > 0)
        {
            // This process may take some time, so do it in the worker thread
            Thread readerThread = new Thread(new BulkGenThread(), "bulkGenRead");
            // Reading the manifest may take a long time, so it runs on its own thread and this
            // method returns at once; nothing waits for the thread to finish.
            readerThread.start();
        }
        else
        {
            setError("No Bulk Gen file chosen.");
        }

    }

    // Thread to manage the reading of the manifest file entries
    private class BulkGenThread implements Runnable
    {
        /**
         * Menu items stay disabled while the helper runs and are re-enabled whatever status it
         * returns; generation is started only on success and only when a frame exists.
         */
        public void run()
        {
            // turn off the ability to submit another job
            if (null != mFrame)
                mFrame.setStateMenuItems(false);
            
            // get a list of all the objects to be generated and put them in the sets...
            boolean status = BulkGenHelper.runBulkGeneration(mModel, Generator.this);
            
            // Allow another job to be submitted
            if (null != mFrame)
                mFrame.setStateMenuItems(true);
            // if the operation was successful, populate and update the GUI
            if (status && null != mFrame)
                mFrame.onStartClickOnGenAllView(); 
        }
        
    }
    

    
    /**
     * This will obtain the major.minor version of the generator.
     * @return String the version string for this build.
     */
    public String getGenVersion()
    {
        return GEN_VERSION;
    }

    /** 
     * Accessor method to get the GeneratorEnvironment controlling this Generator.
     * @return Returns the env.
     */
    public GeneratorEnvironment getEnv()
    {
        return mGenEnvironment;
    }

    /**
     * Set all the appropriate properties and status in this Generators model based on the state in its GenStateBean.
     */
    private void setModelWithBeanState()
    {
        // set error logging
        mModel.setErrorLoggingEnabled(mGenStateBean.isLastErrorLogState());
        // Both flags and both file names must be in the model before configureLoggingFromodel
        // reads them.
        mModel.setErrorLogFileName(mGenStateBean.getLastErrorLogLocation());
        
        // set status logging
        mModel.setStatusLoggingEnabled(mGenStateBean.isLastStatusLogState());
        mModel.setStatusLogFileName(mGenStateBean.getLastStatusLogLocation());
        
        // configure the logging appenders based on the settings from above
        GenUtilities.configureLoggingFromodel(mModel);
    }

    public GenStateBean getGenStateBean()
    {
        return mGenStateBean;
    }
}
