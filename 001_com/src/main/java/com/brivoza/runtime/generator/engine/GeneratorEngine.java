/*
 * Coordinates one code-generation run across a set of per-object-type generator engines obtained
 * from GenEngineFactory. startGeneration is the entry point. It connects to the JAS/DB and to the
 * spec source, initializes every engine, and probes the JAS connection. For Generate All it
 * prepares a resumable GenStateBean. It then has each engine build its set and generate, either
 * sequentially or partly on worker threads held in static fields. Finally it waits for the
 * NetManager save queue to drain. The generation state, the terminate flag and the per-set gen
 * flags belong to BaseGenEngine and are shared with the workers. postGenerationTearDown always
 * runs last to reset model flags and close connections.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.base.install.JDEPackageInfo;
import com.brivoza.base.spec.ISerializedSpecReader;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Statics;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.runtime.generator.GUI.GeneratorFrame;
import com.brivoza.runtime.generator.GenConstants;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorEnvironment;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;

import java.awt.Color;
import java.io.File;
import java.io.StreamCorruptedException;
import java.net.ConnectException;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;

public class GeneratorEngine extends BaseGenEngine
{
 
  /**
   * Generator that owns the environment, specs and dialogs; every engine receives it when building
   * and generating.
   */
  private Generator mGenerator;
  private GenEngineUtil mGenUtil = new GenEngineUtil();
  /**
   * Static, so only the first startGeneration call in the JVM adopts the caller's GenStateBean;
   * later runs keep the bean already held through getGSB.
   */
  private static boolean sFirstTime = true;

  /**
   * Name under which the web code level object is saved after a direct generation.
   */
  private static final String WEBCODELEVEL = "WEBCODELEVELOBJ";

  /**
   * Engines come from GenEngineFactory and are cast to their concrete types, so the factory must
   * return the matching class for each type or construction fails with ClassCastException.
   */
  private AppGenEngine mAppGenEngine = (AppGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.APPLICATION);
  private ReportGenEngine mReportGenEngine = (ReportGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.REPORT);
  private NERGenEngine mNerGenEngine = (NERGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.NER_EVENT_RULE);
  private NERforTERGenEngine mNerForTerGenEngine = (NERforTERGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.NER_FOR_TER);
  private TERGenEngine mTerGenEngine = (TERGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.TERS);
  private PODSGenEngine mPODSGenEngine = (PODSGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.PROCOPTS);
  private BSFNGenEngine mBsfnGenEngine = (BSFNGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.BUSFUNC);
  private BSVWGenEngine mBsvwGenEngine = (BSVWGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.BUSVIEW);
  private TableGenEngine mTableGenEngine = (TableGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.TABLE);
  private DDGenEngine mDDGenEngine = (DDGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.DICTIONARY);
  private DSGenEngine mDSGenEngine = (DSGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.DATASTRUCT);
  /**
   * Connection helper for the JAS/DB; the only collaborator here not obtained from the factory,
   * and it is not initialized with specs.
   */
  private ConnectionEngine mConnEng = new ConnectionEngine();
  private PortletDeploymentGenEngine mPDGenEngine = (PortletDeploymentGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.PORTLETS);
  private ManifestGenEngine mManifestGenEngine = (ManifestGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.MANIFEST);

  /**
   * Worker threads are static, so they are shared by every GeneratorEngine instance and keep
   * referring to the last run's threads until a new run replaces them.
   */
  private static Thread sERDependentThread;
  private static Thread sAppGenThread;
  private static Thread sTableGenThread;
  private static Thread sNERGenThread;
  private static Thread sRepThread;
  private static Thread sBsvwThread;
  private static Thread sDDThread;
  private static Thread sPortletDeplThread;

  public GeneratorEngine(Generator gen) 
  {
    mGenerator = gen;
  }

  /**
   * Gives one engine the environment's specs, the shared GenEngineUtil and the spec reader, in
   * that order; a null engine is skipped.
   */
  private void initialize(BaseGenEngine bge, ISerializedSpecReader specReader) throws JavaGenException
  {
    if (bge != null)
    {
      bge.initialize(mGenerator.getEnv().getSpecs());
      bge.setUtils(mGenUtil);
      bge.setBaseSpecReader(specReader);
    }
  }

  /**
   * Initializes the thirteen factory engines with the same reader; initGeneration calls this
   * through initialize() only after makeConnection has succeeded.
   */
  public void initialize(ISerializedSpecReader specReader) throws JavaGenException
  {
    initialize(mAppGenEngine, specReader);
    initialize(mReportGenEngine, specReader);
    initialize(mNerGenEngine, specReader);
    initialize(mPODSGenEngine, specReader);
    initialize(mBsfnGenEngine, specReader);
    initialize(mBsvwGenEngine, specReader);
    initialize(mTableGenEngine, specReader);
    initialize(mDDGenEngine, specReader);
    initialize(mDSGenEngine, specReader);
    initialize(mPDGenEngine, specReader);    
    initialize(mNerForTerGenEngine, specReader);
    initialize(mTerGenEngine, specReader);
    initialize(mManifestGenEngine, specReader);
  }

  public void initialize() throws JavaGenException
  {
    // The cast selects the reader overload, so the engines get a null base spec reader.
    initialize((ISerializedSpecReader)null);
  }
  
  /**
   * Builds the login from the model and opens the spec source it selects: a zip file, central
   * objects or a package with its data source. Any remote choice whose name is blank, or no choice
   * at all, falls back to local specs. For example, zip mode with a blank zip file name sets
   * isLocal and calls connectToData(ulf) instead. The result is whatever the chosen connectToData
   * call returns.
   */
  public static boolean makeConnection(GeneratorModel model, GeneratorEnvironment env) throws JavaGenException
  {
    UserLoginInfo ulf = null;
    try {
      ulf = new UserLoginInfo(model.getUserName(), model.getPassword(), model.getEnvironment(), model.getRole());
    } catch (IllegalArgumentException e) {
        // UserLoginInfo rejects bad credentials with IllegalArgumentException; this is rewrapped
        // so callers only handle JavaGenException with BAD_LOGIN_INFO.
        throw new JavaGenException(JavaGenErrorCode.BAD_LOGIN_INFO, e, e.getMessage());
    }
    
    // Stays true only if no connectToData call is made, which the fallback below rules out.
    boolean connectionEstablished = true;
    boolean isLocal = model.isLocalSpecs();
    
    if (!isLocal)
    {
      if (model.isZipSpecs())
      {
        String zipFileName = model.getZipFileName();
        if (Statics.isNullOrBlank(zipFileName)) {
          isLocal = true;
        } else {
          connectionEstablished = env.connectToData(ulf, zipFileName, JDESpecManager.AccessMode.READ);
        }
      }
      else if (model.isCentralSpecs())
      {
        String centralObjectsName = model.getCentralObjectsName();
        if (Statics.isNullOrBlank(centralObjectsName)) {
          isLocal = true;
        } else {
          connectionEstablished = env.connectToData(ulf, centralObjectsName);
        }
      }
      else if (model.isPackageSpecs())
      {
        String mPackageName = model.getPackageName();
        String mDataSourceName = model.getDataSourceName();
        if (Statics.isNullOrBlank(mPackageName) || Statics.isNullOrBlank(mDataSourceName)) {
          isLocal = true;
        } else {
          connectionEstablished = env.connectToData(ulf, new JDEPackageInfo(mPackageName, mDataSourceName));
        }
      } 
      else {
        isLocal = true;
      }
    }
    
    // Reached both when local specs were chosen and after any fallback above.
    if (isLocal) {
      connectionEstablished = env.connectToData(ulf);
    }

    return connectionEstablished;
  }
  
  public void initGeneration(GeneratorModel model) throws JavaGenException
  {
    // The objects are saved, and the connection probed, through the NetManager of the JAS/DB
    // connection that the Connect view makes; a run started without it connects here.
    if (null == model.getNetManager() && !makeConnection(model)) {
      throw new JavaGenException(JavaGenErrorCode.SAVE_OBJECT_FAILURE, "Could not connect to the JAS/DB to save the generated objects");
    }
    // The spec connection must be open before initialize(), because each engine reads its specs
    // from the environment.
    if (makeConnection(model, mGenerator.getEnv())) {
      initialize();
    } else {
      // The error is logged and the status bar cleared before throwing, because startGeneration
      // only reports it in a dialog.
      JavaGenException e = new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, "Could not open the Spec Files. Please check the DOS Screen for details");
      Generator.setError("Spec File Failure");
      Logger.writeErrorLog(e.getMessage());
      Generator.clearStatusBar();
      throw e;
    }
  }

  /**
   * Runs a full generation. Any JavaGenException or other Throwable is reported through a dialog
   * rather than propagated, and the finally block tears down on every exit, including the early
   * returns.
   */
  public void startGeneration(GeneratorModel model, GenStateBean gsb)
  {
    try {
      initGeneration(model);

      // check to see if last session failed and suggest user to use resume mode.
      if (sFirstTime) {
        setGSB(gsb);
      }
      sFirstTime = false;
      
      // Generate All is recognized only by this exact action text; any other action takes the
      // single web server branch below.
      boolean isGenAll = model.getCurrentAction().equals("All Objects");
      setIsGenAll(isGenAll);

      // Check JAS connection 
      if (isJASDown(model)) {
        return; // nothing further to do, we were unable to start generation.
      }

      // initialize the Generation State  Check the runStatus for "OK"
      if (isGenAll) {
        //  check whether last genrun was completed or not
        boolean resumeOldSession = false;
        // A bean whose OK flag is false means the last Generate All did not finish, so the user is
        // offered to resume it.
        if (!isLastSessionOK(getGSB())) {
          resumeOldSession = displayLastStatus();
        }
        initGenerationState(resumeOldSession, model, getGSB());
      }
      else
      {  // this is single web server gen all so set the server name.
        // Outside Generate All only the server name is updated before the state is saved; the
        // pending sets and indices are left unchanged.
        getGSB().setServerName(model.getWebServerName());
        saveGenState(getGSB(), false); 
      }

      // The terminate flag is checked between phases so that a stop request skips the remaining
      // phases but still reaches the teardown.
      if (isThreadTerminated())
        return;

      long startTime = System.currentTimeMillis();

      // Only these eight engines build sets here; the BSFN, NER-for-TER and portlet work is driven
      // by model sets or paths that are filled elsewhere.
      mAppGenEngine.buildGenSet(mGenerator, model);
      mReportGenEngine.buildGenSet(mGenerator, model);
      mNerGenEngine.buildGenSet(mGenerator, model);
      mPODSGenEngine.buildGenSet(mGenerator, model);
      mBsvwGenEngine.buildGenSet(mGenerator, model);
      mTableGenEngine.buildGenSet(mGenerator, model);
      mDDGenEngine.buildGenSet(mGenerator, model);
      mDSGenEngine.buildGenSet(mGenerator, model);
      
      // Integer division truncates to whole seconds, so 2,900 ms is logged as 2 seconds.
      long time = (System.currentTimeMillis() - startTime)/1000;
      Logger.writeStatusLog("Build get set time is " + time + " seconds.");  

      if (isThreadTerminated())
        return;

      // parallel generation only for All Objects when not a bulk core gen
      if (model.isParallelGen() && isGenAll && !model.getIsBulkCoreGen()) {
        startTime = System.currentTimeMillis();
        multiThreadGen(model);
        long timeInThread = (System.currentTimeMillis() - startTime)/1000;
        Logger.writeStatusLog("Parallel generation time is " + timeInThread + " seconds.");
      } else {
        boolean originalSafeMode = model.getSafeMode();
        // Safe mode is forced for the sequential pass and restored after singleThreadGen returns.
        model.setSafeMode(true); // sequential generation always runs in safe mode
        singleThreadGen(model);
        model.setSafeMode(originalSafeMode); // restore  
      }

      if (isThreadTerminated())
        return;

      if (model.isDirectGen()) {
        // The web code level object is saved only in direct generation mode, before the queue wait
        // so that it is counted with the other queued saves.
        saveObject(model, WEBCODELEVEL, model.getWebLevelObj(), 0, true);
      }
      // Blocks until the NetManager has saved the queued objects; it also shows the completion
      // dialog for Generate All.
      waitNetManagerQueue(model);

    } catch (JavaGenException jae) {
        outputExceptionData("JavaGenException during generation.  Error: " + jae.getMessage(), "Java Generation Error", jae);
    } catch (Throwable t) {
      outputExceptionData("General Error during generation.  Error: " + t.getMessage(), "Java Generation Error", t);
    } finally {
        postGenerationTearDown(model);
    }
  }

  /**
   * Shared error reporter, also used from worker threads: it sets the error title, logs the
   * message and the stack, shows a dialog (0 is JOptionPane.ERROR_MESSAGE) and clears the status
   * bar.
   */
  private void outputExceptionData(String errorMsg, String title, Throwable t) {
      Generator.setError(title);
      Logger.writeErrorLog(errorMsg);
      Logger.writeErrorLog(t);
      mGenerator.showMessage(errorMsg, title, 0);
      Generator.clearStatusBar();
  }

  /**
   * Null-tolerant so it can run from finally even if setup failed early; it clears the bulk core
   * and resume flags so the next run starts from defaults, then releases thread-local data and
   * database connections.
   */
  public void postGenerationTearDown(GeneratorModel model) {
      if (null != model) {
          model.setIsBulkCoreGen(false);
          model.setIsResume(false); // for Generate All, to reset the initial defaults of Resume. 
      }

      if (null != mGenerator && null != mGenerator.getEnv()) {
          mGenerator.getEnv().clearThreadLocalStorage();
          mGenerator.getEnv().closeConnections();         // added to release database connections
      }
  }

  /**
   * Probes the JAS with a single doesSpecExist call and returns true when generation should not
   * start. A session timeout (StreamCorruptedException) or a refused connection (ConnectException)
   * counts as down and only offers the OK options. Any other service error offers Stop or
   * Continue. Picking the first option, index 0, also returns true, so only Continue lets
   * generation proceed.
   */
  private boolean isJASDown(GeneratorModel model)
  {
    boolean returnFlag = false;

    try {
      model.getNetManager().doesSpecExist(new SpecReference("LeftJustifyUDCValue", SpecType.BLC), null, null);
    } catch(JASServiceException jase) {
      String msg = jase.getMessage();
      String exceptionMsg = "Your Connection has been lost. Please Reconnect to the JAS/DB";
      System.err.println(msg);
      Throwable t = jase.getException();
      if (t instanceof StreamCorruptedException) {
        returnFlag = true;
        exceptionMsg += "\nYour session has timed out";
      } else if (t instanceof ConnectException) {
        returnFlag = true;
        exceptionMsg += "\nJAS is down or is not accepting the connection!";
      } else {
        // Unlike the two cases above, this replaces the reconnect text instead of appending to it.
        exceptionMsg = "Please check your jas logs, potential errors exist!";
      }

      Generator.setError("Could not validate the Connection ");
      Logger.writeErrorLog(exceptionMsg);
      if (t != null) {
          Logger.writeErrorLog(t.getMessage());
      }
      Logger.writeErrorLog(jase);
      String title = "Invalid Connection";
      Object[] options = new Object[] {"Stop", "Continue"};
      Object[] opts = GenConstants.OK_OPTIONS;
      if (!returnFlag) {
        opts = options;
      }
      int ret = mGenerator.showOptionMessage(exceptionMsg, title, 0, opts);
      if (ret == 0) {
        returnFlag = true;
      }
      Generator.clearStatusBar();
    }

    return returnFlag;
  }

  /**
   * Generates every non-empty set one after another on the calling thread. In bulk core mode each
   * set's pending flag is set before its engine runs, so an interrupted run shows what was in
   * progress. The NER-for-TER, BSFN and portlet steps set no pending flag.
   */
  void singleThreadGen(GeneratorModel model) {
   
   long startTime = System.currentTimeMillis();
   boolean isBulkCoreGen = model.getIsBulkCoreGen(); 
   Logger.writeStatusLog("Generating in a Sequential Mode");
    if (!model.getAppSet().isEmpty())
    {
   if (isBulkCoreGen)
    getGSB().setisAppPending(true);
      mAppGenEngine.generate(mGenerator, model);
    }

    if (!model.getReportSet().isEmpty())
    {
    if (isBulkCoreGen)
      getGSB().setisReportPending(true);
      mReportGenEngine.generate(mGenerator, model);
    }

    if (!model.getNERSet().isEmpty())
    {
      if (isBulkCoreGen)
      getGSB().setisNerPending(true);

      mNerGenEngine.generate(mGenerator, model);
    }

    if (!model.getPODataStructureSet().isEmpty())
    {
      if (isBulkCoreGen)
        getGSB().setisPODstrPending(true);
      mPODSGenEngine.generate(mGenerator, model);
    }

    if (!model.getBSVWSet().isEmpty())
    {
      if (isBulkCoreGen)      
        getGSB().setisBsvwPending(true);
      mBsvwGenEngine.generate(mGenerator, model);
    } 

    if (!model.getTableSet().isEmpty())
    {
      if (isBulkCoreGen)
        getGSB().setisTablePending(true);
      mTableGenEngine.generate(mGenerator, model);
    }

    if (!model.getNerForTerSet().isEmpty())
    {
      mNerForTerGenEngine.generate(mGenerator, model);
    }

    if (!model.getDDSet().isEmpty())
    {
      if (isBulkCoreGen)
        getGSB().setisDDPending(true);
      mDDGenEngine.generate(mGenerator, model);
    }
    
    if(!model.getBSFNSet().isEmpty())  {
     mBsfnGenEngine.generate(mGenerator, model);
   }

    if(!model.getDataStructureSet().isEmpty())  {
        if (isBulkCoreGen)
          getGSB().setisDstrPending(true);
        mDSGenEngine.generate(mGenerator, model);
    }
    
    
    // Portlet deployment is driven by a non-blank WAR file path rather than a set.
    if (!Statics.isNullOrBlank(model.getPortletWarFilePath()))
    {
      mPDGenEngine.generate(mGenerator, model);
    }

    // Clears the progress bars even when every set was empty.
    GenerateAllHelper.clearAllGenBars();
    long sstotaltime = (System.currentTimeMillis() - startTime)/1000;
    Logger.writeStatusLog("The generation time in a single thread is: " + sstotaltime + " seconds.");
  }

  /**
   * Starts one thread for each non-empty set among app, NER, table, report, business view and DD,
   * plus the portlet deployment when a WAR path is given. It waits for them in forceThreadWait,
   * then generates NER-for-TER, BSFN, data structures and PO data structures sequentially. That
   * tail is skipped if the wait was interrupted or the run was terminated.
   */
  private void multiThreadGen(GeneratorModel model) {
    long startTime = System.currentTimeMillis();

    if (!model.getAppSet().isEmpty())
    {
      // Each GenerateThread catches its own Throwable, so a failing engine ends its thread
      // normally and the join below still returns.
      sAppGenThread = new Thread(new GenerateThread(model, mAppGenEngine), "AppThread");
      sAppGenThread.start();
    }

    if (!model.getNERSet().isEmpty())
    {
      sNERGenThread = new Thread(new GenerateThread(model, mNerGenEngine), "NERThread");
      sNERGenThread.start();
    }

    if (!model.getTableSet().isEmpty())
    {
      sTableGenThread= new Thread(new GenerateThread(model, mTableGenEngine), "TableThread");
      sTableGenThread.start();
    }

    if (!model.getReportSet().isEmpty())
    {
      sRepThread = new Thread(new GenerateThread(model, mReportGenEngine), "RepThread");
      sRepThread.start();
    }

    if (!model.getBSVWSet().isEmpty())
    {
      sBsvwThread = new Thread(new GenerateThread(model, mBsvwGenEngine), "BsvwThread");
      sBsvwThread.start();
    }

    if (!model.getDDSet().isEmpty())
    {
      sDDThread = new Thread(new GenerateThread(model, mDDGenEngine), "ddThread");
      sDDThread.start();
    }
   if(model.getPortletWarFilePath() != null && (!("".equals(model.getPortletWarFilePath())))) {
      sPortletDeplThread = new Thread(new GenerateThread(model, mPDGenEngine), "pdThread");
      sPortletDeplThread.start();
    }

    // The sequential tail only starts after the joined threads have finished.
    forceThreadWait();

    // the remaining sets are generated sequentially once the threads are done
    if (!isThreadTerminated()) {
      try {
        if (!model.getNerForTerSet().isEmpty())
        {
          mNerForTerGenEngine.generate(mGenerator, model);
        }
        if (!model.getBSFNSet().isEmpty())  {
          mBsfnGenEngine.generate(mGenerator, model);
        }
        if(!model.getDataStructureSet().isEmpty())  {
          mDSGenEngine.generate(mGenerator, model);
        }

        if (!model.getPODataStructureSet().isEmpty())
        {
          mPODSGenEngine.generate(mGenerator,model);
        }
      } catch(Throwable t) {
          outputExceptionData("General Exception during DSTR and PO DSTR generation.  Error: " + t.getMessage(), "Java Generation Error", t);
      }
    }

    long evaltime = (System.currentTimeMillis() - startTime)/1000;
    Logger.writeStatusLog("The generation time in a multiple thread is: " + evaltime + " seconds.");
  }

  /**
   * Joins the static worker threads one by one; the total wait is the slowest thread, whatever the
   * order. Any exception, such as an interruption, sets the terminate flag and clears the app,
   * report, NER, view and DD gen flags. In every case the progress bars are cleared afterwards.
   */
  private void forceThreadWait()
  {
    try
    {
      if (sERDependentThread != null) {
        sERDependentThread.join();
      }
      if (sNERGenThread != null){
        sNERGenThread.join();
      }
      if (sBsvwThread != null) {
        sBsvwThread.join();
      }
      if (sDDThread != null) {
        sDDThread.join();
      }
      if( sTableGenThread!=null )
          sTableGenThread.join();
      
      if (sAppGenThread != null) {
        sAppGenThread.join();
      }
      if (sRepThread != null) {
        sRepThread.join();
      }
    } catch(Exception e) {
      setTerminateThread(true);
      setAppGen(false);
      setReportGen(false);
      setNerGen(false);
      setViewGen(false);
      setDDGen(false);

      Logger.writeErrorLog(e.getMessage() + " while waiting for the multi-generation threads to finish ");
    } finally {
      GenerateAllHelper.clearAllGenBars();
    }
  }

  public AppGenEngine getAppGenEngine()
  {
    return mAppGenEngine;
  }

  public BSFNGenEngine getBSFNGenEngine()
  {
    return mBsfnGenEngine;
  }

  public BSVWGenEngine getBSVWGenEngine()
  {
    return mBsvwGenEngine;
  }

  public DDGenEngine getDDGenEngine()
  {
    return mDDGenEngine;
  }

  public DSGenEngine getDSGenEngine()
  {
    return mDSGenEngine;
  }

  public NERGenEngine getNERGenEngine()
  {
    return mNerGenEngine;
  }
  
  public TERGenEngine getTERGenEngine()
  {
    return mTerGenEngine;
  }

  public NERforTERGenEngine getNerForTerGenEngine() {
    return mNerForTerGenEngine;
  }


  public PortletDeploymentGenEngine getPDGenEngine()
  {
    return mPDGenEngine;
  }


  public PODSGenEngine getPODSGenEngine()
  {
    return mPODSGenEngine;
  }

  public ReportGenEngine getReportGenEngine()
  {
    return mReportGenEngine;
  }

  public TableGenEngine getTableGenEngine()
  {
    return mTableGenEngine;
  }
  
  public ManifestGenEngine getManifestGenEngine()
  {
    return mManifestGenEngine;
  }
  
  /**
   * Instance variant that opens the JAS/DB connection through ConnectionEngine, unlike the static
   * spec-source makeConnection above.
   */
  public boolean makeConnection(GeneratorModel mModel) 
  {
    return mConnEng.makeConnection(mModel);
  }  

  /**
   * Polls the NetManager queue once a second until it is empty, turning the initial size into a
   * progress maximum. For example, with 10 queued objects and 4 left, the progress becomes 6. If a
   * stop is requested, the queue is emptied and the wait ends. For Generate All it then waits for
   * the OK flag, clears the pending flags, saves the state and reports completion.
   */
  private void waitNetManagerQueue(GeneratorModel model) 
  {
    NetManager nm = model.getNetManager();
    int numObjects = nm.getQueueSize();
    int elements = 0;
   
    // An already empty queue skips the wait and its progress bar entirely.
    if(numObjects != 0){
      // use numObjects from initial queue for maxprogress and calculate the progress
      String message = "Saving "+numObjects+ " objects in queue, please wait...";
      Generator.setMessage(message);
      Generator.setMaxProgress(numObjects);
      Logger.writeStatusLog("There are " + numObjects + " objects in queue, please wait for saving ...");
      do 
      {    
        try {
          Thread.sleep(1000);
          elements = nm.getQueueSize();
          Generator.setProgress(numObjects - elements);
          Generator.setMessage(elements + " objects remaining in queue, please wait...");
        } catch(InterruptedException e) {
          Logger.writeErrorLog("Interrupted while waiting for queue to empty\n" );
          Generator.clearStatusBar();
        }
        if (isThreadTerminated()) 
        {
          nm.emptyQueue();
          break;
        }
      }while(elements != 0);
    }
   
    Generator.clearStatusBar();  
   
    // Show MessageBox that generation was complete only for Generate All
    String action = model.getCurrentAction();
    
    if (action.equals("All Objects")) {
      int count = 0;
      boolean exit = false;

      // wait up to five seconds for the OK flag to be set
      while (!exit && count <5 ) {
        if (isThreadTerminated()) 
        {
          exit = true;
          continue;
        }
        if (getGSB().getOKFlag()) {
          exit = true;
          continue;
        }
        
        try {
          Thread.sleep(1000);
        } catch(InterruptedException e) {
        }
        count ++ ;         
      }
     
      // done with the main generation, stop the DB progress.
      stopDBProgress();
      // Clearing the pending flags before saving means the stored state no longer lists any set to
      // resume.
      getGSB().clearPending() ;  //cleanup all pending flags.
      saveGenState(getGSB(), false);
      
      GenerateAllHelper.clearMessageBoxes();
      String message = "Generation completed successfully";
      Logger.writeStatusLog(message);
      GeneratorFrame.setMessage(message, Color.green);
      mGenerator.showMessage(message, message , JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * The coordinator does no generation or set building of its own when used as a BaseGenEngine; it
   * only drives the engines it holds.
   */
  public void generate(Generator gen, GeneratorModel mModel)
  {
  }

  public void buildGenSet(Generator gen, GeneratorModel mModel)
  {
  }


  /**
   * Polls once a second until the report, business view, DD and ER-dependent threads are each null
   * or no longer alive. The other worker threads are not checked. Each interruption is logged and
   * polling continues.
   */
  static void waitThreadsDead()
  {
    boolean done1 =  false;
    boolean done2 =  false;
    boolean done3 =  false;
    boolean done4 =  false;
    while (true) {
      if (sRepThread == null || !sRepThread.isAlive()) {
                done1 = true;
      }
      if (sBsvwThread == null || !sBsvwThread.isAlive()) {
        done2 = true;
      }
      if (sDDThread == null || !sDDThread.isAlive()) {
        done3 = true;
      }
      if (sERDependentThread == null || !sERDependentThread.isAlive()) {
        done4 = true;
      }
     
      if (done1 && done2 && done3 && done4) {
        break;
      }

      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
          Logger.writeErrorLog(e.getMessage() + "while waiting for generation threads to die");
      }
    }
  }

  /**
   * A missing bean counts as a completed session, so no resume prompt is shown.
   */
  private boolean isLastSessionOK(GenStateBean gsb) 
  {
    if (gsb != null) {
      return gsb.getOKFlag();
    }
    return true;
  }

  /**
   * Builds a summary of the last session from the held state and the sets still flagged pending,
   * logs it and asks the user to resume. It returns true only for the first option, RESUME OLD
   * SESSION, at index 0.
   */
  private boolean displayLastStatus()
  {
    GregorianCalendar gc = getGSB().getCalendar();
    String serverName = getGSB().getgenAllServerName();
    String userName = getGSB().getUserName();
    String environ = getGSB().getEnvironment();

    StringBuffer statusBuf = new StringBuffer("The pending sets are:-\n");
    statusBuf.append("-------------\n");

    if (getGSB().getisAppPending()) {
      statusBuf.append("Application Set\n");
    }

    if (getGSB().getisReportPending()) {
      statusBuf.append("Report Set\n");
    }
    
    if (getGSB().getisNerPending()) {
      statusBuf.append("Ner Set\n");
    }

    if (getGSB().getisBsvwPending()) {
      statusBuf.append("Bsvw Set\n");
    }

    if (getGSB().getisTablePending()) {
      statusBuf.append("Table Set\n");
    }

    if (getGSB().getisDDPending()) {
      statusBuf.append("DD Set\n");
    }

    if (getGSB().getisPODstrPending()) {
      statusBuf.append("PO Dstr Set\n");
    }

    if (getGSB().getisDstrPending()) {
      statusBuf.append("Dstr Set\n");
    }
    statusBuf.append("-------------\n");
    // In direct generation mode no web server applies, so the label replaces the stored server
    // name.
    if (getGSB().getIsDirectGen()) {
      serverName = "Direct Generation Mode";
    }
    
    String msg = "\nLast Generation Session Info:\n"
                      + "Start Date: " + gc.getTime()
                      + "\nWebServer: " + serverName
                      + "\nUser: " + userName
                      + "\nEnvironment: " + environ   
                      + "\n" 
                      + statusBuf.toString();
    Logger.writeStatusLog(msg); 
    msg = msg + "\nDo you wish to resume this session ?\n";
    msg += "Clicking 'NEW SESSION' ";
    msg += "will erase old session permanently\n\n";
    String msgTitle = "Resume last failed session";
    Object[] options = new Object[] {
      " RESUME OLD SESSION ", " CREATE NEW SESSION "
    };
    GeneratorFrame.setMessage("Suggest click Resume", Color.yellow);      
    int retval = mGenerator.showOptionMessage(msg, msgTitle, JOptionPane.YES_NO_OPTION, options);
    Generator.clearStatusBar();
    return (0 == retval); // yes == resume
  }

  // Selects the sets still pending in the saved state and sets the gen all option for them,
  // and refills the data structure set in resume mode.
  private void markPendingSets(GeneratorModel gmodel, GenStateBean gsb)
  {
    setGSB(gsb) ;
    try {
      boolean okayFlagValue = false;
      int bitMaskValue = 0;
      GenerateAllHelper.getGenAll().setSelectedStateAll(okayFlagValue);

      if (getGSB().getisReportPending())
      {
        Logger.writeStatusLog("Marking reports to be fetched in RESUME mode ");
        bitMaskValue = bitMaskValue | 0x20;
        GenerateAllHelper.getGenAll().getReportsCheckBox().setSelected(true);
      }

      if (getGSB().getisDDPending())
      {
        Logger.writeStatusLog("Marking dds to be fetched in RESUME mode ");
        bitMaskValue = bitMaskValue | 0x40;
        GenerateAllHelper.getGenAll().getDDCheckBox().setSelected(true);
      }

      if (getGSB().getisNerPending())
      {
        Logger.writeStatusLog("Marking ners to be fetched in RESUME mode ");
        bitMaskValue = bitMaskValue | 0x10;
        GenerateAllHelper.getGenAll().getNerCheckBox().setSelected(true);
      }

      if (getGSB().getisAppPending())
      {
        Logger.writeStatusLog("Marking apps to be fetched in RESUME mode ");
        bitMaskValue = bitMaskValue | 0x08;
        GenerateAllHelper.getGenAll().getAppsCheckBox().setSelected(true);
      }

      if (getGSB().getisBsvwPending())
      {
        Logger.writeStatusLog("Marking bsvws to be fetched in RESUME mode ");
        bitMaskValue = bitMaskValue | 0x04;
        GenerateAllHelper.getGenAll().getViewCheckBox().setSelected(true);
      }

      if (getGSB().getisTablePending())
      {
        Logger.writeStatusLog("Marking tables to be fetched in RESUME mode ");
        bitMaskValue = bitMaskValue | 0x02;
        GenerateAllHelper.getGenAll().getTabCheckBox().setSelected(true);
      }

      // The mask replaces the previous option entirely, so sets that are not pending are not
      // regenerated on resume.
      gmodel.setGenAllOption(bitMaskValue);

      // Now Mark the dstr option
      if (getGSB().getisDstrPending()) {
        // Data structures are restored by name from the saved state, since they are not covered by
        // the option mask; a null or empty array adds nothing.
        Object[] dataStr = getGSB().getDataStr();
        if (dataStr != null)
        {
          if (dataStr.length > 0) {
            Generator.setMessage("Retrieving DataStructureSet");
            Generator.setMaxProgress(dataStr.length);
            Logger.writeStatusLog("Fetching Data Structures in RESUME mode ");
            for (int i = 0; i < dataStr.length; i++)
            {
              gmodel.addItemIntoDataStructureSet((String)dataStr[i]);
              Generator.setProgress(i);              
            }
            Generator.clearStatusBar();
          }
        }
      } 
      
    } catch(Exception e) {
      Logger.writeErrorLog("Unable to mark the sets. Exception:\n " + e.getMessage());
    }
  }

  // based on the runs options calculates the pending sets and update them to true.
  // so if the user has selected tables in the addrun. this is where he will get
  // pending tables.
  private void markSetState(GeneratorModel gmodel, GenStateBean gsb)
  {
    setGSB(gsb);
    if (gmodel.getIsBulkCoreGen())
      return;
    
    if ((gmodel.getGenAllOption() & 0x08) > 0) {
      getGSB().setisAppPending(true);
      getGSB().setisDstrPending(true);
      getGSB().setisPODstrPending(true);
    }
    if ((gmodel.getGenAllOption() & 0x20) > 0) {
      getGSB().setisReportPending(true);
      getGSB().setisPODstrPending(true);
    }
    if ((gmodel.getGenAllOption() & 0x10) > 0) {
      getGSB().setisNerPending(true);
    }
    if ((gmodel.getGenAllOption() & 0x04) > 0) {
      getGSB().setisBsvwPending(true);
    }
    if ((gmodel.getGenAllOption() & 0x02) > 0) {
      getGSB().setisTablePending(true);
    }
    if ((gmodel.getGenAllOption() & 0x40) > 0) {
      getGSB().setisDDPending(true);
    }
  }
  
  // Sets up the generation state, either resuming the last session or starting a new one.
  private void initGenerationState(boolean resumeOldStatus, GeneratorModel gmodel, GenStateBean gsb)
  {
    setGSB(gsb);
    GenerateAllHelper.clearMessageBoxes() ;
    if (resumeOldStatus) {
      gmodel.setIsResume(true);
      // Resuming without any held state cannot continue, so the run is flagged for termination and
      // the later phase checks stop it.
      if (getGSB() == null) {
        setTerminateThread(true);
        return;
      }
      // only overwrite the states if we are doing resume old 
      markPendingSets(gmodel, getGSB());             
      Vector languages = getGSB().getLanguages() ;
      if(languages != null) {
        gmodel.setLanguages(languages) ;
      }
    } else {
      // if we create a new session deactivate state.bean
      gmodel.setIsResume(false);
      setGSB( new GenStateBean());
      markSetState(gmodel, getGSB());
      // Add Languages from Generator Model.
      Vector languages = gmodel.getLanguages() ;
      getGSB().setLanguages(languages) ;
    }

    GregorianCalendar gc = new GregorianCalendar();
    getGSB().setCalendar(gc);
    // Add  some more details to know what is the status of run
    getGSB().setUserName(gmodel.getUserName());
    // the name of the web server (original or current)
    getGSB().setgenAllServerName(gmodel.getWebServerName()); 
    // this should be this the current server which can be regenerated.
    getGSB().setServerName(gmodel.getWebServerName());
    getGSB().setEnvironment(gmodel.getEnvironment());
    // Indicate whether the current generation is a direct Generation.
    getGSB().updateIsDirectGen(gmodel.isDirectGen());
    // Mark the okflag to be false at this point of time thus indicating that generation is in progress.
    getGSB().setOKFlag(false);
    // Must follow markPendingSets or the new bean, so the model's start positions come from the
    // state that is actually in use.
    setIndicies(getGSB(), gmodel);
    // The existing state file at this fixed path is removed before saveGenState is called.
    File f = new File("C:\\genStateBean.ser");
    if (f.exists()) {
      f.delete();
    }
    saveGenState(getGSB(), false);
    Logger.writeStatusLog(getGSB().toString());
    } 

    /**
     * Copies the saved current positions for apps, reports, NERs, business views, tables and DDs
     * into the model's start positions, so a resumed session continues from where it stopped.
     */
    private void setIndicies(GenStateBean gsb, GeneratorModel model)
    {
      setGSB(gsb);
      model.setStartApp(getGSB().getCurApp());
      model.setStartRep(getGSB().getCurReport());
      model.setStartNer(getGSB().getCurNer());
      model.setStartBsvw(getGSB().getCurBsvw());
      model.setStartTable(getGSB().getCurTable());
      model.setStartDD(getGSB().getCurDD());    
    }

  /**
   * Runnable that runs a single engine's generate with the outer Generator and a shared model;
   * every Throwable is caught and reported through outputExceptionData.
   */
  private class GenerateThread implements Runnable
  {
    private GeneratorModel mModel;
    private BaseGenEngine mGenEngine;

    public GenerateThread(GeneratorModel model, BaseGenEngine gen)
    {
      mModel = model;
      mGenEngine = gen;
    }

    public GeneratorModel getModel()
    {
      return mModel;
    }

    public BaseGenEngine getGenEngine()
    {
      return mGenEngine;
    }

    public void run()
    {
      Logger.writeStatusLog("Generating on thread for gen engine : " + mGenEngine);
      try { 
          mGenEngine.generate(mGenerator, mModel);
      } catch (Throwable t) {
            String errorMsg = "General Exception on thread for gen engine, " + mGenEngine + ".  Error: " + t.getMessage();
            outputExceptionData(errorMsg, "Java Generation Error", t);
      }
    }
  }

  /**
   * Runs NER generation, then table generation, then the app engine through super.run, all on one
   * thread in that order. Each step is guarded separately, so a failure in one still lets the next
   * one run.
   */
  private class ERDependentThread extends GenerateThread 
  {
    public ERDependentThread(GeneratorModel model)
    {
        super(model, mAppGenEngine);
    }

    public void run()
    {
        String title = "Java Generation Error";

        if (!getModel().getNERSet().isEmpty())
        {
            try {
                mNerGenEngine.generate(mGenerator, getModel());
            }  catch (Throwable t) {
                String errorMsg = "General Exception on thread for NER gen engine. Error: " + t.getMessage();
                outputExceptionData(errorMsg, title, t);
            }
        }

        if (!getModel().getTableSet().isEmpty())
        {
            try {
               mTableGenEngine.generate(mGenerator, getModel());
            }  catch (Throwable t) {
                String errorMsg = "General Exception on thread for table gen engine. Error: " + t.getMessage();
                outputExceptionData(errorMsg, title, t);
            }
        }

        // Runs the app engine passed to the super constructor, after the NER and table steps
        // above.
        super.run() ;
    }
  }
}
