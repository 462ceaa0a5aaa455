/*
 * Drives batch generation of application forms and portlets, reports and report info, named event
 * rules, business views, tables with their triggers, data dictionary items, data structures,
 * business functions and processing options. Each public generate method takes an array of object
 * names, sets the monitor's range, asks the matching engine from the shared Generator to build
 * each object, and saves the result into the GeneratorModel. An object whose build throws or
 * returns null is recorded in the model through addFailedObjtoModel. After building a report
 * version, the NetManager and the JDB connection are used to turn a flagged web-only version into
 * a regular one.
 */
package com.brivoza.runtime.generator.webjiti;

import com.brivoza.base.spec.AppReportInfo;
import com.brivoza.base.spec.BSFNBLCSpec;
import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.spec.POPrompt;
import com.brivoza.base.spec.POStruct;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.serviceobj.F983051;
import com.brivoza.database.services.serviceobj.F98305V;
import com.brivoza.jas.net.BadResponseDataException;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.generator.AppObject;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.ReportObject;
import com.brivoza.runtime.generator.engine.AppGenEngine;
import com.brivoza.runtime.generator.engine.BSFNGenEngine;
import com.brivoza.runtime.generator.engine.GenEngineUtil;
import com.brivoza.runtime.generator.engine.NERforTERGenEngine;
import com.brivoza.runtime.generator.engine.PODSGenEngine;
import com.brivoza.runtime.generator.engine.ReportGenEngine;
import com.brivoza.runtime.generator.engine.TERGenEngine;
import com.brivoza.runtime.generator.engine.TableGenEngine;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.vtcomponent.form.VTForm;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class WebJITIGenerator
{
    /**
     * Source of every generation engine and of the environment's database connection; set once by
     * the constructor and never null after it.
     */
    private Generator mGenerator = null;
    private static final String ABORTED = "All application generation aborted!";
    /**
     * String form of Constants.LONG_ZERO, passed as the last argument to every form and portlet
     * create call.
     */
    private static final String ZERO_STR = Constants.LONG_ZERO.toString();
    private static final JDBTable TABLE_F983051 = new JDBTable("F983051");
    private static final JDBTable TABLE_F98305V = new JDBTable("F98305V");
    private static final String VCC2_UPDATE_VALUE = "";
    /**
     * Built once and reused by updateVersionTables to set the VCC2 column of the selected F983051
     * row to VCC2_UPDATE_VALUE.
     */
    private static final JDBFieldMap UPDATE_VCC2_FIELD = new JDBFieldAssignment(F983051.VCC2_FIELD, VCC2_UPDATE_VALUE);

/**
 * Package-private; fails fast on a null generator so that no generate method has to check
 * mGenerator.
 */
WebJITIGenerator(Generator generator) 
{
    super();
    if(null == generator) {
        throw new IllegalArgumentException("generator cannot be null.");
    }
    mGenerator = generator;
}

    /**
     * Sets the monitor range to the total of forms plus portlets over all selected apps, so one
     * step is spent per form or portlet. For example, an app with 2 forms and 1 portlet plus one
     * with 3 forms and no portlets gives a range of 0 to 6. Every name must be a key of appSet, or
     * the lookup yields null and the loop fails.
     */
    private void initAppProgress(Object[] appsToGen, Hashtable appSet, IWebJITIProgress monitor) 
	{
		// set initial value and max value
		int numSteps = 0;
		AppObject appObj = null;
		for (int inx = 0; inx < appsToGen.length; inx++) {
			appObj = (AppObject) appSet.get((String) appsToGen[inx]);
			numSteps += appObj.getNumberOfForms() + appObj.getNumberOfPortlets();
		}
		monitor.setMinMaxProgress(0, numSteps);
	}

    /**
     * For each selected app, builds and saves every form and then every portlet, one progress step
     * each, using tick as a running zero-based step counter shared across apps. A
     * NO_PHYPER_FDATEXT error clears continueGen. After that, no further forms or portlets of any
     * app are built, although the outer loop still visits the remaining apps.
     */
    public void generateAppObjects(Object[] appsToGen, GeneratorModel model, UserLoginInfo loginInfo, 
									IWebJITIProgress monitor) 
	{
		boolean continueGen = true;
		Hashtable appSet = model.getAppSet();
		// The range has to be set before the loop starts, because setProgress below reports tick +
		// 1 against it.
		initAppProgress(appsToGen, appSet, monitor);
		VTForm form = null;
		int tick = -1;
		AppObject appObj = null;
		String appName = null;
		int mode;
		Vector formNamesSet = null;
		String formName = null;
		FormInfo formInfo = null;
		// Stays empty; it is passed unchanged to every createForm call.
		String jdeUserId = "";
		String language = model.getWebJITILanguage();
		String systemCode = null;
		Date date = null;
		AppGenEngine appGenEngine = mGenerator.getAppGenEngine();
		for (int inx = 0; inx < appsToGen.length; inx++) {
			appObj = (AppObject) appSet.get((String) appsToGen[inx]);
			appName = appObj.getAppName();
			try {
                // If the system code cannot be fetched, the whole app is logged and recorded as
                // failed, and none of its forms or portlets is attempted.
                systemCode = getSystemCode(appName);
			}
			catch (JavaGenException e) {
                Logger.writeErrorLog(e);
                addFailedObjtoModel(appName, SpecType.APPLICATION, model);
				continue;
			}
			String modeString = appObj.getModeString();
			mode = appObj.getMode();
			formNamesSet = appObj.getFormNames();
			formInfo = new FormInfo();
			formInfo.setAuthor(loginInfo.getUser());
			date = new Date();
			formInfo.setDate(date);
			formInfo.setEnv(loginInfo.getEnvironment());
			form = null;
			// Once continueGen is false, each remaining form is skipped without advancing tick.
			for (int j = 0; j < appObj.getNumberOfForms(); j++) {
				if (continueGen) {
					formName = (String) formNamesSet.elementAt(j);
					tick++;
					try {
                		monitor.setMessageText("Application: " + appName + modeString + formName);
                        // A blank language selects the default-language form build; any other
                        // value loads the form text for that language.
                        if (language.trim().length() == 0) { // No language was specified
							form = appGenEngine.createForm(mGenerator, model, appName, formName, mode, language, 
															formInfo, jdeUserId, systemCode, ZERO_STR);
						}
						else { // load the specified language
							form = appGenEngine.createFormForSpecificLanguage(mGenerator, model, appName, formName, 
																			mode, language, formInfo, jdeUserId, 
																			systemCode, ZERO_STR);
						}
					}
					catch (JavaGenException e) {
						// This error code alone stops generation of all remaining apps. Any other
						// JavaGenException only marks this app as failed and moves on to the next
						// form. Both paths skip setProgress for this form.
						if (e.getErrorCode() == JavaGenErrorCode.NO_PHYPER_FDATEXT) {
                            Logger.writeErrorLog(e.getMessage());
                            Logger.writeErrorLog(ABORTED);
							continueGen = false;
						}
						else {
                            Logger.writeErrorLog(e);
                            addFailedObjtoModel(appName, SpecType.APPLICATION, model);
						}
						continue;
					}
					catch (Exception e) {
						// need to finish up error handling and reporting
                        Logger.writeErrorLog(e);
                        addFailedObjtoModel(appName, SpecType.APPLICATION, model);
						continue;
					}
					// The step is counted only when the create call returned, whether the form is
					// null or not. The form is saved under appName + modeString + formName.
					monitor.setProgress(tick + 1);
					if (form == null) {
                        addFailedObjtoModel(appName, SpecType.APPLICATION, model);
					}
					else {
						appGenEngine.saveObject(model, appName + modeString + formName, form, 1, 
							language, true);
					}
				}
				form = null;
			}
			// for the appName and modeString, get all the portlets
			if (continueGen) {
				// tick is passed by value, so the caller advances it by the portlet count itself.
				// With 3 forms, tick is 2 here, the portlets report steps 4, 5 and so on, and tick
				// becomes 2 + number of portlets afterwards. The returned flag carries an abort
				// raised inside the portlet loop out to the app loop.
				continueGen = doPortlets(appObj, tick, monitor, model, formInfo, systemCode);
				tick += appObj.getNumberOfPortlets();
			}
		}
	}

    /**
     * Returns the system code for an app from GenEngineUtil, except for the one app name compared
     * case-insensitively below, which gets an empty code without any lookup.
     */
    private String getSystemCode(String appName) throws JavaGenException {
        String retVal = "";
        if(!"PFFFFFFFFL".equalsIgnoreCase(appName)) {
            retVal = GenEngineUtil.fetchSystemCodeForApp(mGenerator, appName);
        }
        return retVal;
    }

    /**
     * Mirrors the form loop for an app's portlets, using the same abort rule, failure recording
     * and save key pattern. It returns false only if a NO_PHYPER_FDATEXT error occurred. The local
     * tick starts at the caller's last step, so the first portlet reports tick + 2 on the caller's
     * scale.
     */
    private boolean doPortlets(AppObject appObj, int tick, IWebJITIProgress monitor,
									GeneratorModel model, FormInfo formInfo, String systemCode_s) 
	{
		VTForm form = null;
		boolean continueGen = true;
		String appName = appObj.getAppName();
		String modeString = null;
		modeString = appObj.getModeString();
		String formName = null;
		int mode = appObj.getMode();
		String language = model.getWebJITILanguage();
		AppGenEngine appGenEngine = mGenerator.getAppGenEngine();
		Vector portlets = appObj.getPortletNames();
		for (int i = 0; i < appObj.getNumberOfPortlets(); i++) {
			if (continueGen) {
				// Raised before the create call, so a portlet that throws still uses up its step
				// number even though setProgress is skipped for it.
				tick++;
				formName = (String) portlets.elementAt(i);
				try {
					monitor.setMessageText("Application: " + appName + modeString + formName);
					if (model.getWebJITILanguage().trim().length() == 0) {
						form = appGenEngine.createPortlet(mGenerator, model, appName, formName, mode, language, 
															formInfo, systemCode_s, ZERO_STR);
					}
					else {
						form = appGenEngine.createPortletForSpecificLanguage(mGenerator,
																				model,
																				appName,
																				formName,
																				mode,
																				language,
																				formInfo,
																				systemCode_s, ZERO_STR);
					}
				}
				catch (JavaGenException e) {
					if (e.getErrorCode() == JavaGenErrorCode.NO_PHYPER_FDATEXT) {
                        Logger.writeErrorLog(e.getMessage());
                        Logger.writeErrorLog(ABORTED);
						continueGen = false;
					}
					else {
                        Logger.writeErrorLog(e);
                        addFailedObjtoModel(appName, SpecType.APPLICATION, model);
					}
					continue;
				}
				catch (Exception e) {
					// need to finish up error handling and reporting
                    Logger.writeErrorLog(e);
                    addFailedObjtoModel(appName, SpecType.APPLICATION, model);
					continue;
				}
				// Counts this portlet's step, and a null portlet is recorded as a failure of the
				// whole app.
				monitor.setProgress(tick + 1);
				if (form == null) {
                    addFailedObjtoModel(appName, SpecType.APPLICATION, model);
				}
				else {
					appGenEngine.saveObject(model, appName + modeString + formName, form, 1, 
						language, true);
				}
			}
			form = null;
		}
		// true unless the abort error was seen; in that case the caller stops all further app
		// generation.
		return continueGen;
	}

    /**
     * Builds one app info object per name, one progress step each. genAppInfo is called without a
     * try, so whatever it throws ends the whole loop.
     */
    public void generateAppInfoObjects(Object[] appsToGen, GeneratorModel model, IWebJITIProgress monitor)
    {
        String appName = null;
        AppGenEngine appGenEngine = mGenerator.getAppGenEngine();
        monitor.setMinMaxProgress(0, appsToGen.length);
        for(int i = 0; i < appsToGen.length; i++) {
            appName = (String)appsToGen[i];
            monitor.setMessageText("App Info Obj: " + appName);
            appGenEngine.genAppInfo(appName, model);
            monitor.setProgress(i + 1);
        }
    }
    /**
     * For each report name, a fresh AppReportInfo is filled in by findAndSetReportPOTemplateID. It
     * is saved only when that call returns true, and otherwise the report is recorded as a failed
     * REPORT_INFO. A JavaGenException thrown by the engine ends the loop and reaches the caller.
     */
    public void generateReportInfoObjects(Object[] repsToGen, GeneratorModel model, IWebJITIProgress monitor)  throws JavaGenException
    {
        String objectName = null;
        AppReportInfo reportInfo = null;
        ReportGenEngine reportGenEngine = mGenerator.getReportGenEngine();
        monitor.setMinMaxProgress(0, repsToGen.length);
        
        for(int i = 0; i < repsToGen.length; i++) {
            objectName = (String)repsToGen[i];            
            monitor.setMessageText("Report Info Obj: " + objectName);
            reportInfo = new AppReportInfo();
            
        	// The boolean result decides between saving and recording a failure, so no null check
        	// of reportInfo is needed.
        	if(reportGenEngine.findAndSetReportPOTemplateID(objectName, reportInfo))
        		reportGenEngine.saveObject(model, objectName, reportInfo, 22, true);
        	else
        		addFailedObjtoModel(objectName, SpecType.REPORT_INFO, model);
        	monitor.setProgress(i + 1);
        }
    }
    

    /**
     * Builds every version of each selected report, either as a table conversion or as a regular
     * report depending on the engine's check. If the model has a NetManager, each built version is
     * then checked for conversion from web-only to regular. Any exception marks the report as
     * failed and moves on to the next version.
     */
    public void generateReportObjects(Object[] repsToGen, GeneratorModel model, IWebJITIProgress monitor)
    {
        int numSteps = 0;
        int tick = -1;
        Hashtable reportSet = model.getReportSet();
        ReportObject reportObj = null;
        String reportName = null;
        String vName = null;
        int numVers = 0;
        // Sums the version counts of all reports; this total becomes the monitor's maximum.
        for(int i = 0; i < repsToGen.length; i++)
        { 
            reportObj = (ReportObject)reportSet.get((String)repsToGen[i]);
            numVers = reportObj.getNumberOfVersions();
            for(int j = 0; j < numVers; j++)
                numSteps++;
        }
        
        ReportGenEngine reportGenEngine = mGenerator.getReportGenEngine();
        // Must run before any createReport or createTC call below; it prepares the model's web
        // version list for them.
        reportGenEngine.buildWebVrsnList(model);
        
        monitor.setMinMaxProgress(0, numSteps);
        Vector vNamesSet = null;
        String language = model.getWebJITILanguage();
        
        // tick advances once per report, not per version, so every version of the report at index
        // i reports progress i + 1.
        for(int i = 0; i < repsToGen.length; i++) {            
            tick++;
            reportObj = (ReportObject)reportSet.get((String)repsToGen[i]);
            reportName = reportObj.getReportName();            
            vNamesSet = reportObj.getVersionNames(); 
            
            for(int j = 0; j < reportObj.getNumberOfVersions(); j++)
            {
                vName = (String)vNamesSet.elementAt(j);                    
                try {
                    monitor.setMessageText("Report: " + reportName + "_" + vName);
                    monitor.setProgress(tick+1);

                    if(reportGenEngine.isTableConversion(reportName, mGenerator))
                        reportGenEngine.createTC(mGenerator, model, reportName, vName, language);
                    else
                        reportGenEngine.createReport(mGenerator, model, reportName, vName, language);                    
                    // Web-only conversion needs the NetManager; without one it is skipped, and the
                    // version stays as it was built.
                    NetManager manager = model.getNetManager();
                    if(null != manager) {
                        convertToRegularVersion(reportName, vName, manager);
                    }
                }                
                catch(Exception e) {
                    Logger.writeErrorLog(e);
                    addFailedObjtoModel(reportName, SpecType.REPORT, model);
                } 
                
            }
        }
    }

    /**
     * Converts a report version only when all three checks pass: F983051 has a matching row with
     * VCC2 = 1, F98305V has a matching row with its dirty flag = 1, and the report engine confirms
     * the version exists. Only versionExists can throw, which makes the caller record the report
     * as failed.
     */
    private void convertToRegularVersion(String reportName, String versionName, NetManager manager) throws JavaGenException {
        ReportGenEngine repGen = mGenerator.getGenEngine().getReportGenEngine();
        boolean isWebOnlyFlag = isWebOnlyVersion(reportName, versionName, manager);
        // The && short-circuits, so the dirty-flag query is sent only for versions already found
        // to be web-only.
        boolean isDirtyFlag = isWebOnlyFlag && isDirtyVersion(reportName, versionName, manager);

        if(isWebOnlyFlag && isDirtyFlag && repGen.versionExists(mGenerator, reportName, versionName)) {
            updateVersionTables(reportName, versionName);
        }
    }

    /**
     * Works in two independent steps: it rewrites VCC2 on the first matching F983051 row through
     * an updatable result set, then deletes the matching F98305V rows. Failures are logged, never
     * thrown, and the delete runs even if the update failed.
     */
    private void updateVersionTables(String reportName, String versionName) {
        boolean allsuccessful = true;
        JDBDatabaseAccess dbaccess = mGenerator.getEnv().getDBConnection();

        JDBResultSet rs = null;

        JDBFieldComparison comparison1 = new JDBFieldComparison(F983051.REPORT_NAME_FIELD, JDBComparisonOp.EQ, reportName);
        JDBFieldComparison comparison2 = new JDBFieldComparison(F983051.VERSION_NAME_FIELD, JDBComparisonOp.EQ, versionName);

        JDBCompositeSelection cselection = new JDBCompositeSelection(comparison1, JDBConjunctionOp.AND, comparison2);
        try {
            // The connection must be switched to updatable result sets before the select so that
            // updateCurrent can write through rs. The finally block switches it back, so later
            // selects on this shared connection are not affected.
            dbaccess.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, true);
            rs = dbaccess.select(TABLE_F983051, cselection, null);
            if(null != rs) {
                // Only the first matching row is positioned on and updated.
                rs.fetchNext();
                rs.updateCurrent(UPDATE_VCC2_FIELD);
            }
        }
        catch(JDBException jdbe) {
            allsuccessful = false;
        }
        finally {
            // Close and property-reset errors are folded into the same flag as select or update
            // errors, so any of them produces the single log line below.
            if(null != rs) {
                try {
                    rs.close();
                }
                catch(JDBException jdbe) {
                    allsuccessful = false;
                }
            }
            try {
                // Runs even when the select threw, so an exception can never leave the connection
                // in updatable mode.
                dbaccess.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, false);
            }
            catch(JDBException jdbe) {
                allsuccessful = false;
            }
        }
        if(!allsuccessful) {
            //Log error
            Logger.writeErrorLog("Error updating table F983051 during conversion of webonly version-" + versionName + " for report-" + reportName);
        }

        // Selects F98305V rows by object name and version name; the F983051 query above used its
        // report and version name fields.
        JDBFieldComparison c1 = new JDBFieldComparison(F98305V.OBJECT_NAME_FIELD, JDBComparisonOp.EQ, reportName);
        JDBFieldComparison c2 = new JDBFieldComparison(F98305V.VERSION_NAME_FIELD, JDBComparisonOp.EQ, versionName);
        JDBCompositeSelection csele = new JDBCompositeSelection(c1, JDBConjunctionOp.AND, c2);

        try {
            dbaccess.delete(TABLE_F98305V, csele);
        }
        catch(JDBException jdbe) {
            //Log error
            Logger.writeErrorLog("Error deleting from table F98305V during conversion of webonly version-" + versionName + " for report-" + reportName);
        }
    }

    /**
     * True when F98305V has a row for this report and version whose dirty flag column equals 1.
     */
    private boolean isDirtyVersion(String reportName, String versionName, NetManager manager) {
        boolean retval = false;
        retval = findVersion(TABLE_F98305V.getName(), F98305V.DIRTY_FLAG_FIELD.getField(), reportName, versionName, manager);
        return retval;
    }

    /**
     * True when F983051 has a row for this report and version whose VCC2 column equals 1.
     */
    private boolean isWebOnlyVersion(String reportName, String versionName, NetManager manager) {
        boolean retval = false;
        retval = findVersion(TABLE_F983051.getName(), F983051.VCC2_FIELD.getField(), reportName, versionName, manager);
        return retval;
    }

    /**
     * Sends a single-row fetch through the NetManager, filtered on PID, VERS and the given flag
     * column equal to 1, and returns true only if a DBResponse with at least one row comes back. A
     * JASServiceException, a non-DBResponse reply or unreadable response data all give false.
     */
    private boolean findVersion(String table, String fieldOfTypeFlag, String objitemName, String vName, NetManager manager) {
        boolean retval = false;

        // The filter columns are given by name: PID and VERS identify the object and version, and
        // fieldOfTypeFlag is the caller's flag column.
        STemplate template = new STemplate(table, NetConstants.FETCHSINGLE);
        template.addWhereColumn("PID", objitemName, "=");
        template.addWhereColumn("VERS", vName, "=");
        template.addWhereColumn(fieldOfTypeFlag, "1", "=");
        template.addSelectColumn("VCC2");

        Object obj = null;
        
        try {           
            // The call must say TABLEFETCHSINGLE, matching the FETCHSINGLE type given to the
            // template.
            obj = manager.callTableIO(table, 
                                        NetConstants.TABLEFETCHSINGLE, 
                                        0L, 
                                        template, 
                                        null, 
                                        -1, 
                                        null);
        }
        catch(JASServiceException jase) {
            //nothing to do, version not found
        }

        // The instanceof test also rejects null, so the explicit null check adds no extra case.
        if(null != obj && (obj instanceof DBResponse)) {
            JASResultSet jasrs = null;
            try {
                jasrs = ((DBResponse)obj).getJASResultSet();
            }
            catch(BadResponseDataException brde) {}
            if(jasrs != null && jasrs.getRows() > 0) {
                retval = true;
            }
        }

        return retval;
    }

    /**
     * Builds and saves one named event rule module per name. A thrown exception or a null result
     * records a failed NER; only successes advance the monitor.
     */
    public void generateNERObjects(Object[] nersToGen, GeneratorModel model, IWebJITIProgress monitor)  
	{
		ERModule erModule = null;
		monitor.setMinMaxProgress(0, nersToGen.length);
		for (int inx = 0; inx < nersToGen.length; inx++) {
			try {
				monitor.setMessageText("NER: " + (String) nersToGen[inx]);
				erModule = mGenerator.getNERGenEngine().createNER(mGenerator, model, (String) nersToGen[inx]);
			}
			catch (Exception e) {
                Logger.writeErrorLog(e);
                addFailedObjtoModel((String) nersToGen[inx], SpecType.NER, model);
				continue;
			}
			monitor.setProgress(inx + 1);
			if (erModule == null) {
                addFailedObjtoModel((String) nersToGen[inx], SpecType.NER, model);
			}
			else {
				mGenerator.getNERGenEngine().saveObject(model, (String) nersToGen[inx], erModule, 15, true);
			}
			erModule = null;
		}
	}

	/**
	 * Builds event rule modules with the NER-for-TER engine but saves them through the regular NER
	 * engine. Only JavaGenException is caught; it leaves erModule null, so the name is then
	 * recorded as failed by the null check. Unlike generateNERObjects, progress advances even on
	 * failure.
	 */
	public void generateNerForTerObjects(Object[] nersToGen, GeneratorModel model, IWebJITIProgress monitor) 
	{
		com.brivoza.system.er.ERModule erModule;
		monitor.setMinMaxProgress(0, nersToGen.length);
		for (int inx = 0; inx < nersToGen.length; inx++) {
			erModule = null;
			monitor.setMessageText("NER: " + (String) nersToGen[inx]);
			// erModule is reset to null at the top of each pass, so a failed build here cannot
			// save the module from the previous name.
			try {
				erModule = mGenerator.getNerForTerGenEngine().createNER(mGenerator, model, (String) nersToGen[inx]);
			}
			catch (JavaGenException e) {
                Logger.writeErrorLog(e);
			}
			monitor.setProgress(inx + 1);
			if (erModule == null) {
                addFailedObjtoModel((String) nersToGen[inx], SpecType.NER, model);
			}
			else {
				mGenerator.getNERGenEngine().saveObject(model, (String) nersToGen[inx], erModule, 15, true);
			}
		}
	}

	/**
	 * Builds business views with the generator passed in as an argument, but fetches the engine
	 * from mGenerator. An exception or null result records a failed VIEW, and only saved or null
	 * results advance the monitor.
	 */
	public void generateBsvwObjects(Object[] objsToGen, Generator generator, GeneratorModel model, 
										IWebJITIProgress monitor)
	{
		BusViewInfo bvInfo = null;
		String objectName = null;
		monitor.setMinMaxProgress(0, objsToGen.length);
		for (int inx = 0; inx < objsToGen.length; inx++) {
			objectName = (String) objsToGen[inx];
			bvInfo = null;
			try {
				monitor.setMessageText("Business View: " + (String) objsToGen[inx]);
				bvInfo = mGenerator.getBSVWGenEngine().createBSVW(generator, model, objectName);
			}
			catch (Exception e) {
                Logger.writeErrorLog(e);
                addFailedObjtoModel(objectName, SpecType.VIEW, model);
				continue;
			}
			monitor.setProgress(inx + 1);
			if (bvInfo == null) {
                addFailedObjtoModel(objectName, SpecType.VIEW, model);
			}
			else {
				mGenerator.getBSVWGenEngine().saveObject(model, objectName, bvInfo, 2, true);
			}
		}
	}

	/**
	 * Builds and saves table info per name. When the table's trigger option is non-zero, it also
	 * builds and saves the trigger data structure, creates the table's event rules and, if any are
	 * pending, generates NER-for-TER objects. A RuntimeException from createTable is rethrown and
	 * stops the whole batch; checked exceptions only mark that table as failed.
	 */
	public void generateTableObjects(Object[] tablesToGen, GeneratorModel model, IWebJITIProgress monitor)
	{
		TableInfo ti = null;
		monitor.setMinMaxProgress(0, tablesToGen.length);
		for (int inx = 0; inx < tablesToGen.length; inx++) {
			ti = null;
			try {
				monitor.setMessageText("Table: " + (String) tablesToGen[inx]);
				ti = mGenerator.getTableGenEngine().createTable(mGenerator, model, (String) tablesToGen[inx]);
			}
			catch (RuntimeException e) {
				throw e;
			}
			catch (Exception e) {
                Logger.writeErrorLog(e);
                addFailedObjtoModel((String) tablesToGen[inx], SpecType.TABLE, model);
				continue;
			}
			monitor.setProgress(inx + 1);
			if (ti == null) {
                addFailedObjtoModel((String) tablesToGen[inx], SpecType.TABLE, model);
			}
			else {
				mGenerator.getTableGenEngine().saveObject(model, (String) tablesToGen[inx], ti, 3, true);
			}
			// get DSTR from the table
			if (ti != null && ti.getTriggerOption() != 0) {
				DSTemplate2 dstemplate = null;
				try {
					dstemplate = mGenerator.getTableGenEngine().createTableTriggerStructure(mGenerator,
																							(String) tablesToGen[inx],
																							ti.getColumns());
				}
				catch (Exception e) {
                    Logger.writeErrorLog(e);
                    addFailedObjtoModel((String) tablesToGen[inx], SpecType.TABLE_DSTR, model);
					// A thrown structure build skips TER and NER-for-TER generation for this
					// table. A null result, by contrast, falls through with dstemplate null.
					continue;
				}
				if (dstemplate == null) {
                    addFailedObjtoModel((String) tablesToGen[inx], SpecType.TABLE_DSTR, model);
				}
				else {
					mGenerator.getTableGenEngine().saveObject(model,
																(String) tablesToGen[inx],
																dstemplate,
																11,
																true);
				}
				// Receives the table's trigger option and the structure built just above, which
				// may be null.
				TERGenEngine terGenEngine = mGenerator.getTERGenEngine();
				terGenEngine.createTers(mGenerator, model, (String) tablesToGen[inx], ti.getTriggerOption(),
										dstemplate);
				// Runs inside the per-table loop, so pending NER-for-TER items are generated after
				// each table that has triggers.
				if (!model.getNerForTerSet().isEmpty()) {
					NERforTERGenEngine nerFTEngine = mGenerator.getNerForTerGenEngine();
					nerFTEngine.generate(mGenerator, model);
				}
			}
		}
	}

    /**
     * Builds data dictionary info in the model's language and saves it under that language. The
     * step is counted only if createDDInfo returned, even with null. Exceptions and null results
     * record a failed DICT item.
     */
    public void generateDDObjects(Object[] ddToGen, GeneratorModel model, IWebJITIProgress monitor)  
	{
		DDInfo ddInfo = null;
		monitor.setMinMaxProgress(0, ddToGen.length);
		for (int inx = 0; inx < ddToGen.length; inx++) {
			try {
				monitor.setMessageText("Data Dictionary: " + (String) ddToGen[inx]);
				ddInfo = mGenerator.getDDGenEngine().createDDInfo(mGenerator, model, (String) ddToGen[inx],
																	model.getWebJITILanguage());
				// Placed inside the try, so an item whose build throws never advances the monitor.
				monitor.setProgress(inx + 1);
			}
			catch (Exception e) {
                Logger.writeErrorLog(e);
                addFailedObjtoModel((String) ddToGen[inx], SpecType.DICT, model);
				continue;
			}
			if (ddInfo == null) {
                addFailedObjtoModel((String) ddToGen[inx], SpecType.DICT, model);
			}
			else {
				mGenerator.getDDGenEngine().saveObject(model, ddToGen[inx].toString(), ddInfo, 4,
													model.getWebJITILanguage(), true);
			}
			ddInfo = null;
		}
	}

	/**
	 * Builds and saves one data structure template per name, recording a failed BSFNUBE_DSTR on an
	 * exception or a null result. As with data dictionary items, only a completed build call
	 * advances the monitor.
	 */
	public void generateDsrtObjects(Object[] dstrToGen, GeneratorModel model, IWebJITIProgress monitor)
	{
		DSTemplate2 dstemplate = null;
		monitor.setMinMaxProgress(0, dstrToGen.length);
		for (int inx = 0; inx < dstrToGen.length; inx++) {
			dstemplate = null;
			try {
				monitor.setMessageText("Data Structure: " + (String) dstrToGen[inx]);
				dstemplate = mGenerator.getDSGenEngine().createDataStructure(mGenerator, (String) dstrToGen[inx]);
				monitor.setProgress(inx + 1);
			}
			catch (Exception e) {
                Logger.writeErrorLog(e);
                addFailedObjtoModel((String) dstrToGen[inx], SpecType.BSFNUBE_DSTR, model);
				continue;
			}
			if (dstemplate == null) {
                addFailedObjtoModel((String) dstrToGen[inx], SpecType.BSFNUBE_DSTR, model);
			}
			else {
				mGenerator.getDSGenEngine().saveObject(model, (String) dstrToGen[inx], dstemplate, 10, true);
			}
		}
	}

	/**
	 * Reads business function info for each name, adds its data structure name to the model's data
	 * structure set, and saves the info only when that name is non-null. A JavaGenException is
	 * logged only: the name is not recorded as failed, and the monitor is not advanced.
	 */
	public void generateBSFNObject(Object[] bsfnToGen, GeneratorModel model, IWebJITIProgress monitor) {
		BSFNBLCSpec bsfnInfo = null;
		BSFNGenEngine bsfnGenEngine = mGenerator.getBSFNGenEngine();
		monitor.setMinMaxProgress(0, bsfnToGen.length);
		String objectName = null;
		for (int inx = 0; inx < bsfnToGen.length; inx++) {
			objectName = (String) bsfnToGen[inx];
			monitor.setMessageText("BSFN: " + objectName);
			bsfnInfo = null;
			try {
				bsfnInfo = bsfnGenEngine.getBFinfo(objectName);
				if (null == bsfnInfo) {
                    addFailedObjtoModel(objectName, SpecType.BLC, model);
				}
				else {
					// Runs before the dsName null check, so the set receives the value even when
					// it is null.
					model.addItemIntoDataStructureSet(bsfnInfo.dsName);
					monitor.setProgress(inx + 1);
					// A null dsName leaves the function unsaved but not recorded as failed, and
					// its progress step has already been counted.
					if (null != bsfnInfo.dsName) {
						bsfnGenEngine.saveObject(model, objectName, bsfnInfo, 17, true);
					}
				}
			}
			catch (JavaGenException e) {
                Logger.writeErrorLog(e);
			}
		}
	}

	/**
	 * Each processing option name takes four progress steps: one after the data structure is
	 * built, one after that attempt ends, one after the prompt is built, and one after that
	 * attempt ends. Throwable is caught in both halves, so the prompt is still attempted when the
	 * structure failed. A failure in either half is recorded under its own spec type.
	 */
	public void generatePODstrObjects(Object[] poDstrToGen, GeneratorModel model, IWebJITIProgress monitor)
	{
		String objectName = null;
		POStruct poDataStructure = null;
		POPrompt poPrompt = null;
		PODSGenEngine poDSGenEngine = mGenerator.getPODSGenEngine();
		int tick = 0; // Each of the POs takes four steps.
		String language = model.getWebJITILanguage();
		// For example, 3 names give a range of 0 to 12, and the name at index 1 reports 5, 6, 7
		// and 8 as tick goes from 4 to 8.
		monitor.setMinMaxProgress(0, (poDstrToGen.length * 4));
		for (int inx = 0; inx < poDstrToGen.length; inx++) {
			objectName = (String) poDstrToGen[inx];
			try {
				monitor.setMessageText("PO DataStructure: " + objectName);
				poDataStructure = poDSGenEngine.createPODataStructure(mGenerator, objectName);
				monitor.setProgress(tick + 1);
				if (poDataStructure == null) {
					monitor.setMessageText("poDataStructure == null");
                    addFailedObjtoModel(objectName, SpecType.PO_DSTR, model);
				}
				else {
					poDSGenEngine.saveObject(model, objectName, poDataStructure, 7, true);
				}
			}
			catch (Throwable e) {
				e.printStackTrace();
            	Logger.writeErrorLog(e);
                addFailedObjtoModel(objectName, SpecType.PO_DSTR, model);
			}
			// Set outside the try, so this step is reported even when the data structure build
			// threw.
			monitor.setProgress(tick + 2);
			try {
				poPrompt = poDSGenEngine.createPOPrompt(mGenerator, model, objectName, language);
				monitor.setProgress(tick + 3);
				if (poPrompt == null) {
					monitor.setMessageText("poPrompt == null");
                    addFailedObjtoModel(objectName, SpecType.PO_PROMPT, model);
				}
				else {
					poDSGenEngine.saveObject(model, objectName, poPrompt, 6, language, true);
				}
			}
			catch (Throwable e) {
				e.printStackTrace();
            	Logger.writeErrorLog(e);
                addFailedObjtoModel(objectName, SpecType.PO_PROMPT, model);
			}
			monitor.setProgress(tick + 4);
			tick += 4;
		}
	}
    /**
     * Builds triggers from names of the form hook_suffix: the text before the first underscore
     * names the table, and the rest is passed to buildTrigger. For example, "ABC_XY" gives table
     * "ABC" and trigger part "XY". Names with no underscore, a missing table object or a missing
     * trigger structure are skipped without being recorded as failed. The monitor is taken from
     * the model rather than passed in.
     */
    public void generateTriggerObjects(Object[] triggersToGen, GeneratorModel model) {
		String objectName = null;
		String hookName = null;
		TableInfo tableInfo = null;
		DSTemplate2 dstemplate2 = null;
		TableGenEngine tableGenEngine = mGenerator.getTableGenEngine();
		TERGenEngine terGenEngine = mGenerator.getTERGenEngine();
		NERforTERGenEngine nerForTerGenEngine = mGenerator.getNerForTerGenEngine();
		IWebJITIProgress monitor = model.getProgressMonitor();
		monitor.setMinMaxProgress(0, triggersToGen.length);
		for (int inx = 0; inx < triggersToGen.length; inx++) {
			objectName = (String) triggersToGen[inx];
			// indexOf finds the first underscore, so any later underscores stay in the suffix.
			int hookLoc = objectName.indexOf('_');
			if ((-1) != hookLoc) {
				hookName = objectName.substring(0, hookLoc);
				tableInfo = tableGenEngine.getTableObject(hookName, mGenerator, model);
				if (null != tableInfo) {
					dstemplate2 = tableGenEngine.getTriggerStructure(hookName, tableInfo, mGenerator, model);
					if (null != dstemplate2) {
						terGenEngine.buildTrigger(hookName, objectName.substring(hookLoc + 1), dstemplate2, mGenerator, model);
						nerForTerGenEngine.getNERforTER(mGenerator, model);
					}
				}
			}
			// Reports the zero-based index, so the last name reports one less than the range
			// maximum set above.
			monitor.setProgress(inx);
		}
	}

	/**
	 * Wraps the name and type in a SpecReference for the model's failure list. Several failed
	 * forms or portlets of one app each call it with the same app name.
	 */
	private void addFailedObjtoModel(String _name, SpecType _objtype, GeneratorModel model) {
		model.addFailedObj(new SpecReference(_name, _objtype));
	}

}
