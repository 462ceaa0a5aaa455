/*
 * Generates runtime objects from a list of spec references for a user session or login. The
 * constructors build the login info and open the generator factory's connection. Every public
 * generate overload ends in generateInternal, which builds a model, connects to spec data, sorts
 * each reference into a per-type set, and then generates each set. Each category is generated
 * under a static lock shared by all instances. Application generation is also limited by a
 * semaphore whose size comes from a system property. The model's collected objects are returned,
 * or null if the spec-data connection fails.
 */
package com.brivoza.runtime.generator.webjiti;

import com.brivoza.base.spec.GeneratedSpecCollection;
import com.brivoza.base.spec.ISerializedSpecReader;
import com.brivoza.base.spec.SpecGenerator;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Statics;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.jas.UserSession;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorFactory;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.GeneratorEngine;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.system.kernel.UserOCMContext;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.lib.Semaphore;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.Session;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Each instance keeps its login info, its optional session, a progress monitor and a trigger list
 * across generate calls. The trigger list lives on the instance, not on the model, so it is
 * cleared at the start of every generation.
 */
public class WebJITI implements SpecGenerator {
  
  // Locks for the specific groups of calling procedures.
  // These objects will be only be used inside the WebJITI class,
  // but they're static and thus shared between instances of this class.
  private static final Object UBE_LOCK = new Object();
  /**
   * Each lock guards one category's generate call in generateSets or generateReportSet. Two
   * threads can generate different categories at the same time, but never the same category.
   */
  private static final Object BSFN_LOCK = new Object();
  private static final Object NER_LOCK = new Object();
  private static final Object DSTR_LOCK = new Object();
  private static final Object DD_LOCK = new Object();
  private static final Object TBLE_LOCK = new Object();
  private static final Object PO_DSTR_LOCK = new Object();
  private static final Object BSVW_LOCK = new Object();
  private static final Object TER_LOCK = new Object();	
  
  // Throttle to limit the number of parallel threads for 
  // the application generation process. 
  private static final Semaphore APP_THROTTLE;
  /**
   * Used only when reading the parallel-app-generations property throws a JDBException in the
   * static initializer.
   */
  private static final int DEFAULT_THROTTLE_SIZE = 10;

  private UserLoginInfo mUserInf;
  private Session mSession;
  private IWebJITIProgress mJitiProg;
  private GeneratorFactory mGenFactory;
  /**
   * Filled by the parser for TER references and then generated as an array in generateSets.
   */
  private Vector mTriggerList = new Vector();
  /**
   * Static, so once it is created it is shared by every instance that runs with web development
   * enabled.
   */
  private static IWebJITIProgress sSwingProgressBar;

  /**
   * With no session, mSession stays null and generateInternal later connects to spec data with
   * mUserInf instead. Unlike the session constructor, this one does not wrap a failure from
   * getFactory.
   */
  protected WebJITI (UserLoginInfo userInf) throws WebJITIException {
    
    mUserInf = userInf;
    mSession = null;
    
    mGenFactory = GeneratorFactory.getFactory();
    mGenFactory.initConnection(mUserInf);
  }
  
  /**
   * A null session is rejected before any factory work. The login info is built from either the
   * session's credentials or a token, and the factory connection opens only after that succeeds.
   */
  protected WebJITI(Session userSession) throws WebJITIException {
    if (userSession == null) {
      throw new IllegalArgumentException("userSession is null.");
    }
    else {
      // If userSession is not null, then use the username/password to login.
      mSession = userSession;

      try {
        mGenFactory = GeneratorFactory.getFactory();
      }
      catch (Exception ex) {
        throw new WebJITIException("Unable to get a GeneratorFctory.",
                                   6,
                                   ex);
      }
      
      // Even if the session has options to allow SSO, we might get a null credentials.
      if (mSession.getCredentials() == null) {
        // If a null credential was returned from the session, 
        // try to get a token to re-establish security.
        try {
          // The token path uses three session values, with no user name or credentials. A
          // SecurityServerException here becomes a WebJITIException, the same wrapping used for
          // the factory failure above.
          mUserInf = new UserLoginInfo(mSession.getToken(),
                                       mSession.getEnvironment(),
                                       mSession.getRole());
        }
        catch (SecurityServerException ex) {
          throw new WebJITIException("Unable to get token from session.",
                                     6,
                                     ex);
        }
      }
      else {
        mUserInf = new UserLoginInfo(mSession.getUser(),
                                     mSession.getCredentials(),
                                     mSession.getEnvironment(),
                                     mSession.getRole());
      }
      
      // Runs for both the token path and the credentials path, so the connection always uses
      // whichever UserLoginInfo was built.
      mGenFactory.initConnection(mUserInf);
    }
  }

  /**
   * Overloads that leave a value out use genMode 0, a two-space language (the blank-language
   * default) and isSeshuDetailer false.
   */
  public GeneratedSpecCollection generate(List specReferencesToGen) {
    return generate(specReferencesToGen, 
                    0,
                    "  ",
                    false);
  }

    public GeneratedSpecCollection generate(List specReferencesToGen, int genMode) {
      return generate(specReferencesToGen, 
                    genMode, 
                    "  ", 
                    false);
    }
    
    public GeneratedSpecCollection generate(List specReferencesToGen, int genMode, boolean isSeshuDetailer) {
    	return generate(specReferencesToGen, 
                genMode, 
                "  ", 
                isSeshuDetailer);
    }

    public GeneratedSpecCollection generate(List specReferencesToGen, String targetLanguage) {
      return generate(specReferencesToGen, 
                      0, 
                      targetLanguage, 
                      false);
    }
    public GeneratedSpecCollection generate(List specReferencesToGen, String targetLanguage, boolean isSeshuDetailer) {
      return generate(specReferencesToGen, 
                      0, 
                      targetLanguage,
                      isSeshuDetailer);
    }

    /**
     * The only public overload that supplies a serialized spec reader. Every other overload passes
     * null to engine.initialize.
     */
    public GeneratedSpecCollection generate(List specReferencesToGen, String targetLanguage, 
    							boolean isSeshuDetailer, ISerializedSpecReader specDataReader) {
      return generateInternal(specReferencesToGen, 0, targetLanguage,
                      isSeshuDetailer, specDataReader);
    }
    
    public GeneratedSpecCollection generate(List specReferencesToGen, boolean isSeshuDetailer) {
      return generate(specReferencesToGen, 
                      0, 
                      "  ", 
                      isSeshuDetailer);
    }

  public GeneratedSpecCollection generate(List specReferencesToGen, 
                                          int genMode, 
                                          String targetLanguage, 
                                          boolean isSeshuDetailer)
  {
	  return generateInternal(specReferencesToGen, genMode, targetLanguage, isSeshuDetailer, null);
  }
  /**
   * Configures the model, wires the generator and engine, connects to spec data, sets up the
   * progress monitor and clears the trigger list. It then sorts every reference into sets and
   * generates those sets. Exceptions inside the try are logged and not rethrown. The caller then
   * receives whatever objects the model collected before the failure.
   */
  private GeneratedSpecCollection generateInternal(List specReferencesToGen, 
          int genMode, 
          String targetLanguage, 
          boolean isSeshuDetailer,
          ISerializedSpecReader specDataReader)
  {
    GeneratorModel model = new GeneratorModel();
    model.setisWebJITI(true);
    // Blank or missing target language falls back to two spaces.
    String language = "  ";

    if (!Statics.isNullOrBlank(targetLanguage)) {
      language = targetLanguage;
    }
    model.setWebJITILanguage(language);
    model.setAppMode(genMode);
    model.setIsWebJITIObjectDependency(isSeshuDetailer);
    
    // The net manager is set only when the session is a UserOCMContextSession whose user session
    // is a UserSession. Otherwise the model gets none.
    if (mSession instanceof UserOCMContextSession) {
      UserOCMContext userContext = ((UserOCMContextSession)mSession).getUserSession();
      if (userContext instanceof UserSession) {
        model.setNetManager(((UserSession)userContext).getNetManager());
      }
    }

    // Construct the objects used for the generation of other objects.
    Generator generator = mGenFactory.createGenerator();
    // The engine wraps the generator, and the generator holds both the model and the engine. This
    // wiring is done before connecting because the connection goes through the generator's
    // environment.
    GeneratorEngine engine = new GeneratorEngine(generator);
    generator.setModel(model);
    generator.setEngine(engine);
    
    // Tell the generator what mode its running in so that it may do necessary
    // adjustments or decisions.
    model.setCurrentAction("Web JITI");

    // Before attempting to generate anything, validate that connectivity
    // to the spec files have been achieved.
    if (mSession != null) {
      // When a session exists it is used in preference to mUserInf. Returning null here happens
      // before the try, so no progress monitor is set up and the finally block does not run.
      if (!generator.getEnv().connectToData(mSession)) {
        Logger.writeErrorLog("Could not open connection to spec files");

        // connect returned false which means generation cannot
        // continue. Fail out so we're not left waiting (blocked) for 
        // data that will never arrive.
        return null;
      }
    }
    else if (!generator.getEnv().connectToData(mUserInf)) {
      Logger.writeErrorLog("Could not open connection to spec files");

      // connect returned false which means generation cannot
      // continue. Fail out so we're not left waiting (blocked) for 
      // data that will never arrive.
      return null;
    }

    // Runs only after a successful connection, so a failed connect never initializes a monitor.
    setupProgressMonitor(model);
    
    // Reset your trigger list or else you'll get duplicates.
    mTriggerList.clear();
    
    try {      
      // Initialize specData and object detailer (if applicable). 
      engine.initialize(specDataReader);
    
      WebJITIParser parser = new WebJITIParser();
      
      Iterator specRefIt = specReferencesToGen.iterator();
      SpecReference specRef;
        
      // Each reference is only sorted into a set here. Nothing is generated until every reference
      // in the list has been processed.
      while (specRefIt.hasNext()) {
          specRef = (SpecReference)specRefIt.next();
          buildSets(specRef, parser, model, generator);
      }

      generateSets(model, generator);
    }
    catch (JavaGenException jex) {
      // The stack trace is flattened into one line per frame in the form "C=class,M=method,L=line"
      // for the error log. The same format is used for other exceptions below.
      StackTraceElement[] ste = jex.getStackTrace();
      StringBuffer sb = new StringBuffer(4606);

      for (int i=0; i<ste.length; i++) {
        sb.append("C=").append(ste[i].getClassName()).
          append(",M=").append(ste[i].getMethodName()).
          append(",L=").append(ste[i].getLineNumber()).
          append("\n");
      }

      Logger.writeErrorLog("JavaGenException <" + jex + 
                            "> , while trying to Generate with stack trace \n" + sb.toString());
    }    
    catch (Exception ex) {
      StackTraceElement[] ste = ex.getStackTrace();
      StringBuffer sb = new StringBuffer(4606);

      for (int i=0; i<ste.length; i++) {
        sb.append("C=").append(ste[i].getClassName()).
          append(",M=").append(ste[i].getMethodName()).
          append(",L=").append(ste[i].getLineNumber()).
          append("\n");
      }
      
      Logger.writeErrorLog("Exception <" + ex + 
                            "> , while trying to Generate with stack trace \n" + sb.toString());
    }
    finally {
      if (null == model) {
        Logger.writeErrorLog("NULL model in finally block of WebJITI::generate");
      } 
      else {
      	// The monitor is completed and the object-dependency flag is reset on every path that
      	// reached the try, including failures.
      	if (null != model.getProgressMonitor()) {
      		model.getProgressMonitor().complete();
      	}
      	model.setIsWebJITIObjectDependency(false);
      }
      
      // Connections close even when generation threw, because this runs inside finally.
      generator.getEnv().closeConnections();
    }
    
    // If generation failed partway, this still returns the model's object collection.
    return model.getWebJitiObjects();
  }
  
  /**
   * The monitor is chosen once per instance: the shared WebJITIProgress when web development is
   * enabled, or a new WebJITIProgressLog otherwise. Later calls reuse it, but initialize runs on
   * every generation.
   */
  private void setupProgressMonitor(GeneratorModel model) {
	    if (mJitiProg == null) {
	      if (JdeUtil.getIsWebDevelopmentEnabled()) {
		      if (sSwingProgressBar == null) {
		        sSwingProgressBar = new WebJITIProgress();
		      }
		      mJitiProg = sSwingProgressBar;
	      }
	      else {
	    	  mJitiProg = new WebJITIProgressLog();
	      }
	    }
	    
	    model.setProgressMonitor(mJitiProg);
	    model.getProgressMonitor().initialize();    
	}
  
  /**
   * Routes one reference by its SpecType. Application, ER and report kinds use getName and pass
   * the generator. Every other kind uses getRealName. TER goes into the instance trigger list, not
   * the model. A type matching no branch is skipped.
   */
  private void buildSets(SpecReference specRef, 
                         WebJITIParser parser, 
                         GeneratorModel model, 
                         Generator generator) throws JavaGenException
  {
      SpecType type = specRef.getType();
      
      if (type.equals(SpecType.APPLICATION) || type.equals(SpecType.ER)) {
          parser.buildAppSet(specRef.getName(), model, generator);
      }
      else if (type.equals(SpecType.REPORT_JOBQUEUE) || 
               type.equals(SpecType.REPORT_SELECTION) || 
               type.equals(SpecType.REPORT_SEQUENCE) ||
               type.equals(SpecType.PRINT_INFO)  ||
               type.equals(SpecType.REPORT))            
      {
          parser.buildReportSet(specRef.getName(), model, generator);  
      }
      else if (type.equals(SpecType.APP_INFO)) {
          parser.addToAppInfoSet(specRef.getRealName(), model);                          
      }
      else if (type.equals(SpecType.REPORT_INFO))  {
          parser.addToReportInfoSet(specRef.getRealName(), model);
      }
      else if (type.equals(SpecType.PO_DSTR) || 
               type.equals(SpecType.PO_PROMPT)) {                  
          parser.addToPODSTRSet(specRef.getRealName(), model);
      }
      else if (type.equals(SpecType.NER)) {
          parser.buildNERSet(specRef.getRealName(), model);
      }
      else if (type.equals(SpecType.VIEW)) {
          parser.buildBsvwSet(specRef.getRealName(), model);  
      }
      else if (type.equals(SpecType.TABLE) || type.equals(SpecType.TABLE_DSTR)) {
          parser.buildTableSet(specRef.getRealName(), model);  
      }
      else if (type.equals(SpecType.DICT)) {
          parser.buildDDSet(specRef.getRealName(), model);  
      }
      else if (type.equals(SpecType.BSFNUBE_DSTR)) {
          parser.buildDstrSet(specRef.getRealName(), model);  
      }
      else if (type.equals(SpecType.BLC) || type.equals(SpecType.BSFN)) {
          parser.buildBSFNSet(specRef.getRealName(), model);  
      }
      else if (type.equals(SpecType.TER)) {
          parser.buildTriggerSet(specRef.getRealName(), mTriggerList);
      }
  }
  
  /**
   * The order is fixed: apps, reports, NER, PO data structures, business views, tables, BSFN, data
   * structures, data dictionary, and finally triggers. Each set's keys are copied to an array
   * before its lock is taken.
   */
  private void generateSets(GeneratorModel model, Generator generator) throws JavaGenException {
    // single instance to be used by all generateXObjects() calls
    WebJITIGenerator jitiGen = new WebJITIGenerator(generator);

    generateAppSet(model, jitiGen);
    generateReportSet(model, jitiGen);
    
    if (!model.getNERSet().isEmpty()) {
        Object[] mapKeys = model.getNERSet().keySet().toArray();
        
        synchronized (NER_LOCK) {
            jitiGen.generateNERObjects(mapKeys, model, model.getProgressMonitor());
        }
    }
    
    if (!model.getPODataStructureSet().isEmpty()) {
        Object[] mapKeys = model.getPODataStructureSet().keySet().toArray();

        synchronized (PO_DSTR_LOCK) {
            jitiGen.generatePODstrObjects(mapKeys, model, model.getProgressMonitor());
        }   
    }
    
    if (!model.getBSVWSet().isEmpty()) {
        Object[] mapKeys = model.getBSVWSet().keySet().toArray();
        
        synchronized (BSVW_LOCK) {
        	jitiGen.generateBsvwObjects(mapKeys, generator, model, model.getProgressMonitor());
        }
    }
    
    if (!model.getTableSet().isEmpty()) {
        Object[] mapKeys = model.getTableSet().keySet().toArray();
        
        synchronized (TBLE_LOCK) {
            jitiGen.generateTableObjects(mapKeys, model, model.getProgressMonitor());
        }
    }
    
    if (!model.getBSFNSet().isEmpty()) {
      Object[] mapKeys = model.getBSFNSet().keySet().toArray();
            
      synchronized (BSFN_LOCK) {
        jitiGen.generateBSFNObject(mapKeys, model, model.getProgressMonitor());
      }
    }
    
    if (!model.getDataStructureSet().isEmpty()) {
        Object[] mapKeys = model.getDataStructureSet().keySet().toArray();
            
        synchronized (DSTR_LOCK) {
            jitiGen.generateDsrtObjects(mapKeys, model, model.getProgressMonitor());
        }
    }
    
    if (!model.getDDSet().isEmpty()) {
        Object[] mapKeys = model.getDDSet().keySet().toArray();
            
        synchronized (DD_LOCK) {
            jitiGen.generateDDObjects(mapKeys, model, model.getProgressMonitor());
        }
    }
    
    // Triggers are the only category generated without the progress monitor.
    if (!mTriggerList.isEmpty()) {
    	synchronized (TER_LOCK) {
    		jitiGen.generateTriggerObjects(mTriggerList.toArray(), model);
    	}
    }
  }
  
  /**
   * Report info and reports share UBE_LOCK, so both run as one locked step, with report info
   * first.
   */
  private void generateReportSet(GeneratorModel model, WebJITIGenerator jitiGen) throws JavaGenException {
      synchronized (UBE_LOCK) {
          if (!model.getReportInfoSet().isEmpty()) {
            jitiGen.generateReportInfoObjects(model.getReportInfoSet().keySet().toArray(),model, model.getProgressMonitor());
          }
          if (!model.getReportSet().isEmpty()) {
            jitiGen.generateReportObjects(model.getReportSet().keySet().toArray(),model, model.getProgressMonitor());
          }
      }
  }
  
  // The generation of application objects can take a long time. To keep from hammering
  // the resources available to the generator, we throttle the number of generations
  // that can be running at once.
  private void generateAppSet(GeneratorModel model, WebJITIGenerator jitiGen) {
  	// waitForSignal blocks while the throttle is in use. An interruption is logged, and both app
  	// sets are then skipped for this run. The finally block calls signal on every exit path.
  	try {
  		APP_THROTTLE.waitForSignal();
      
  		if (!model.getAppInfoSet().isEmpty()) {
  			jitiGen.generateAppInfoObjects(model.getAppInfoSet().keySet().toArray(), model, model.getProgressMonitor());
  		}

  		if (!model.getAppSet().isEmpty()) {
  			jitiGen.generateAppObjects(model.getAppSet().keySet().toArray(), model, mUserInf, model.getProgressMonitor());
  		}
 
  	} catch (InterruptedException ie) {
  		Logger.writeErrorLog(ie);
 
  	} finally {
  		APP_THROTTLE.signal();
  	}
  }
 
  
  static {
    // For example, if the PARALLEL_APP_GENS property cannot be read, the semaphore is built with
    // 10. The semaphore is built once per class load and shared by every instance.
    int throttle;
    JDBSystemProperties props = JDBSystemProperties.getInstance();
    try {
        throttle = props.getInt(JDBPropertyName.PARALLEL_APP_GENS);
    }
    catch (JDBException jdbe) {
        throttle = DEFAULT_THROTTLE_SIZE;
    }
    
    APP_THROTTLE = new Semaphore(throttle);
  }
}
