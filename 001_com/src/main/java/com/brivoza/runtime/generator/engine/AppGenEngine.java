/*
 * Gathers applications, forms and portlets into the model's app set, then turns each one into a
 * saved form object along with its event rules, app info and cross references. buildGenSet fills
 * the set in one of three ways: from all applications plus GenApp.ini, from one application or
 * form name, or from a system code. It counts forms and portlets as it goes. generate then walks
 * the sorted set once per language, calling createForm or createPortlet. Subclasses supply specs,
 * data structures, controls and mapping links. Subform event rules wait in a shared map until a
 * wizard-type form or a portlet absorbs them.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.Rectangle;
import com.brivoza.base.spec.AppReportInfo;
import com.brivoza.base.spec.CrossReference;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.base.BCItem;
import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.base.Util;
import com.brivoza.runtime.engine.form.SubFormEngine;
import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.er.erobjects.GVERObject;
import com.brivoza.runtime.generator.AppObject;
import com.brivoza.runtime.generator.GenConstants;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.generator.jniinclude.FormSpec;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.interfac.IControl;
import com.brivoza.runtime.interfac.ISubForm;
import com.brivoza.runtime.interfac.IVTEventListener;
import com.brivoza.runtime.model.BusinessView;
import com.brivoza.runtime.model.MappingLink;
import com.brivoza.runtime.model.form.ExternalFormModel;
import com.brivoza.runtime.model.form.FindBrowseModel;
import com.brivoza.runtime.model.form.FixInspectModel;
import com.brivoza.runtime.model.form.FormModel;
import com.brivoza.runtime.model.form.HeaderDetailModel;
import com.brivoza.runtime.model.form.HeaderlessDetailModel;
import com.brivoza.runtime.model.form.PortletModel;
import com.brivoza.runtime.model.form.PowerBrowseModel;
import com.brivoza.runtime.model.form.PowerEditModel;
import com.brivoza.runtime.model.form.PowerFixInspectModel;
import com.brivoza.runtime.model.form.SubFormModel;
import com.brivoza.runtime.model.form.WizardFormModel;
import com.brivoza.runtime.vtcomponent.VTButton;
import com.brivoza.runtime.vtcomponent.form.VTExternalApp;
import com.brivoza.runtime.vtcomponent.form.VTFindBrowse;
import com.brivoza.runtime.vtcomponent.form.VTFixInspect;
import com.brivoza.runtime.vtcomponent.form.VTForm;
import com.brivoza.runtime.vtcomponent.form.VTHeaderDetail;
import com.brivoza.runtime.vtcomponent.form.VTHeaderlessDetail;
import com.brivoza.runtime.vtcomponent.form.VTMessage;
import com.brivoza.runtime.vtcomponent.form.VTParentChild;
import com.brivoza.runtime.vtcomponent.form.VTPortlet;
import com.brivoza.runtime.vtcomponent.form.VTPowerBrowse;
import com.brivoza.runtime.vtcomponent.form.VTPowerEdit;
import com.brivoza.runtime.vtcomponent.form.VTPowerFixInspect;
import com.brivoza.runtime.vtcomponent.form.VTSearchSelect;
import com.brivoza.runtime.vtcomponent.form.VTSubForm;
import com.brivoza.runtime.vtcomponent.form.VTWizardForm;
import com.brivoza.runtime.vtcomponent.grid.VTFormGrid;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Generation engine centered around Application/Forms.
 */
public abstract class AppGenEngine extends BaseGenEngine
{
    /**
     * Running form count for the current build. buildGenSet resets it to zero, and each name added
     * by addAllFormsForApp or fetchGenApp increments it. buildGenSet copies it into the model, and
     * generate reads it back from the model to size progress.
     */
    private int mTotalForms         = 0;
    /**
     * Running portlet count, kept exactly like mTotalForms but incremented once per portlet name.
     */
    private int mTotalPortlets      = 0;
    /**
     * Maps a subform model's AppObjKey to the ERModule built for it. getFormER fills it whenever
     * the generated form has the subform process type. Wizard-type forms and portlets copy every
     * entry into their own module. getForms and genPortlets clear it before each base-language
     * form or portlet, so entries never carry over to the next top-level object.
     */
    private Hashtable mERMapping    = new Hashtable();
    
    /**
     * Codes that addAppsByName compares against the result of formOrPortletNameExists. Any other
     * result means the name is neither a form nor a portlet of the application.
     */
    public static final int PORTLET = 2;
    public static final int FORM    = 1;
    /**
     * Required by the constructor, so it is never null here. Its tab index is reset to 0 before
     * each form or portlet is generated.
     */
    private ControlGenHelper   mControlGenHelper = null;
    
    /**
     * Passed to every saveObject call in this class except the end marker. It starts true on each
     * generate run. It becomes false only after the bulk delete of application, ER and app-info
     * specs succeeds, because the old rows are already gone and individual saves need not delete
     * first.
     */
    private boolean         mDelBeforeInsert = true;
    /**
     * Joins the application name and the short error text in Generator.setError messages, for
     * example "APPX -Object Librarian Access Error".
     */
    private static final String DASH            = " -";
    /**
     * Obtained from the engine factory when this object is constructed. getFormER uses it to build
     * form event rules, and setUtils passes the shared utilities on to it.
     */
    private ERGenEngine mERGenEngine  = (ERGenEngine)GenEngineFactory.getEngine(GenEngineFactoryType.EVENT_RULE);


    /**
     * The leading separator is appended directly to the "default_path" system property, so that
     * property must not end in a separator.
     */
    private static final String GENAPPINI  = File.separator + "GenApp.ini";
    /**
     * Cleared only when a form or portlet fails with NO_PHYPER_FDATEXT, and nothing in this class
     * sets it back. After that, buildGenSet and generate log NOT_RUNNABLE and return at once. The
     * app, language, form and portlet loops also test it and stop.
     */
    private boolean             mCanContinue         = true;
    
    
    /**
     * Logged right after the message of the NO_PHYPER_FDATEXT error that stops all further
     * generation.
     */
    private static final String  ABORTED = "All application generation aborted!";
    private static final String NOT_RUNNABLE = "This AppGenEngine is no longer runnable!";
    
    /**
     * Returns null when no spec exists for the form, and every caller then returns null without
     * building anything. The boolean is true when the spec is wanted for a subform or portlet
     * wrapper.
     */
    protected abstract FormSpec fetchFormSpec(final String appName, final String formName,final String mode, boolean b) throws JavaGenException;
    protected abstract void buildMappingLink(final Generator gen, final FormModel formModel, final VTForm vtForm, final DataCache dc) throws JavaGenException;
    protected abstract void generateFormDS(final Generator gen, final GeneratorModel model, final FormModel formModel, final FormSpec formSpec, final String subformForm, final DataCache dc) throws JavaGenException;
    /**
     * Fills the two vectors with the form and portlet names of the application. Callers in this
     * class use only the vector sizes and contents, never the returned boolean.
     */
    protected abstract boolean fetchFormIDs(final String appName, final Vector formNames, final Vector portletNames) throws JavaGenException;
    /**
     * Fills two parallel vectors, so the application name at index i belongs with the system code
     * at index i. The returned count becomes the progress maximum and the count reported in the
     * status log.
     */
    protected abstract int getAppIDs(final Generator gen, final Vector appNames, final Vector systemCodes) throws JavaGenException;
    protected abstract int getControlCount(final String app, final String form) throws JavaGenException;
    /**
     * Called with an application name and a form name. Its result is compared with FORM and
     * PORTLET.
     */
    protected abstract int formOrPortletNameExistsEx(final String name, final String form) throws JavaGenException;
    protected abstract String getEntryForm(final String name);
    protected abstract String getPOName(final String name);
    /**
     * Paired with buildFormSpecLists. The all-objects branch of buildGenSet calls it on each of
     * its exits after the lists are built.
     */
    protected abstract void releaseFormLists();
    protected abstract void buildFormSpecLists() throws JavaGenException;
    protected abstract String getRootFolder();
    /**
     * The Vector argument collects SpecReference entries for cross references. Wizard-type forms
     * receive a fresh vector; other forms receive the caller's vector, which may be null.
     */
    protected abstract void generateControls(final Generator gen, final GeneratorModel model, final FormModel formModel, 
                                             final FormSpec formSpec, final VTForm vtForm, final int modeType, 
                                             final String mode, final DataCache dc, final FormInfo formInfo, 
                                             final String footerMenu, final Vector v, final String fqid) throws JavaGenException;  
    /**
     * Language-specific counterpart of generateControls. It takes no cross-reference vector, so
     * forms generated per language record no cross references.
     */
    protected abstract void generateControlsForSpecificLanguage(final Generator gen, final GeneratorModel model, final FormModel formModel, final FormSpec formSpec, final VTForm vtForm, final int modeType, 
                                                                final String mode, final DataCache dc, final FormInfo formInfo, final String footerMenu, final String fqid) throws JavaGenException;
    
    /**
     * Rejects a null helper up front, so the setTabIndex calls made during generation and the
     * getCGH result never see null.
     */
    protected AppGenEngine(final ControlGenHelper cgh)
    {
        super();
        if(null == cgh)
            throw new NullPointerException("controlGenHelper");
        
        mControlGenHelper = cgh;
    }
    
    /**
    * Build the list of applications/forms to generate
    *
    * @param gen   reference to the generator
    * @param model reference to the model
    */ 
    @Override
    public void buildGenSet(final Generator gen, final GeneratorModel model) throws JavaGenException
    {
        Generator.clearStatusBar();
        
        // A terminated thread returns before anything is cleared, so the app set keeps whatever it
        // already held.
        if(isThreadTerminated())
            return;
        
        if(!mCanContinue)
        {
            Logger.writeErrorLog(NOT_RUNNABLE);
            return;
        }

        // The all-objects path runs only when bit 8 of the gen-all option is set. For example,
        // option 9 gives 9 & 8 = 8, which is greater than 0. Any action other than these two adds
        // nothing but still reaches fetchPODstr.
        final String action = model.getCurrentAction();
        mTotalForms    = 0;
        mTotalPortlets = 0;
        
        if(action.equals("All Objects") && (model.getGenAllOption() & 8) > 0)
        {
            // The form spec lists are built before any form lookup in this branch and released on
            // each of its exits.
            buildFormSpecLists();
            // Clearing the set before GenApp.ini is read means GenApp.ini entries are the first
            // applications added in this run.
            model.getAppSet().clear();
            
            // Add all applications from GenApp.ini           
            if(!fetchGenApp(gen, model))
            {
                // Only an option of exactly 8 terminates the thread when GenApp.ini processing
                // stops. An option such as 9 returns from this method but leaves the thread
                // running for the remaining generation work.
                if(model.getGenAllOption() == 8)
                   setTerminateThread(true);
                releaseFormLists();
                return;          
            }

            int appCount = 0;
            Generator.setMessage("Fetching application names ...");
            
            final Vector allApps = new Vector();
            final Vector allApps_systemCodes = new Vector();
            
            try
            {
                // A failed lookup logs both messages and returns before the totals are copied into
                // the model, so the model keeps its earlier totals.
                appCount = getAppIDs(gen, allApps, allApps_systemCodes);
            }
            catch(final JavaGenException e)
            {
                Logger.writeErrorLog("Retrieving application count failed");
                Logger.writeErrorLog("Retrieving all application names failed");
                Generator.clearStatusBar();
                releaseFormLists();
                return;
            }

            GenerateAllHelper.clearMessageBoxes();
            Generator.setMessage("Fetching form names ..."); 
            // The progress maximum is the returned count, while the loop below steps through the
            // filled vector and reports its index.
            Generator.setMaxProgress(appCount);
            
            for(int i=0; i<allApps.size(); i++)
            {
                // Termination clears the whole set, including apps taken from GenApp.ini, so
                // generate finds nothing to do.
                if(isThreadTerminated())
                {
                    model.getAppSet().clear();
                    break;
                }
                
                // Null names are skipped but still use up an index, and no progress update is made
                // for them.
                if(allApps.elementAt(i) != null)
                {
                    addAllFormsForApp(model, (String)allApps.elementAt(i), (String)allApps_systemCodes.elementAt(i));
                    Generator.setProgress(i);
                }
            }
            
            // These totals include the forms and portlets counted from GenApp.ini as well as those
            // added in the loop above.
            model.setTotalForms(mTotalForms);
            model.setTotalPortlets(mTotalPortlets);
            
            Generator.clearStatusBar();
            Logger.writeStatusLog(appCount + " applications have been found");

            releaseFormLists();
        }
        else if(action.equals("Applications"))
        {
            model.getAppSet().clear();

            // A value of 1 selects generation by application name; any other value selects
            // generation by system code.
            if(model.getGenerateAppBy() == 1)
            {
                final String szAppName  = model.getAppName();
                final String szFormName = model.getFormName();

                // A blank name shows a dialog and returns before the totals are updated and before
                // fetchPODstr runs.
                if(Statics.isNullOrBlank(szAppName))
                {
                    gen.showMessage("Please enter a valid application name",
                             "No App Name Entered",
                             0);
                    return;
                }
                addAppsByName(szAppName, szFormName, model, gen);
            }
            else // generate by system code
            {
                addAppsForSystemCode(gen, model);
            }
            model.setTotalForms(mTotalForms);
            model.setTotalPortlets(mTotalPortlets);
        }
        
        // Runs for every action that reaches this point, over whatever the app set now holds.
        fetchPODstr(model);
        Generator.clearStatusBar();
    }
    
    /**
     * Looks up the form and portlet names of one application and, when there are any, adds one
     * AppObject that lists them all. It returns false when the lookup fails, or when the app has
     * no forms in the "Applications" action. In all-objects mode an empty app only records an
     * error and still returns true.
     */
    private boolean addAllFormsForApp(final GeneratorModel model, final String appName, String systemCode)
    {
        boolean canGen          = true;
        int numberOfForms       = 0;
        int numberOfPortlets    = 0;

        final Vector formNames    = new Vector();
        final Vector portletNames = new Vector();
        
        try
        {
            getFormIDs(appName, formNames, portletNames);
            numberOfForms    = formNames.size();
            numberOfPortlets = portletNames.size();
        }
        catch(final JavaGenException e)
        {
            // The dialog appears only in the interactive "Applications" action. The error log and
            // Generator error are written in both actions.
            if(model.getCurrentAction().equals("Applications"))
            {
                String message = "Retrieving form count in application " + appName + " failed";
                Generator.showDialog(message, "Fetching forms failed", 0, GenConstants.OK_OPTIONS);
                Generator.setError(message);
            }
            
            String message = "Retrieving all form names in application " + appName + " failed";
            Logger.writeErrorLog(message);
            Generator.setError(message);
            canGen = false;
        }
        
        if(canGen)
        {
            // In all-objects mode an app with no forms and no portlets is skipped silently apart
            // from the error text, and no AppObject is added.
            if(numberOfForms <=0 && numberOfPortlets <= 0)
            {
                if(model.getCurrentAction().equals("Applications"))
                {
                    Generator.showDialog(appName + " is not valid. No forms found",
                                          "Invalid App Name", 
                                          0, 
                                          GenConstants.OK_OPTIONS);
                    canGen = false;
                }
                
                Generator.setError("There is no form in application " + appName);
            }
            else
            {
                final AppObject app = new AppObject();
                app.setAppName(appName);
                app.setMode(model.getAppMode());
                app.setSystemCode(systemCode);

                // Only interactive generation attaches the footer menu. Apps gathered by gen-all
                // carry no footer unless they come from GenApp.ini.
                if(model.getCurrentAction().equals("Applications")) // only for app gen, not gen all
                    app.setFooter(model.getFooterMenu());

                // Each name adds one to the running totals. An app with 3 forms and 1 portlet
                // raises mTotalForms by 3 and mTotalPortlets by 1.
                for(int i=0; i<numberOfForms; i++)
                {
                    final String fName = (String)formNames.elementAt(i);
                    app.addFormName(fName);
                    ++mTotalForms;
                }

                for(int i=0; i<numberOfPortlets; i++)
                {
                    app.addPortletName((String)portletNames.elementAt(i));
                    ++mTotalPortlets;
                }
                model.addItemIntoAppSet(app);
            }
        }

        return canGen;
    }
    
    /**
     * Checks that the application is valid and resolves its system code. It then adds either every
     * form of the app or the single named form or portlet. Errors from formOrPortletNameExists are
     * not caught here and reach the caller.
     */
    public void addAppsByName(final String szAppName, final String szFormName, final GeneratorModel model, final Generator gen) throws JavaGenException
    {
        String systemCode = null;
        try
        {
            // getSystemCodeForApp does not throw, because it swallows its own lookup error. Only
            // isValidApp can send control to the catch block below.
            if(isValidApp(gen, szAppName))
            {
                systemCode = getSystemCodeForApp(gen, szAppName);
            }
            else
            {
                // In bulk core generation, an invalid application leaves the apps already added in
                // place. Otherwise the whole set is cleared.
                if(!model.getIsBulkCoreGen())
                    model.getAppSet().clear();
                final String msg  = "Windows-Only / Sys-Code 88 / Does not exist App. " +
                                    "Can not generate application " + szAppName + "\n" +
                                    "To web-enable it , modify this app in OMW";
                final String dash = "Windows-Only, Sys-Code 88, or does not exist Application";

                Generator.setError(szAppName + DASH + dash);
                Logger.writeErrorLog(msg);
                if(model.getCurrentAction().equals("Applications"))
                {
                    gen.showMessage(msg, dash, 0);
                }
            }
        }
        catch(final JavaGenException jge)
        {
            // A lookup failure clears the set even in bulk core generation.
            model.getAppSet().clear();
            

            final String msg = "Errors getting Object Librarian (F9860) information " +
                               "for the application " + szAppName;
            final String dash = "Object Librarian Access Error";

            Generator.setError(szAppName + DASH + dash);
            Logger.writeErrorLog(msg, jge);
            if(model.getCurrentAction().equals("Applications"))
                gen.showMessage(msg, dash, 0);
            
        }
        
        if(null != systemCode)
        {
            // A null or blank form name selects the whole application.
            if(szFormName == null || szFormName.trim().length() == 0)
            {
                addAllFormsForApp(model, szAppName, systemCode);
            }
            else
            {
                // The returned code decides whether the name goes in the portlet list or the form
                // list of a one-entry AppObject.
                final int nAppObjectType = formOrPortletNameExists(szAppName, szFormName);

                if(nAppObjectType == FORM || nAppObjectType == PORTLET)
                {
                    final AppObject app = new AppObject();
                    app.setAppName(szAppName);

                    // This single-name path does not touch mTotalForms or mTotalPortlets.
                    if(nAppObjectType == PORTLET)
                        app.addPortletName(szFormName);
                    else
                        app.addFormName(szFormName);

                    app.setSystemCode(systemCode);
                    app.setFooter(model.getFooterMenu());
                    app.setMode(model.getAppMode());

                    model.addItemIntoAppSet(app);
                }
                else
                {
                    Generator.setError(szFormName + " is not a valid Form for App: " + szAppName);
                    gen.showMessage(szFormName + " is not a valid Form for App: " + szAppName, "Invalid Form", 0);
                }        
            }
        }
    }
    
    /**
     * Fetches all applications under the model's system code as parallel name and code vectors. It
     * then adds each one through addAllFormsForApp.
     */
    private void addAppsForSystemCode(final Generator gen, final GeneratorModel model)
    {
        final String systemCode = model.getSystemCode();
        
        // A blank code only shows a message, and nothing is added.
        if(Statics.isNullOrBlank(systemCode))
           gen.showMessage("Please enter a valid system code",
                           "No System Code Entered",
                           0);
        else
        {
            Vector allSystemCodeApps  = new Vector();
            Vector appsSystemCode     = new Vector();
            
            Generator.setMessage("Fetching all applications under system code " + systemCode + " ..");
            GenEngineUtil.fetchAppsForSystemCode(gen, systemCode, allSystemCodeApps, appsSystemCode);
            
            if(allSystemCodeApps.size() > 0)
            {
                for(int i=0; i<allSystemCodeApps.size(); i++)
                {
                    // Termination clears the set and returns, dropping the apps already added.
                    if(isThreadTerminated())
                    {
                        model.getAppSet().clear();
                        return; 
                    }
                    
                    // Progress is reported as i+1, so the first application shows 1 rather than 0.
                    Generator.setProgress(i+1);
                    addAllFormsForApp(model, (String)allSystemCodeApps.elementAt(i), (String)appsSystemCode.elementAt(i));
                }
            } 
            else
            {
                Generator.clearStatusBar();
                gen.showMessage("No Apps found for system code: " + systemCode,
                                "Invalid System Code",
                                0);
            }
        }
    }
    
    /**
    * Check if the form exists or not
    *
    * @param szAppName  the name of the application that the form resides in
    * @param szFormName the name of the form
    */ 
    public int formOrPortletNameExists(final String szAppName, final String szFormName) throws JavaGenException
    {
        // Thin public entry to the subclass lookup. It returns FORM, PORTLET or another code
        // meaning neither.
        return formOrPortletNameExistsEx(szAppName, szFormName);
    }
    
    /**
    * Generates the applications / forms held in the model
    * @param   gen reference to the Generator
    * @param   model reference to the UI model
    */
    @Override
    public void generate(final Generator gen, final GeneratorModel model)
    {
        // Once the continue flag is cleared, every later call logs NOT_RUNNABLE and generates
        // nothing.
        if(!mCanContinue)
        {
            Logger.writeErrorLog(NOT_RUNNABLE);
            return;
        }
        
        generate(model, gen);
    }

    /**
     * Sets up progress for either the interactive or the gen-all path. In gen-all mode it may
     * delete stored specs and finds the first app to resume from. It then generates each app's
     * forms and portlets per language and finishes with cleanupAppGen.
     */
    private void generate(final GeneratorModel model, final Generator gen)
    {
        long startTime = System.currentTimeMillis();

        Generator.clearStatusBar();
        
        // Now all the components of diff type are sorted by the set
        Object[] appObjects = model.getAppSet().keySet().toArray();
        // Arrays.sort needs the keys to be mutually comparable. The sorted order is the order the
        // resume search below counts through.
        Arrays.sort(appObjects);

        int nAppCount = appObjects.length;
        int nFormCount = model.getTotalForms();
        int nPortletCount = model.getTotalPortlets();
        // Progress maximum for single-app generation is forms plus portlets as counted by
        // buildGenSet. For example, 10 forms and 2 portlets give 12.
        int nAppProgressMaxCount = nFormCount + nPortletCount;

        String szStatusBar = null;

        /////////////////////////////////////
        //for gen all options for APP GEN
        /////////////////////////////////////
        boolean isAllObjects = false;
        int nStartAt = model.getStartApp();
        int nStartApp = 0; // progress position
        int nFirstApp = 0; // index of the first app to generate
        mDelBeforeInsert = true;

        if (model.getCurrentAction().equals("Applications"))
        {
            if (model.getGenerateAppBy() == 1)
            {
                // This path relies on the set holding at least one app, because it reads the first
                // sorted key.
                final AppObject singleapp = (AppObject)model.getAppSet().get(appObjects[0]);
                szStatusBar = "Generating application " + singleapp.getAppName() + " ...";
                Generator.setMaxProgress(nAppProgressMaxCount);
            }
            else // drop down lists
            {
                szStatusBar = "Generating " + appObjects.length + " applications ... ";
                Generator.setMaxProgress(nAppCount);
            }
            Logger.writeStatusLog(szStatusBar);
            Generator.setMessage(szStatusBar);
        }
        else if( (model.getGenAllOption() & 8) > 0 || model.getIsBulkCoreGen())
        {
            // Gen-all and bulk core generation report on the gen-all progress area, slot 8, rather
            // than the main status bar.
            szStatusBar = "Generating " + appObjects.length + " applications ... ";
            Logger.writeStatusLog(szStatusBar);
            GenerateAllHelper.setMessage(appObjects.length + " Apps", 8, (byte) 1);
            
            setAppGen(true);

            // The maximum starts as forms plus portlets for one language.
            setMaxAppCount( nFormCount + nPortletCount );
            Logger.writeStatusLog("Total number of forms are : " + nFormCount );
            Logger.writeStatusLog("Total number of totalNumPortlets are : " + nPortletCount);
            
            isAllObjects = true;
            nStartApp = nStartAt;
            final Vector allLanguages = model.getLanguages();
            int nNumLanguages = allLanguages.size();
            
            if(nNumLanguages > 1)
            {
                // With more than one language every form is generated once per language. For
                // example, 12 objects and 3 languages give a maximum of 36.
                setMaxAppCount(getMaxAppCount() * nNumLanguages);
                Logger.writeStatusLog("Total number of forms and portlets for all chosen languages are : " + getMaxAppCount());
            }
            
            // A fresh gen-all run, meaning not a resume and not bulk, deletes all stored
            // application, ER and app-info specs first. If that succeeds, later saves skip their
            // own delete. If it throws, the flag is set true again so each save deletes its own
            // row before inserting.
            if(!model.getIsResume() && !model.getIsBulkCoreGen())
            {
                try
                {
                    Generator.setMessage("Clearing app objects.");
                    deleteSpecsOfType(SpecType.APPLICATION, model, true);
                    deleteSpecsOfType(SpecType.ER, model, true);
                    deleteSpecsOfType(SpecType.APP_INFO, model, true);
                    
                    mDelBeforeInsert = false;
                }
                catch(final Exception e)
                {
                    Logger.writeErrorLog("Deleting all Apps failed !\n " + e.getMessage());
                    mDelBeforeInsert = true;
                }
            }

            // Progress starts at the resume position, so a resumed run shows the forms already
            // done.
            GenerateAllHelper.setMinMaxProgress(nStartApp, getMaxAppCount(), 8);

            // Finds the first app whose cumulative form count reaches the resume position. With
            // apps holding 4, 3 and 5 forms and a start of 6, the totals run 4, then 7, so
            // generation begins at index 1. A start of 0 or 4 begins at index 0. Portlets are not
            // counted here.
            int iCount = 0;
            for(int i = 0; i < appObjects.length; i++)
            {
                final AppObject objs = (AppObject)model.getAppSet().get(appObjects[i]);
                iCount += objs.getNumberOfForms();
                if(iCount >= nStartAt)
                {
                    nFirstApp = i;
                    break;
                }
            }

            // Marks app generation as pending on the shared status object before any app is
            // generated.
            getGSB().setisAppPending(true);
        }

        Generator.setMessage("Generating apps ...");      
        
        final Vector allLanguages = model.getLanguages(); 
        // The loop stops as soon as the continue flag clears or the thread is terminated. Apps
        // before the resume index are never visited.
        for(int i = nFirstApp; i < appObjects.length && mCanContinue && !isThreadTerminated(); i++)
        {
            final AppObject  app = (AppObject)model.getAppSet().get(appObjects[i]);
            final String appName = app.getAppName().trim();
            
            // The two named applications are skipped by exact match on the trimmed name.
            if(true == appName.equals("PHYPER") || true == appName.equals("P9800001")) // these apps are skipped
            {
                Logger.writeStatusLog("Skipping generation of app " + appName + "!");
                continue;
            }
            
            // App info, meaning the entry form and PO template, is saved only for apps that did
            // not come from GenApp.ini.
            if(!app.isAppFromGenApp()) // denotes it is not generate from GenApp.ini
               genAppInfo(appName, model);
            
            // One FormInfo per app is shared by all of its forms and languages. Its date is the
            // moment generation of the app began.
            FormInfo formInfo = new FormInfo();
            formInfo.setAuthor(model.getUserName());
            formInfo.setDate(new Date());
            formInfo.setEnv(model.getEnvironment());
            
            Generator.setMessage("Generating app " + appName);
            
            for(int z = 0;z < allLanguages.size();z++)
            {       
                if(!mCanContinue || isThreadTerminated())
                    break;
                
                final String language = (String)allLanguages.elementAt(z);
                               
                // The progress counter is passed through the calls. getForms starts from nStartApp
                // and returns it advanced once per saved form, then genPortlets continues from
                // there. Starting at 10 with 3 saved forms and 1 saved portlet gives 13 and then
                // 14, which becomes nStartApp for the next language or app.
                int nFormNumber = getForms(gen, model, appName, i, appObjects.length, language, app, formInfo, isAllObjects, nStartApp);            
                nStartApp = genPortlets(gen, model, appName, i, appObjects.length, language, app, formInfo, isAllObjects, nFormNumber);
            }
        }
        
        // The set is cleared after cleanup, so the next run needs a fresh buildGenSet.
        cleanupAppGen(model);
        model.getAppSet().clear();
        
        final long runSeconds = (System.currentTimeMillis() - startTime)/1000;
        Logger.writeStatusLog("Time for AppGenEngine::generate is " + runSeconds + " seconds.");
    }

    /**
     * The "AAA END OF APPS" dummy object is saved only when the run was neither terminated nor
     * aborted. Its presence therefore marks a completed application generation.
     */
    private void cleanupAppGen(final GeneratorModel model)
    {
        String szStatusBar = null;
        
        if(!isThreadTerminated() && mCanContinue)
        {
            // Saved with type 1 and delete-before-insert forced true, whatever mDelBeforeInsert
            // holds.
            saveObject(model, "AAA END OF APPS", "dummy", 1, true);
            szStatusBar = "App generation finished";
            Logger.writeStatusLog(szStatusBar);
        }
        else
        {
            szStatusBar = "App generation stopped";
            Logger.writeStatusLog(szStatusBar);
        }

        // In the all-objects action only the gen-all progress slot 8 is reset and updated. In
        // other actions the main status bar shows the final message.
        if (model.getCurrentAction().equals("All Objects"))
        {
            GenerateAllHelper.clearProgressBarGEN(8);
            if(!isThreadTerminated() && mCanContinue)
                GenerateAllHelper.setMessage("Finished Gen", 8, (byte) 3);
        }
        else
        {
            Generator.clearStatusBar();
            if(!isThreadTerminated() && mCanContinue)
                Generator.setMessage(szStatusBar);
        }
        Generator.clearStatusBar();
    }
    
    /**
     * Generates and saves each form of the app for one language and returns the advanced progress
     * counter. A form that throws lowers the overall maximum by one instead of advancing the
     * counter, so progress can still reach its end.
     */
    private int getForms(final Generator gen, final GeneratorModel model, final String appName, final int index, final int length,
                         final String language, final AppObject app, final FormInfo formInfo, final boolean isAllObjects, int nFormNumber)
    {
        VTForm form = null;
        final Vector titles = app.getFormNames();
        
        for (int j = 0; j < app.getNumberOfForms(); j++)
        {
            String szForm = (String)titles.elementAt(j);
            
            try
            {
                if(!mCanContinue)
                    break;
                
                if (isThreadTerminated())
                    break;
                
                Logger.writeStatusLog("Attempting to generate form: " + appName + "_" + szForm);
                mControlGenHelper.setTabIndex(0);
                
                // A blank language means base generation, which builds event rules and clears the
                // subform rule map first. The language-specific path keeps the map and builds no
                // event rules.
                if(Statics.isNullOrBlank(language))
                {
                    mERMapping.clear();
                    form = createForm(gen, model, appName, szForm, app.getMode(), language, formInfo, app.getFooter(), app.getSystemCode(), Constants.LONG_ZERO.toString());
                }
                else
                    form = createFormForSpecificLanguage(gen, model, appName, szForm, app.getMode(), language, formInfo, app.getFooter(), app.getSystemCode(), Constants.LONG_ZERO.toString());
                   
                if (null == form)
                    Logger.writeErrorLog("Could not generate: " + appName + "_" + szForm);
                else
                {
                    // Gen-all advances per form. A single-app run also advances per form, while a
                    // multi-app interactive run shows the app index instead.
                    if (isAllObjects)
                        GenerateAllHelper.setProgressGen(nFormNumber++, 8);
                    else
                    {
                        if (length == 1)
                            Generator.setProgress(nFormNumber++); 
                        else
                            Generator.setProgress(index);
                    }

                    // Saved with type 1 under the app name, the app's mode string and the form
                    // name, together with the language.
                    saveObject(model, appName + app.getModeString() + szForm, form, 1, language, mDelBeforeInsert);
                }
            }
            catch(final JavaGenException e)
            {
                // Each failed form lowers the maximum by one, for example from 36 to 35, so the
                // counter can still reach the end.
                setMaxAppCount(getMaxAppCount()-1);
                final JavaGenErrorCode errCode = e.getErrorCode();
                // A blocking event rule failure logs only its message, and the loop goes on to the
                // next form.
                if(JavaGenErrorCode.ER_BLOCKING_FAILURE == errCode)
                    Logger.writeErrorLog(appName + app.getModeString() + szForm + " failed due to :" + e.getMessage());
                else
                {
                    // This error clears the continue flag. The loop then breaks at its next check,
                    // and every outer loop stops as well.
                    if(JavaGenErrorCode.NO_PHYPER_FDATEXT == errCode)
                    {
                        Logger.writeErrorLog(e.getMessage());
                        Logger.writeErrorLog(ABORTED);
                        mCanContinue = false;
                    }
                    else
                        Logger.writeErrorLog(appName + app.getModeString() + szForm + " has following error:", e);
                }
            }
            catch(final Exception e)
            {
                // Any other exception is logged with its trace, and the next form is still
                // attempted.
                setMaxAppCount(getMaxAppCount()-1);
                Logger.writeErrorLog(appName + app.getModeString() + szForm + " has following unhandled exception:", e);
            }
        }
        return nFormNumber;
    }
    
    /**
     * Portlet counterpart of getForms, with the same progress, error and save rules. It continues
     * the counter returned by getForms.
     */
    private int genPortlets(final Generator gen, final GeneratorModel model, String appName, final int index, final int length,
                            final String language, final AppObject app, final FormInfo formInfo, final boolean isAllObjects, int nFormNumber)
    {
        VTForm form = null;
        final Vector titles = app.getPortletNames();
        
        for (int j = 0; j < app.getNumberOfPortlets(); j++)
        {
            final String szForm = (String)titles.elementAt(j);
            
            try
            {
                if(!mCanContinue)
                    break;

                if (isThreadTerminated())
                    break;
                
                mControlGenHelper.setTabIndex(0);
                
                // As in getForms, only the base-language path clears the subform rule map before
                // building.
                if(Statics.isNullOrBlank(language))
                {
                    mERMapping.clear();
                    form = createPortlet(gen, model, appName, szForm, app.getMode(),language, formInfo, app.getSystemCode(), Constants.LONG_ZERO.toString());
                }
                else
                    form = createPortletForSpecificLanguage(gen, model, appName, szForm, app.getMode(), language, formInfo, app.getSystemCode(), Constants.LONG_ZERO.toString());
                   
                if (null == form)
                    Logger.writeErrorLog("Could not generate: " + appName + "_" + szForm);
                else
                {     
                    if (isAllObjects)
                        GenerateAllHelper.setProgressGen(nFormNumber++, 8);
                    else
                    {
                        if (length == 1)
                           Generator.setProgress(nFormNumber++); 
                        else
                           Generator.setProgress(index);
                    }

                    saveObject(model, appName + app.getModeString() + szForm, form, 1, language, mDelBeforeInsert);
                }
            }
            catch(final JavaGenException e)
            {
                setMaxAppCount(getMaxAppCount()-1);
                final JavaGenErrorCode errCode = e.getErrorCode();
                if(JavaGenErrorCode.ER_BLOCKING_FAILURE == errCode)
                    Logger.writeErrorLog(appName + app.getModeString() + szForm + " failed due to :" + e.getMessage());
                else
                {
                    if(JavaGenErrorCode.NO_PHYPER_FDATEXT == errCode)
                    {
                        Logger.writeErrorLog(e.getMessage());
                        Logger.writeErrorLog(ABORTED);
                        mCanContinue = false;
                    }
                    else
                        Logger.writeErrorLog(appName + app.getModeString() + szForm + " has following error:", e);
                }
            }
            catch(final Exception e)
            {
                setMaxAppCount(getMaxAppCount()-1);
                Logger.writeErrorLog(appName + app.getModeString() + szForm + " has following unhandled exception:", e);
            }
        }
        return nFormNumber;
    }
    
    /**
     * Wraps a form in a portlet container. The outer PortletModel and VTPortlet come from the
     * scaled spec, and the same form is built again through createForm as a subform inside it.
     * Cross references and event rules are then recorded, and hidden Close and Edit buttons are
     * added under the content.
     */
    public VTForm createPortlet(final Generator gen, final GeneratorModel model, final String appName, final String formName, final int modeType, final String mode, final FormInfo formInfo, final String systemCode, final String fqid) throws JavaGenException
    {      
        final FormSpec formSpec = fetchFormSpec(appName, formName, mode, true);
        if (null == formSpec)
           return null;
        
        // The control spec copies the position and size before scaling, so the inner form gets the
        // raw x and y and createForm scales them once.
        final ControlSpec controlSpec = new ControlSpec();

        controlSpec.x       = formSpec.x;
        controlSpec.y       = formSpec.y;
        controlSpec.width   = formSpec.width;
        controlSpec.height  = formSpec.height;
        controlSpec.szText  = formSpec.szText;
        controlSpec.idObject = PortletModel.PORTLET_SUBFORM_ID.intValue();
        // Control type 67 is the value getFormER tests before building mapping links for the inner
        // form.
        controlSpec.nControlType = 67;

        formSpec.nMode = modeType;
        // Scales the wrapper. For example, x 100 becomes 128, y 40 becomes 75, width 500 becomes
        // 640 and height 200 becomes 375. The int cast drops any fraction, so an x of 3 gives 3.
        formSpec.x = (int) (formSpec.x * 1.28f);
        formSpec.y = (int) (formSpec.y * 1.875f);
        formSpec.width = (int) (formSpec.width * 1.28f);
        formSpec.height = (int) (formSpec.height * 1.875f);
        // Clearing the view and forcing the portlet process type makes generateFormModel return a
        // PortletModel and generateVTForm return a VTPortlet.
        formSpec.szView = null;
        formSpec.nProcessType = Constants.FORM_TYPE_PORTLET;

        FormModel formModel = generateFormModel(formSpec, formInfo);
        formModel.setAppSystemCode(systemCode);
        
        String dsTitle;
        dsTitle = formSpec.mSubformDSName;

        // The portlet's data structure is generated under the spec's subform data-structure name,
        // with its own DataCache.
        generateFormDS(gen, model, formModel, formSpec, dsTitle, new DataCache(2));
       
        // Add Portlet groupbox
        final VTForm portletGb = generateVTForm(formModel, formSpec, controlSpec, fqid);
        
        // Add the form that this portlet open
        Vector crossReference = new Vector();
        // Passing the control spec makes createForm treat the form as a subform. The vector
        // collects the references found while its controls are generated. The child id is the
        // portlet id combined with the subform id.
        VTForm formToOpen = createForm(gen, model, appName, formName, modeType, mode, formInfo,null, controlSpec, crossReference, systemCode, Util.constructFullyQualifiedID(fqid, new Long(controlSpec.idObject).toString()));
        formToOpen.setFullyQualifiedId(Util.constructFullyQualifiedID(fqid, new Long(controlSpec.idObject).toString()));
        formModel.addControl(formToOpen.getFullyQualifiedId(), formToOpen);
        portletGb.addControlsAboveGrid(formToOpen);
        formToOpen.setFormOwner(portletGb);
        formModel.addVTEventListener(formToOpen.getFullyQualifiedId(), formToOpen);
        // The inner form's event listeners are copied into the portlet model, so they are
        // registered at the portlet level as well.
        HashMap listeners = formToOpen.getVTEventListeners();        
        if(listeners != null)
        {
            final Set keySet = listeners.keySet();
            Iterator iter = keySet.iterator();
            while(iter.hasNext())
            {               
                final Object key = iter.next();
                formModel.addVTEventListener(key, (IVTEventListener)listeners.get(key));
            }       
        }
        
        // Generate the cross reference between the portlet and the forms it references
        if (crossReference != null && !crossReference.isEmpty())
        {
            // The cross reference is keyed by this application and form with the mode as its mode
            // and 2 as its type.
            AppObjKey pAppObjKey = new AppObjKey(appName, formName);
            pAppObjKey.setMode((short) modeType);
            pAppObjKey.setType((byte) 2);
            setupCrossReference(model, pAppObjKey, crossReference);
        }
        
        // Next generate the event rules for the cross reference from portlet to the form
        AppObject app = (AppObject)model.getAppSet().get(appName + "_" + modeType);
        
        // Event rules are saved only when the app was found under application name, "_" and mode,
        // and did not come from GenApp.ini.
        if ( (null != app && !app.isAppFromGenApp()) || formSpec.nProcessType == Constants.FORM_TYPE_SUBFORM)
        {     
            final ERModule erModule = new ERModule();
            // Iterates a shallow copy of the map. It includes the module createForm just stored
            // for the inner form, because that form was built as a subform.
            Hashtable temp = (Hashtable)mERMapping.clone();
                
            for(AppObjKey key :  (Set<AppObjKey>) temp.keySet())
            {
                ERModule module = (ERModule)temp.get(key);
                erModule.setSubFormEventRules(key.getAppFormOID(), module);
            }
            
            StringBuffer listKey = new StringBuffer();
            listKey.append(formSpec.szApplication);
            listKey.append("_");
            listKey.append(formSpec.szForm);
            // The combined module is saved with type 18 under the application name, "_" and the
            // form name.
            saveObject(model, listKey.toString(), erModule, 18, mDelBeforeInsert);           
        }
        
        // Add the Close button at the bottom of the portletGb
        final ControlSpec closeControlSpec = new ControlSpec();
        // Close and Edit share one row 15 below the scaled height. Close sits at x 0 and Edit at x
        // 110, each 106 by 22, leaving a gap of 4. A height of 375 puts both at y 390.
        closeControlSpec.idObject = PortletModel.PORTLET_CLOSE_ID.intValue(); 
        closeControlSpec.idControl = PortletModel.PORTLET_CLOSE_ID.shortValue(); 
        closeControlSpec.x = 0;
        closeControlSpec.y = formSpec.height + 15;
        closeControlSpec.width = 106;
        closeControlSpec.height = 22;
        closeControlSpec.szText = "Close";
        final VTButton closeButton = new VTButton(closeControlSpec, "PushButton");
        // Close sends "Cancel" and starts hidden. Both buttons are registered as controls and as
        // event listeners of the portlet model.
        closeButton.setActionCommand("Cancel");
        closeButton.setVisible(false);
        closeButton.setFullyQualifiedId(Util.constructFullyQualifiedID(fqid, new Long(closeControlSpec.idObject).toString()));
        formModel.addControl(closeButton.getFullyQualifiedId(), closeButton);
        portletGb.addControlsAboveGrid(closeButton);
        closeButton.setFormOwner(portletGb);
        formModel.addVTEventListener(closeButton.getFullyQualifiedId(), closeButton);
        
        // Add the Edit button at the bottom of the portletGb
        final ControlSpec editControlSpec = new ControlSpec();
        editControlSpec.idObject = PortletModel.PORTLET_EDIT_ID.intValue(); 
        editControlSpec.idControl = PortletModel.PORTLET_EDIT_ID.shortValue(); 
        editControlSpec.x = 110;
        editControlSpec.y = formSpec.height + 15;
        editControlSpec.width = 106;
        editControlSpec.height = 22;      
        editControlSpec.szText = "Edit";
        final VTButton editButton = new VTButton(editControlSpec, "PushButton");
        editButton.setActionCommand("Edit");
        editButton.setVisible(false);
        editButton.setFullyQualifiedId(Util.constructFullyQualifiedID(fqid, new Long(editControlSpec.idObject).toString()));
       
        formModel.addControl(editButton.getFullyQualifiedId(), editButton);        
        portletGb.addControlsAboveGrid(editButton);
        editButton.setFormOwner(portletGb);
        formModel.addVTEventListener(editButton.getFullyQualifiedId(), editButton);
        
        return portletGb;
    } 

    /**
     * Builds a top-level form, with no subform control spec and no cross-reference vector.
     */
    public VTForm createForm(final Generator gen, final GeneratorModel model, final String appName, final String formName, final int modeTypem, final String mode, final FormInfo formInfo, final String footerMenu, final String systemCode, final String fqid) throws JavaGenException
    {
       return createForm(gen, model, appName, formName, modeTypem, mode, formInfo, footerMenu, null, null, systemCode, fqid);
    }
        
    /**
     * Main form builder. It fetches the spec, scales it and chooses the model by process type,
     * then handles the business view and data structure. It creates the VTForm, applies subform
     * flags, generates controls and records cross references. Finally it builds event rules,
     * copies grid variables and attaches the footer. It returns null when the spec or the model
     * cannot be made.
     */
    public VTForm createForm(final Generator gen, final GeneratorModel model, final String appName, final String formName, int modeType, final String mode, final FormInfo formInfo, final String footerMenu, final ControlSpec subForm_cs, final Vector crossReferences, final String systemCode, final String fqid) throws JavaGenException
    {
        final Vector crossReference = crossReferences;
        boolean bSubForm = false;

        // A control spec marks the form as a subform, which changes the spec fetch, the position
        // and the process type.
        if(subForm_cs != null)
            bSubForm = true;
        
        final FormSpec formSpec = fetchFormSpec(appName, formName, mode, bSubForm);
        if(null == formSpec)
            return null;
        
        if(bSubForm)
        {        
            // A subform takes the position of its control and the subform process type, whatever
            // type was fetched.
            formSpec.x = subForm_cs.x;
            formSpec.y = subForm_cs.y;
            formSpec.nProcessType = Constants.FORM_TYPE_SUBFORM;
        }
        
        formSpec.nMode = modeType; 
        
        // Every type except message, media object, subform and wizard loses 12 from its height
        // before scaling. For example, 200 becomes 188 and then 352.
        if(formSpec.nProcessType != Constants.FORM_TYPE_MESSAGE_FORM &&
           formSpec.nProcessType != Constants.FORM_TYPE_MEDIA_OBJECT &&
           formSpec.nProcessType != Constants.FORM_TYPE_SUBFORM &&
           formSpec.nProcessType != Constants.FORM_TYPE_WIZARD)
            formSpec.height = formSpec.height - 12;

        formSpec.x          = (int)(formSpec.x * 1.28f);
        formSpec.y          = (int)(formSpec.y * 1.875f);
        formSpec.width      = (int)(formSpec.width * 1.28f);
        formSpec.height     = (int)(formSpec.height * 1.875f);
        
        // A missing view is only logged, and generation goes on without business view tables.
        if(Statics.isNullOrBlank(formSpec.szView) && ((formSpec.nProcessType != Constants.FORM_TYPE_MESSAGE_FORM) && (formSpec.nProcessType != Constants.FORM_TYPE_WIZARD)))
        {
           Logger.writeStatusLog("Form " + appName + "_" + formName + ": No business view is specified");
        }
        
        final FormModel formModel = generateFormModel(formSpec, formInfo);

        // A process type with no matching model gives null, and getForms then logs that the form
        // could not be generated.
        if (formModel == null)
        {
            Logger.writeErrorLog("Form " + appName + "_" + formName + ": Unspecified form type");
            return null;
        }
        
        formModel.setAppSystemCode(systemCode);
        // The subform model takes its tab index from the control id of the subform control.
        if(bSubForm)
            ((SubFormModel)formModel).setTabIndex(subForm_cs.idControl);

        // One DataCache carries view tables, grid data and grid variables through view handling,
        // the data structure, controls, event rules and copyGridVars.
        final DataCache dc = new DataCache(2);
        //BC View
       handleView(formSpec, dc, gen, model);
       
        generateFormDS(gen, model, formModel, formSpec, null, dc);
        
        
        final VTForm vtForm = generateVTForm(formModel, formSpec, subForm_cs, fqid);
        final BusinessView businessView = formModel.getBusinessView();
        
        // Key columns are added to the business view for every type except find/browse, power
        // browse, wizard and message forms.
        if(businessView != null)
        {
            businessView.setFormOwner(vtForm);
            if(formSpec.nProcessType != Constants.FORM_TYPE_FIND_BROWSE &&  
               formSpec.nProcessType != Constants.FORM_TYPE_POWER_BROWSE && 
               formSpec.nProcessType != Constants.FORM_TYPE_WIZARD &&
               formSpec.nProcessType != Constants.FORM_TYPE_MESSAGE_FORM)
                addKeysToBusinessView(businessView, dc.getBVTables());
        }
        
        if(formModel instanceof HeaderDetailModel)
        {
            final BusinessView detailBusinessView = ((HeaderDetailModel)formModel).getDetailBusinessView();
            if(detailBusinessView != null)
                detailBusinessView.setFormOwner(vtForm);
        }
        
        // Runs before control generation, because it sets the control count and subform flags. Its
        // result is true only for a wizard page.
        boolean stopPros = doSubform1(bSubForm, formSpec, formModel, subForm_cs, gen);
                
        Vector crossReference1;
        boolean isWizard = (formSpec.nProcessType == Constants.FORM_TYPE_POWER_EDIT  ||
                formSpec.nProcessType == Constants.FORM_TYPE_POWER_BROWSE  ||
                formSpec.nProcessType == Constants.FORM_TYPE_WIZARD);
        
        // Wizard-type forms collect references in a vector of their own, saved below under this
        // form. Other forms write into the caller's vector, which createPortlet passes in and a
        // top-level form leaves null.
        if(isWizard)
            crossReference1 = new Vector();
        else
            crossReference1 = crossReference;
        
        generateControls(gen, model, formModel, formSpec, vtForm, modeType, mode, dc, formInfo, footerMenu, crossReference1, fqid);
        
        // A wizard page is shrunk to the bottom of its lowest control once all controls exist.
        if(stopPros == true)
        {
            shrinkContainerHeightToFit(formModel, vtForm);
        }
        
        // Stored with the same key shape as createPortlet uses: application, form, mode, and type
        // 2.
        if( (isWizard) && (null != crossReference1) && (!crossReference1.isEmpty()) )
        {
            // Cross reference keyed by this form
            final AppObjKey pAppObjKey = new AppObjKey(appName, formName);
            pAppObjKey.setMode((short)modeType);
            pAppObjKey.setType((byte) 2);
            
            setupCrossReference(model, pAppObjKey, crossReference1);               
        }
        
        // Generate the form event rules
        AppObject app = (AppObject)model.getAppSet().get(appName + "_" + modeType);
        
        // Rules are built for apps not taken from GenApp.ini, and for any subform, even when no
        // app entry matches the application name, "_" and mode.
        if( (null != app && !app.isAppFromGenApp()) || formSpec.nProcessType == Constants.FORM_TYPE_SUBFORM )
            getFormER(gen, model, vtForm, formModel, dc, isWizard, subForm_cs, formSpec, stopPros);
        
        // Grid variables are copied last, after control and event rule generation.
        copyGridVars(dc);
        setupFooter(vtForm, footerMenu);

      return vtForm;
    }
    
    /**
     * For a non-blank view, builds the business component table map from the trimmed view name and
     * the cache's key list and stores it in the cache. It also records the view for dependency
     * tracking when shouldAddItemtoSet allows.
     */
    private void handleView(final FormSpec formSpec, final DataCache dc, final Generator gen, final GeneratorModel model)
    {
        if(!Statics.isNullOrBlank(formSpec.szView))
        {
            HashMap dis = ControlGenHelper.createBCHashtable(formSpec.szView.trim(), dc.getBVKeys(), gen, model);
            dc.setBVTables(dis);
            
            if(BaseGenEngine.shouldAddItemtoSet(model.getCurrentAction(),  model.getIsWebJITIObjectDependency()))
                model.addItemIntoBSVWSet(formSpec.szView.trim());
        }
    }
    
    /**
     * Applies the subform control's flags to the subform model. Flag 1 gives title space, 2 makes
     * it collapsible, 8 suppresses wizard processing and 16 makes it a wizard page. Flags 1 and 16
     * together set both and return true. When flag 4 is absent, the subform's own system code is
     * looked up.
     */
    private boolean doSubform1(final boolean bSubForm, final FormSpec formSpec, final FormModel formModel, final ControlSpec subForm_cs, final Generator gen) throws JavaGenException
    {
        boolean stopPros = false;
         
        if(bSubForm)
        {
            formSpec.nCount = getControlCount(formSpec.szApplication, formSpec.szForm);
            final SubFormModel subFormModel = (SubFormModel)formModel;
            
            if(Util.BitTest(subForm_cs.dwFlags, 1))
                subFormModel.setHasTitleSpace(true);

           if(Util.BitTest(subForm_cs.dwFlags, 2)) 
              subFormModel.setCollapsible(true);
    
           if(Util.BitTest(subForm_cs.dwFlags, 8))
               subFormModel.setSuppressWizardProcessing(true);
    
           if(Util.BitTest(subForm_cs.dwFlags, 16))
           {
               subFormModel.setIsWizardPage(true);
               stopPros = true;
           }
    
           if(!Util.BitTest(subForm_cs.dwFlags, 4))
              subFormModel.setAppSystemCode(getSystemCodeForAppX(gen, formSpec.szApplication));
        }
        
        return stopPros;
    }
    
    /**
     * Builds the form's event rules and adds any held subform rules to them. It then builds
     * mapping links where needed, and either holds the module for a parent or saves it.
     */
    private void getFormER(final Generator gen, final GeneratorModel model, final VTForm vtForm, final FormModel formModel, final DataCache dc, final boolean isWizard, final ControlSpec subForm_cs, final FormSpec formSpec, final boolean stopPros) throws JavaGenException
    {
        final ERModule erModule = mERGenEngine.buildFormEventRules( gen, model, vtForm, formModel, dc );
        
        // Wizard-type forms absorb every held subform module, each keyed by that subform's
        // AppFormOID. The map itself is left unchanged.
        if( isWizard )
        {  
            Hashtable temp =  (Hashtable)mERMapping.clone();
            Set keySet = temp.keySet();
            Iterator iter = keySet.iterator();
            
            while(iter.hasNext())
            {
               final AppObjKey key = (AppObjKey)iter.next();
               final ERModule module = (ERModule)temp.get(key);
               erModule.setSubFormEventRules(key.getAppFormOID(), module);
            }
        }
        
        // Mapping links are built for wizard-type forms, for forms placed by a control of type 67
        // such as a portlet's inner form, and for wizard pages.
        if( isWizard || (null != subForm_cs && 67 == subForm_cs.nControlType) || stopPros == true)
           createMappingLink(gen, formModel, vtForm, dc);    
        
        // A subform's module is held in the map under its model key for a later parent to absorb.
        // Any other form's module is saved with type 18 under the application name, "_" and the
        // form name.
        if(Constants.FORM_TYPE_SUBFORM == formSpec.nProcessType)
        {
            final AppObjKey pAppObjKey = formModel.getAppObjKey();
            mERMapping.put(pAppObjKey, erModule);
        }
        else
        {  
            StringBuffer listKey = new StringBuffer();
            listKey.append(formSpec.szApplication);
            listKey.append("_");
            listKey.append(formSpec.szForm);
            saveObject(model, listKey.toString(), erModule, 18, mDelBeforeInsert);
        }    
    }
    
    /**
     * Gives the form grid two parallel arrays, where index i holds a variable's id and its data
     * type. Their order follows the Hashtable enumeration. Nothing is set when the form has no
     * grid or no grid variables.
     */
    private void copyGridVars(final DataCache dc)
    {
        final Hashtable gvlist = dc.getGVList();
        final VTFormGrid formGrid = dc.getFormGrid();

        if(null != formGrid)
        {
            if( !gvlist.isEmpty() )
            {
                final Object[] gvIDs = new Object[ gvlist.size() ];
                final int[] gvTypes = new int[ gvlist.size() ];
                
                int index = 0;
                for( Enumeration e = gvlist.keys(); e.hasMoreElements(); )
                {
                   final Object idVar = e.nextElement();
                   GVERObject gv = (GVERObject)gvlist.get( idVar );
                   gvTypes[index] = gv.getDataType();
                   gvIDs[index++] = idVar;
                }
                formGrid.setGvIDs( gvIDs );
                formGrid.setGvTypes( gvTypes );
            }
        }
    }
    
    /**
     * Sets the footer menu name only when it is non-blank. Items are attached only when
     * addFooterMenu returns a non-empty vector.
     */
    private void setupFooter(final VTForm vtForm, final String footerMenu)
    {           
        if(!Statics.isNullOrBlank(footerMenu))
        {
            vtForm.setFooterMenu(footerMenu);
            Vector footerMenuItems = addFooterMenu();  
            
            if(null != footerMenuItems && footerMenuItems.size() > 0)
                vtForm.setFooterMenuItems(footerMenuItems);
        }
    }
    
    /**
     * Lets the subclass build the mapping links first, then passes each subform control of the
     * model to the subform engine's setIsLeaf.
     */
    private void createMappingLink(final Generator gen, final FormModel formModel, final VTForm vtForm, final DataCache dc) throws JavaGenException
    {
        buildMappingLink(gen, formModel, vtForm,dc);
        
        final Collection controls = formModel.getControls();
        
        if (null != controls)
        {
            for(IControl ctrl :  (Collection<IControl>) controls)
            {
                if(ctrl instanceof ISubForm)
                {
                    SubFormEngine.getSubFormEngine().setIsLeaf((ISubForm)ctrl);
                }
            }
        }
    }
    
    /**
     * Gives the child subform its mapping link. A parent id of 0 stops there. Otherwise the child
     * is registered under the parent by its fully qualified id and removed from the model's own
     * subform list, and a failed removal is logged with both ids.
     */
    protected void locateSubFormControls(final FormModel formModel, final VTForm vtForm, final int nParentID, final int nChildID, final MappingLink mappingLink)
    {
        final VTSubForm vts = (VTSubForm)vtForm.getSubForm(new Long(nChildID));
        
        if (null != vts)
            vts.setMappingLink(mappingLink);
        
        if (0 == nParentID)
            return;
    
       final VTSubForm pSubFormCtrl = (VTSubForm)vtForm.getSubForm(new Long(nParentID));
       final VTSubForm pChildSubFormCtrl = (VTSubForm)vtForm.getSubForm(new Long(nChildID));

       final String fqid = pChildSubFormCtrl.getFullyQualifiedId();
       pSubFormCtrl.setChildSubForm(fqid, pChildSubFormCtrl);
       
       if(!formModel.removeSubForm(fqid))
           Logger.writeErrorLog("createMappingLink failed:" + formModel.getAppObjKey() + " parent id=" + nParentID + " child id=" + nChildID);
    }

    private Vector addFooterMenu()
    {
      return new Vector();
    }

    /**
     * Returns the form model.
     *
     * @param formSpec the form data structure containing the properties
     * @return the constructed form model
    */
    private FormModel generateFormModel(final com.brivoza.runtime.generator.jniinclude.FormSpec formSpec, FormInfo formInfo)
    {
        if(formSpec == null)
            return null;

        final Long nType = new Long(formSpec.nProcessType);
        FormModel formModel = null;
        switch(nType.intValue())
        {
           // Search/select and parent/child forms share the find/browse model and its style flags.
           // generateVTForm still gives them their own components.
           case Constants.FORM_TYPE_FIND_BROWSE:
           case Constants.FORM_TYPE_SEARCH_SELECT:
           case Constants.FORM_TYPE_PARENT_CHILD_BROWSE:
               formModel = makeFindBrowse(formSpec, formInfo);
               break;
            case Constants.FORM_TYPE_FIX_INSPECT:
                formModel = makeFixInspect(formSpec, formInfo);              
                break;
            case Constants.FORM_TYPE_HEADER_DETAIL:
                formModel = makeHeaderDetail(formSpec, formInfo);                
                break;
            case Constants.FORM_TYPE_MESSAGE_FORM:
                formModel = new FormModel(formSpec, formInfo);                                               
                break;
            case Constants.FORM_TYPE_HEADLESS_DETAIL:
                formModel = makeHeaderlessDetail(formSpec, formInfo);
                break;
            case Constants.FORM_TYPE_POWER_EDIT:
                formModel = makePowerEdit(formSpec, formInfo);                
                break;
            case Constants.FORM_TYPE_POWER_BROWSE:
                formModel = makePowerBrowse(formSpec, formInfo);                               
                break;
            case Constants.FORM_TYPE_SUBFORM:
                formModel = new SubFormModel(formSpec, formInfo);                              
                break;              
            case Constants.FORM_TYPE_PORTLET:
                formModel = new PortletModel(formSpec, formInfo); 
                break;
            case Constants.FORM_TYPE_WIZARD:
                formModel = new WizardFormModel(formSpec, formInfo);
                break;
            case Constants.FORM_TYPE_EXTERNAL:
                formModel = makeExternalForm(formSpec, formInfo);
                break;
           // Types not listed, such as media object, give null, and createForm then returns null.
           default:
                formModel = null;
                break;
        }
        return formModel;
    }
    
    /**
     * Create a new Fix/Inspect form model from the given properties in FormSpec
     *
     * @param formSpec the form properties that will be inserted into the new model
     * @return the new model of type FixInspectModel
     */
    private FormModel makeFixInspect(final FormSpec formSpec, final FormInfo formInfo)
    {
        final FormModel formModel = new FixInspectModel(formSpec, formInfo);
 
        // Style bit 4 turns off fetching the view and bit 1 turns off updating it. The same
        // pairing is used for the header view of header/detail and power inspect forms.
        if (Util.BitTest(4, formSpec.dwCGStyle))
            formModel.getBusinessView().setFetchView(false);
        
        if (Util.BitTest(1, formSpec.dwCGStyle))
            formModel.getBusinessView().setUpdateView(false);             
        
        return(formModel);
    }
    
    
    /**
     * Find/browse uses style bits 8 and 2 instead, turning off fetch and update of its only
     * business view.
     */
    private FormModel makeFindBrowse(final FormSpec formSpec, final FormInfo formInfo)
    {
        final FormModel formModel = new FindBrowseModel(formSpec, formInfo);
    
        if (Util.BitTest(8, formSpec.dwCGStyle))
            formModel.getBusinessView().setFetchView(false);
        
        if (Util.BitTest(2, formSpec.dwCGStyle))
            formModel.getBusinessView().setUpdateView(false);        
            
        return(formModel);
    }
    
    /**
     * Bits 4 and 1 control the header view, while bits 8 and 2 control the detail view. A style
     * with bits 4 and 2 fetches only the detail and updates only the header.
     */
    private FormModel makeHeaderDetail(final FormSpec formSpec, final FormInfo formInfo)
    {
        final FormModel formModel = new HeaderDetailModel(formSpec, formInfo);
  
        if (Util.BitTest(4, formSpec.dwCGStyle))
            formModel.getBusinessView().setFetchView(false);

        if (Util.BitTest(1, formSpec.dwCGStyle))
            formModel.getBusinessView().setUpdateView(false);
        
        if (Util.BitTest(8, formSpec.dwCGStyle))
            ((HeaderDetailModel)formModel).getDetailBusinessView().setFetchView(false);
       
        if (Util.BitTest(2, formSpec.dwCGStyle))
            ((HeaderDetailModel)formModel).getDetailBusinessView().setUpdateView(false);
        
        return(formModel);
    }
    
    /**
     * Header fetch is switched on when bit 4 is absent, the reverse of the other models. Bits 8
     * and 2 act on the business view as for find/browse.
     */
    private FormModel makeHeaderlessDetail(final FormSpec formSpec, final FormInfo formInfo)
    {
        final HeaderlessDetailModel formModel = new HeaderlessDetailModel(formSpec, formInfo);
  
        if (!Util.BitTest(4, formSpec.dwCGStyle))
            formModel.setFetchHeaderView(true); 
        
        if (Util.BitTest(8, formSpec.dwCGStyle))
            formModel.getBusinessView().setFetchView(false);
        
        if (Util.BitTest(2, formSpec.dwCGStyle))
            formModel.getBusinessView().setUpdateView(false);
        
        return(formModel);
    }
    
    /**
     * Style bit 32768 picks the power inspect model, which follows the fix/inspect flags.
     * Otherwise the power edit model follows the headerless detail flags.
     */
    private FormModel makePowerEdit(final FormSpec formSpec, final FormInfo formInfo)
    {
        FormModel formModel = null;
        
        // Check if this is a PowerEdit Inspect
        if (Util.BitTest(32768, formSpec.dwStyle))
        {
            formModel = new PowerFixInspectModel(formSpec, formInfo);
            if (Util.BitTest(4, formSpec.dwCGStyle))
                formModel.getBusinessView().setFetchView(false);
            if (Util.BitTest(1, formSpec.dwCGStyle))
                formModel.getBusinessView().setUpdateView(false);
        }
        else
        {
            formModel = new PowerEditModel(formSpec, formInfo); 

            if (!Util.BitTest(4, formSpec.dwCGStyle))
                ((PowerEditModel)formModel).setFetchHeaderView(true);  
   
            if (Util.BitTest(8, formSpec.dwCGStyle))
                formModel.getBusinessView().setFetchView(false);
   
            if (Util.BitTest(2, formSpec.dwCGStyle))
                formModel.getBusinessView().setUpdateView(false);
        }
        return(formModel);
    }
    
    /**
     * Only bit 8 is read here. It turns off fetching, and update is never changed.
     */
    private FormModel makePowerBrowse(final FormSpec formSpec, final FormInfo formInfo)
    {    
        final FormModel formModel = new PowerBrowseModel(formSpec, formInfo);
        
        if (Util.BitTest(8, formSpec.dwCGStyle))
            formModel.getBusinessView().setFetchView(false);  

 
        return(formModel);
    }    
    
    /**
     * External forms take no style flags.
     */
    private FormModel makeExternalForm(final FormSpec formSpec, final FormInfo formInfo)
    {
        return new ExternalFormModel(formSpec, formInfo);
    }
    
    /**
     * Returns the form (container) which the given form model specifies.
     *
     * @param formModel the model containing the results returned in the fetch
     * @param formSpec the control information for the form (size, location and process type)
     * @return the newly constructed form (such as VTFindBrowse, VTFixInspect, ...)
    */
    public VTForm generateVTForm(final FormModel formModel, final FormSpec formSpec, final ControlSpec sfControlSpec, final String fqid)
    {
        if (formSpec == null || formModel == null)
            return null;

        VTForm vtForm = null;
        switch (formSpec.nProcessType)
        {
            case Constants.FORM_TYPE_FIND_BROWSE:
                 vtForm = new VTFindBrowse((FindBrowseModel)formModel);
                 break;
            case Constants.FORM_TYPE_FIX_INSPECT:
                vtForm = new VTFixInspect((FixInspectModel)formModel);
                break;
            case Constants.FORM_TYPE_HEADER_DETAIL:
                vtForm = new VTHeaderDetail((HeaderDetailModel)formModel);
                break;
            case Constants.FORM_TYPE_HEADLESS_DETAIL:
                vtForm = new VTHeaderlessDetail((HeaderlessDetailModel)formModel);
                break;
            case Constants.FORM_TYPE_POWER_EDIT:
                if(Util.BitTest(32768, formSpec.dwStyle))
                    vtForm = new VTPowerFixInspect((PowerFixInspectModel)formModel);
                else
                    vtForm = new VTPowerEdit((PowerEditModel)formModel);               
                break;
            case Constants.FORM_TYPE_POWER_BROWSE:
                vtForm = new VTPowerBrowse((PowerBrowseModel)formModel);
                break;
            case Constants.FORM_TYPE_SUBFORM:
                // A subform cannot be built without its control spec, so this returns null. Its
                // bounds come from the control's position and the spec's scaled size, and its id
                // comes from the control.
                if (sfControlSpec == null) // Subform must be created as part of the controls generation
                    return null; 
                vtForm = new VTSubForm(sfControlSpec);      
                    ((VTSubForm)vtForm).setFormModel(formModel);
                formModel.setFormTitle(formSpec.szText);
                vtForm.setBounds(sfControlSpec.x, sfControlSpec.y, formSpec.width, formSpec.height);
                vtForm.setIDObject(new Long(sfControlSpec.idObject));
                break;              
            case Constants.FORM_TYPE_PORTLET:                
                vtForm = new VTPortlet(formModel); 
                           
                break;
            case Constants.FORM_TYPE_WIZARD:
                vtForm = new VTWizardForm((WizardFormModel)formModel); 
                break;
            case Constants.FORM_TYPE_MESSAGE_FORM:
                vtForm = new VTMessage(formModel);
                break;
            case Constants.FORM_TYPE_EXTERNAL:
                vtForm = new VTExternalApp((ExternalFormModel)formModel);
                break;
            case Constants.FORM_TYPE_SEARCH_SELECT:
                vtForm = new VTSearchSelect(formModel);
                break;
            case Constants.FORM_TYPE_PARENT_CHILD_BROWSE:
                vtForm = new VTParentChild(formModel);
                break;
        }
        
        if(null != vtForm)
        {
            vtForm.setFullyQualifiedId(fqid);
            
            // Every type except subform gets the spec text as its title and bounds at 0,0 with the
            // scaled width and height.
            if(formSpec.nProcessType != Constants.FORM_TYPE_SUBFORM)
            {
                vtForm.setTitle(formSpec.szText);
                vtForm.setBounds(0, 0, formSpec.width, formSpec.height);
            }
            
        }
        
        return vtForm;
    }
    
    /**
     * Looks up the PO name of each app in the set and adds it, trimmed, to the PO data structure
     * set. Apps with no PO name are skipped.
     */
    private void fetchPODstr(final GeneratorModel model)
    {
        String szPOName = null;
        final Object[] objs = model.getAppSet().keySet().toArray();
        Generator.clearStatusBar();
        Generator.setMessage("Fetching all PODstr for Apps ...");
        Generator.setMaxProgress(objs.length);
        
        for(int i=0; i<objs.length; i++)
        {   
            AppObject app = null;
            app = (AppObject)model.getAppSet().get(objs[i]);
            final String szAppName = app.getAppName();
            szPOName = getPOName(szAppName);
            Generator.setProgress(i);
            if(szPOName != null)
            {
                model.addItemIntoPODataStructureSet(szPOName.trim());
            }
        }
        Generator.clearStatusBar();
    }

    /**
     * Reads GenApp.ini, with one app per line in the form name:mode:footer. Blank lines and lines
     * starting with # are ignored. "APPX:3:FOOT" sets mode 2 and footer "FOOT", while mode 2 sets
     * mode 1 and any other mode keeps the default. It returns false only when the user chooses to
     * stop. A read error is logged and the method returns true.
     */
    private boolean fetchGenApp(final Generator gen, final GeneratorModel model)  
    {
        int appCount = 0;
        Generator.setMessage("Fetching all GenApp application names ..");
        final String mPath = System.getProperty("default_path"); // Get the path of the root folder.

        final String filePath = mPath + GENAPPINI; // The GenApp.ini should be in the root folder.
        final File file = new File(filePath);

        // A missing file asks the user. Choosing the first option continues generation without any
        // GenApp.ini apps.
        if(!file.exists())
        {
            final String  msg = "Please place GenApp.ini in " + mPath + " to generate special apps";
            final String dash = "GenApp.ini not found";
            Generator.setError(dash);
            Logger.writeErrorLog(dash);
            int r = gen.showOptionMessage(msg, dash, 0, new Object[]{"Continue App Generation", "Stop App Generation"});
            Generator.clearStatusBar(); 
            if(0 == r)
                return true; // continue processing anyway
            
            return false; // the user chose to stop the whole process
        }  
        BufferedReader reader = null;
        
        try
        {
            reader = new BufferedReader(new FileReader(filePath));
            String line  = null;
            int    index = 0;
            int    lineCount = 0;
            
            while((line = reader.readLine()) != null)
            {
                ++lineCount;
                
                if(Statics.isNullOrBlank(line))
                   continue;
                
                if(true == line.startsWith("#")) // the comment character
                   continue;
                
                // A colon at position 0 or no colon at all counts as a format error.
                index = line.indexOf(":");              

                if(index > 0)
                {
                    final AppObject app = new AppObject();
                    index = line.indexOf(":");

                    String appName = line.substring(0, index);
                    app.setAppName(appName);
                    app.setAppFromGenApp(true);
                    String systemCode = null;
                    
                    try
                    {
                        // The name is invalid when isValidApp says no or throws. Either way the
                        // system code stays null and the line is skipped with a log entry.
                        if(isValidApp(gen, appName))
                            systemCode = getSystemCodeForApp(gen, appName);
                    }
                    catch(final JavaGenException jge)
                    {
                        systemCode = null;
                    }
                    
                    if(systemCode != null)
                    {
                        app.setSystemCode(systemCode);
                        // A line with only one colon, such as "APPX:2", finds no second colon and
                        // is logged and skipped.
                        final int lastIndex = index;
                        index = line.indexOf(":", index+1);
                        
                        if(index > 0)
                        {
                            final String modeStr = line.substring(lastIndex+1, index);

                            if(modeStr.equals("2"))
                                app.setMode(1);
                            else if(modeStr.equals("3"))
                                app.setMode(2);
                            
                            app.setFooter( line.substring(index+1) );
                            final Vector formNames = new Vector();
                            final Vector portletNames = new Vector();
                            int numberOfForms;
                            int numberOfPortlets;
                            
                            try
                            {
                                getFormIDs(app.getAppName(), formNames, portletNames);     
                                numberOfForms    = formNames.size();    
                                numberOfPortlets = portletNames.size();              
                            }
                            catch(final JavaGenException e)
                            {
                                Logger.writeErrorLog("Application " + app.getAppName() + ": Retrieving form count in the application failed, which was specified in GenApp.ini");
                                Logger.writeErrorLog("Application " + app.getAppName() + ": Fetching all form names in application failed, which specified in GenApp.ini");
                                continue;
                            }

                            // Apps with no forms and no portlets are skipped without a log entry.
                            // Form lookup errors are logged and skipped too.
                            if(numberOfForms <=0 && numberOfPortlets <= 0)
                                continue;
                            
                            for(int i=0; i<numberOfForms; i++)
                            {
                                final String fName = (String)formNames.elementAt(i);
                                app.addFormName(fName);
                                ++mTotalForms;
                            }

                            for(int i=0; i<numberOfPortlets; i++)
                            {
                                app.addPortletName((String)portletNames.elementAt(i));
                                ++mTotalPortlets;
                            }

                            model.addItemIntoAppSet(app);
                            ++appCount;
                        }
                        else
                             Logger.writeErrorLog("Application " + app.getAppName() + ": No form is in the application, which specified in GenApp.ini");
                    }
                    else
                        Logger.writeErrorLog("Application " + app.getAppName() + ": which is specified in GenApp.ini, is not a valid Web Application");
                }
                else // the line does not contain the needed field
                {
                    // A badly formed line asks the user. Either answer ends reading, so later
                    // lines are ignored, but apps already added stay in the set.
                    final String  msg = "GenApp.INI: Format in line " + lineCount + " is incorrect";
                    final String dash = "GenApp.ini format not correct";
                    Generator.setError(dash);
                    Logger.writeErrorLog(msg);
                    int r = gen.showOptionMessage(msg, dash, 0, new Object[]{"Continue App Generation", "Stop App Generation"});
                    Generator.clearStatusBar(); 
                    if(0 == r)
                       return true; // continue

                    return false; // stop whole process.
                }
            }
        } 
        catch(final IOException ioe)
        { 
            Logger.writeErrorLog(ioe);
        }
        return true;
    }
    
    /**
     * Adds only columns flagged as database keys or as primary keys of a non-primary table. Null
     * arguments do nothing.
     */
    private void addKeysToBusinessView(final BusinessView businessView, final HashMap bcDestinations)
    {
        if(null == businessView || null == bcDestinations)
            return;
        
        // Lets add all key columns to businessView's table mapping
        for(DBRef ref :  (Set<DBRef>) bcDestinations.keySet())
        {
            BCItem item = (BCItem)bcDestinations.get(ref);
            if(item.isDBKey() || item.getIsPrimaryKeyNonPrimaryTable())
                businessView.addColumn(item, ref);
        }        
    }
    
    /**
     * The entry form id is trimmed and set only when the lookup returns something non-blank.
     */
    public void findAndSetEntryFormID(final String appName, final AppReportInfo appReportInfo)
    {
        final String entryFormID = getEntryForm(appName);
        if(!Statics.isNullOrBlank(entryFormID))
            appReportInfo.setEntryFormID(entryFormID.trim());
    }
    
    
    /**
     * The PO template id is stored trimmed only when non-blank, just as the entry form id is.
     */
    public void findAndSetAppPOTemplateID(final String appName, final AppReportInfo appReportInfo)
    {
        final String poTemplateID = getPOName(appName);
        if(!Statics.isNullOrBlank(poTemplateID))
            appReportInfo.setPOTemplateID(poTemplateID.trim());
    }
    
    /**
     * Language-specific portlet. It builds the PortletModel and VTPortlet and adds the inner form,
     * built through the language path as a subform, as a control. Unlike createPortlet it adds no
     * listeners, cross references, event rules or buttons, and does no scaling.
     */
    public VTForm createPortletForSpecificLanguage(final Generator gen, final GeneratorModel model, final String appName, final String formName, final int modeType, final String mode, final FormInfo formInfo, final String systemCode, final String fqid) throws JavaGenException
    {  
        final FormSpec formSpec = fetchFormSpec(appName, formName, mode, true);
        if (null == formSpec)
           return null;
        
        // Only the text and the subform id are set, so the inner form's position comes from the
        // control spec's unset fields.
        final ControlSpec controlSpec = new ControlSpec();

        controlSpec.szText = formSpec.szText;
        controlSpec.idObject = PortletModel.PORTLET_SUBFORM_ID.intValue();
        formSpec.nMode = modeType;
        formSpec.szText = null;
        formSpec.szView = null;
        formSpec.nProcessType = Constants.FORM_TYPE_PORTLET;

        FormModel formModel = generateFormModelForSpecificLanguage(formSpec, formInfo);
        formModel.setAppSystemCode(systemCode);
        
        // Add Portlet groupbox
        final VTForm portletGb = generateVTForm(formModel, formSpec, controlSpec, fqid);
        
        // Add the form that this portlet open
        VTForm formToOpen = createFormForSpecificLanguage(gen, model, appName, formName, modeType, mode, formInfo,null, controlSpec, systemCode, Util.constructFullyQualifiedID(fqid, new Long(controlSpec.idObject).toString()));
        formToOpen.setFullyQualifiedId(Util.constructFullyQualifiedID(fqid, new Long(controlSpec.idObject).toString()));
        formModel.addControl(formToOpen.getFullyQualifiedId(), formToOpen);

        return portletGb;
    }
    
    /**
     * Builds a language-specific top-level form, with no subform control spec.
     */
    public VTForm createFormForSpecificLanguage(final Generator gen, final GeneratorModel model, final String appName, final String formName, final int modeType, final String mode, final FormInfo formInfo, final String footerMenu, final String systemCode, final String fqid) throws JavaGenException
    {
       return createFormForSpecificLanguage(gen, model, appName, formName, modeType, mode, formInfo, footerMenu, null, systemCode, fqid);       
    }
    
    /**
     * Language path of createForm. It does no scaling, view handling, data structure generation,
     * key columns, cross references, event rules or grid copy. It still applies subform flags,
     * generates controls, builds mapping links under the same rule and sets the footer.
     */
    public VTForm createFormForSpecificLanguage(final Generator gen, final GeneratorModel model, final String appName, final String formName, int modeType, final String mode, final FormInfo formInfo, final String footerMenu, final ControlSpec subForm_cs, final String systemCode, final String fqid) throws JavaGenException
    {
        boolean bSubForm = false;
        
        if(subForm_cs != null)
            bSubForm = true;
        
        final FormSpec formSpec = fetchFormSpec(appName, formName, mode, bSubForm);
        
        if(null == formSpec)
            return null;
        
        // Unlike createForm, the subform keeps its fetched position. The bounds come from the
        // control spec in generateVTForm.
        if(bSubForm)
           formSpec.nProcessType = Constants.FORM_TYPE_SUBFORM;
        
        formSpec.nMode = modeType; 

        FormModel formModel = generateFormModelForSpecificLanguage(formSpec, formInfo);

        if (formModel == null)
        {
            Logger.writeErrorLog("Form " + appName + "_" + formName + ": Unspecified form type");
            return null;
        }
        
        formModel.setAppSystemCode(systemCode);
        final DataCache dc = new DataCache(2);
        final VTForm vtForm = generateVTForm(formModel, formSpec, subForm_cs, fqid);
       
        // Same flag handling as doSubform1, but flag 8 is not read here and the wizard-page test
        // happens after the controls exist.
        if(bSubForm)
        {
            formSpec.nCount = getControlCount(formSpec.szApplication, formSpec.szForm);
            final SubFormModel subFormModel = (SubFormModel)formModel;
            
            if(Util.BitTest(subForm_cs.dwFlags, 1))
                subFormModel.setHasTitleSpace(true);

           if(Util.BitTest(subForm_cs.dwFlags, 2)) 
              subFormModel.setCollapsible(true);
    
           if(!Util.BitTest(subForm_cs.dwFlags, 4))
              subFormModel.setAppSystemCode(getSystemCodeForAppX(gen, formSpec.szApplication));
        }

        generateControlsForSpecificLanguage(gen, model, formModel, formSpec, vtForm, modeType, mode, dc, formInfo, footerMenu, fqid);
        
        // True only for a subform whose control has flag 16. It is used only to decide on mapping
        // links, because this path never shrinks the container.
        boolean stopPros = bSubForm ? (Util.BitTest(subForm_cs.dwFlags, 16) ? true : false) : false;
        boolean isWizard = (formSpec.nProcessType == Constants.FORM_TYPE_POWER_EDIT  || 
                            formSpec.nProcessType == Constants.FORM_TYPE_POWER_BROWSE    ||
                            formSpec.nProcessType == Constants.FORM_TYPE_WIZARD);
        
        if( (isWizard) || (null != subForm_cs && 67 == subForm_cs.nControlType) || stopPros == true)
           createMappingLink(gen, formModel, vtForm, dc);
        
        if(!Statics.isNullOrBlank(footerMenu))
        {
            vtForm.setFooterMenu(footerMenu);
            Vector footerMenuItems = addFooterMenu();  
            if(footerMenuItems != null && footerMenuItems.size() != 0)
                vtForm.setFooterMenuItems(footerMenuItems);
        }

       return vtForm;
    }
    
    /**
     * Same type mapping as generateFormModel, but no style bits touch fetch or update views.
     * Unlisted types give null.
     */
    private FormModel generateFormModelForSpecificLanguage(final FormSpec formSpec, FormInfo formInfo)
    {
        if(formSpec == null)
            return null;
        
        FormModel formModel = null;
        
        final int nType = formSpec.nProcessType;
        
        switch(nType)
        {
            case Constants.FORM_TYPE_FIND_BROWSE:
            case Constants.FORM_TYPE_SEARCH_SELECT:
            case Constants.FORM_TYPE_PARENT_CHILD_BROWSE:            
                formModel = new FindBrowseModel(formSpec, formInfo);
                break;
            case Constants.FORM_TYPE_FIX_INSPECT:               
                formModel = new FixInspectModel(formSpec, formInfo);                   
                break;
            case Constants.FORM_TYPE_HEADER_DETAIL:               
                formModel = new HeaderDetailModel(formSpec, formInfo);               
                break;
            case Constants.FORM_TYPE_MESSAGE_FORM:              
                formModel = new FormModel(formSpec, formInfo);                                                     
                break;
            case Constants.FORM_TYPE_HEADLESS_DETAIL:
                formModel = new HeaderlessDetailModel(formSpec, formInfo);
                break;
            case Constants.FORM_TYPE_POWER_EDIT:
                // Check if this is a PowerEdit Inspect
                if (Util.BitTest(32768, formSpec.dwStyle))
                    formModel = new PowerFixInspectModel(formSpec, formInfo);
                else
                    formModel = new PowerEditModel(formSpec, formInfo);              
                break;
            case Constants.FORM_TYPE_POWER_BROWSE:
                  formModel = new PowerBrowseModel(formSpec, formInfo);                              
                break;
            case Constants.FORM_TYPE_SUBFORM:
                formModel = new SubFormModel(formSpec, formInfo);
                break; 
            case Constants.FORM_TYPE_PORTLET:
                 formModel = new PortletModel(formSpec, formInfo);
                 break;
            case Constants.FORM_TYPE_WIZARD:
                formModel = new WizardFormModel(formSpec, formInfo);
                break;
            case Constants.FORM_TYPE_EXTERNAL:
                formModel = new ExternalFormModel(formSpec, formInfo);
                break;
         }
        
        return formModel;
    }
    
    /**
     * Saves one CrossReference from this application spec to every SpecReference in the vector. A
     * null key or an empty or null vector is logged and nothing is saved. Any exception, including
     * a non-SpecReference element, is logged.
     */
    private void setupCrossReference(final GeneratorModel model, final AppObjKey pAppObjKey, final Vector crossReference)
    {
        if( (null == pAppObjKey) || (null == crossReference) || (crossReference.isEmpty()) )
        {
            Logger.writeErrorLog("error in setupCrossReference:");
            return;
        }
        
        try
        {
            final SpecReference sr = new SpecReference(pAppObjKey.getOID(), SpecType.APPLICATION);
            final CrossReference xRef = new CrossReference(sr);
            // Add each of the cross references to the xRef
            for (int i=0; i<crossReference.size(); i++)
                xRef.addReferencedSpec((SpecReference)crossReference.get(i));
            
            saveCrossReferences(model, xRef);
        }
        catch(final Exception e)
        {
            Logger.writeErrorLog("error in setupCrossReference: exception:");
            Logger.writeErrorLog(e);
        }
    }
    
    /**
     * Lowers the form height to the lowest control bottom plus 5, but never raises it. With
     * bottoms 120 and 340 the new height is 345: a form 600 high becomes 345, while one 300 high
     * is left unchanged. With no controls the target is 5.
     */
    private void shrinkContainerHeightToFit(final FormModel formModel, final VTForm form)
    {
        int currentPos, newBottom = 0;
  
        if( (null == form) || (null == form.getBounds()) )
           return;
                
        if(null != formModel && null != formModel.getControls())
        {
           Collection controls = formModel.getControls();  
            
           Iterator iter = controls.iterator();
           
           while(iter.hasNext())
           {
               final IControl ctrl = (IControl)iter.next();
                            
                final Rectangle bounds = ctrl.getBounds();
                if(null == bounds)
                    continue;

                currentPos = bounds.y + bounds.height;
                
                if(newBottom >= currentPos)
                    continue;
    
               newBottom = currentPos;
           }
        }
        
        newBottom += 5; // the offset
        final Rectangle bounds1 = form.getBounds();

        if(bounds1.height > newBottom)
          form.setBounds(bounds1.x, bounds1.y, bounds1.width, newBottom);
  } 

    /**
     * Public access to the subclass form and portlet name lookup.
     */
    public boolean getFormIDs(final String appName, final Vector formNames, final Vector portletNames) throws JavaGenException
    { 
        return fetchFormIDs(appName, formNames, portletNames);
    }

    public ControlGenHelper getCGH()
    {
        return mControlGenHelper;
    }
    
    private static boolean isValidApp(Generator gen, String appName) throws JavaGenException
    { 
        return GenEngineUtil.isValidApp(gen, appName);
    }
    
    /**
     * Lookup errors are swallowed, so this returns its initial empty value instead of throwing.
     */
    private String getSystemCodeForApp(Generator gen, String appName)
    {
        String systemCode = "";
        try
        {
            systemCode = GenEngineUtil.fetchSystemCodeForApp(gen, appName);
        }
        catch(JavaGenException jge){}
        
        return systemCode;
    }
    
    /**
     * Skips the lookup for a blank application name and for PFFFFFFFFL in any letter case.
     */
    private String getSystemCodeForAppX(Generator gen, String appName)
    {
        String systemCode = "";
        
        if( !(Statics.isNullOrBlank(appName)) && !(appName.equalsIgnoreCase("PFFFFFFFFL")) )
           systemCode = getSystemCodeForApp(gen, appName);
        
        return systemCode;
    }
    
    protected ERGenEngine getERGenEngine()
    {
        return mERGenEngine;
    }
    
    /**
     * The base class stores the utilities first, so the event rule engine receives what getUtils
     * returns afterwards.
     */
    @Override
    public void setUtils(final GenEngineUtil genUtil)
    {
        super.setUtils(genUtil);
        mERGenEngine.setUtils(getUtils());
    }
    
    /**
     * Saves the entry form and PO template of the app as an AppReportInfo with type 20 under the
     * application name, honouring mDelBeforeInsert.
     */
    public void genAppInfo(final String appName, final GeneratorModel model)
    {
        final AppReportInfo spec  = new AppReportInfo();
        findAndSetEntryFormID(appName, spec);
        findAndSetAppPOTemplateID(appName, spec);
        saveObject(model, appName, spec, 20, mDelBeforeInsert);
    }
}
