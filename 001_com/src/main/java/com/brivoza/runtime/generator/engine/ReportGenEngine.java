package com.brivoza.runtime.generator.engine;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.spec.AppReportInfo;
import com.brivoza.base.util.Statics;
import com.brivoza.jas.net.NetManager;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.ReportObject;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Generates reports and table conversions, by version: the report information (its processing
 * option template) once per report, and for each version its job queue.  The processing option
 * template joins the processing option set.  Web-only versions are included and, when the version
 * was changed on the Windows client, converted back to regular versions.
 */
public abstract class ReportGenEngine extends BaseGenEngine
{
    /** The web-only versions of each report (ArrayList of version names), by report name. */
    private final Hashtable mWebVersionTable = new Hashtable();

    /** @return the versions of the report, in name order. */
    protected abstract String[] fetchVersions(Generator gen, String reportName) throws JavaGenException;

    /** @return true when the spec of the report version exists. */
    public abstract boolean versionExists(Generator gen, String reportName, String versionName) throws JavaGenException;

    /** @return true when the object librarian holds the report as a table conversion. */
    public abstract boolean isTableConversion(String reportName, Generator gen) throws JavaGenException;

    /**
     * Fills the model's report set for the current action. "All Objects" adds to the set without
     * clearing it, "Reports" clears it first, and any other action returns with the set untouched.
     */
    public void buildGenSet(Generator gen, GeneratorModel model) throws JavaGenException
    {
        if (isThreadTerminated())
        {
            return;
        }
        String action = model.getCurrentAction();
        Hashtable reports = new Hashtable();
        if ("All Objects".equals(action))
        {
            // 0x20 is the reports bit of the Generate All option; without it, Generate All adds no
            // reports.
            if ((model.getGenAllOption() & 0x20) == 0)
            {
                return;
            }
            Generator.setMessage("Fetching all report names ...");
            fillSetFromObjectLibrarian(gen, reports, "UBE");
        }
        else if ("Reports".equals(action))
        {
            // The set is cleared before the name is checked, so a missing name and system code
            // leaves it empty.
            model.getReportSet().clear();
            String reportName = model.getReportName();
            if (!Statics.isNullOrBlank(reportName))
            {
                // The key and the value are the same trimmed name.
                reports.put(reportName.trim(), reportName.trim());
            }
            else if (!Statics.isNullOrBlank(model.getSystemCode()))
            {
                Vector names = new Vector();
                GenEngineUtil.fetchObjectsForSystemCode(gen, model.getSystemCode(), "UBE", names, new Vector());
                for (int i = 0; i < names.size(); i++)
                {
                    reports.put(names.elementAt(i), names.elementAt(i));
                }
            }
            else
            {
                gen.showMessage("Please enter a valid report name or system code", "No Report Name Entered", 0);
                return;
            }
        }
        else
        {
            return;
        }

        // The web-only version table must be filled before the loop, which passes it to
        // addWebOnlyVersion for every report.
        buildWebVrsnList(model);
        String versionName = model.getVersionName();
        // Only a report name and a version name together select one version. A version name given
        // with a system code is ignored, and all versions are fetched.
        boolean oneVersion = "Reports".equals(action) && !Statics.isNullOrBlank(model.getReportName())
                             && !Statics.isNullOrBlank(versionName);
        // Hashtable order is undefined, so the names are sorted to add the reports in name order.
        Object[] names = reports.keySet().toArray();
        Arrays.sort(names);
        // Termination is checked before each report; a stopped run leaves the reports added so far
        // in the set.
        for (int i = 0; i < names.length && !isThreadTerminated(); i++)
        {
            String name = (String) names[i];
            ReportObject report = new ReportObject();
            report.setReportName(name);
            String[] versions = oneVersion ? new String[] { versionName.trim() } : fetchVersions(gen, name);
            for (int j = 0; j < versions.length; j++)
            {
                report.addVersionName(versions[j]);
            }
            ReportGenHelper.addWebOnlyVersion(gen, model, name, versions, report, mWebVersionTable);
            model.addItemIntoReportSet(report);
        }
        Generator.clearStatusBar();
    }

    public void generate(final Generator gen, final GeneratorModel model)
    {
        if ("All Objects".equals(model.getCurrentAction()))
        {
            // Only Generate All marks the report set pending in the state bean. The
            // report-generation flag is reset in the finally block, even when a report fails.
            setReportGen(true);
            getGSB().setisReportPending(true);
        }
        try
        {
            final Hashtable reports = model.getReportSet();
            generateSet(model, reports, "Reports", 0x20, model.getStartRep(), "AAA END OF REPORTS", 5,
                new SetItemGenerator()
                {
                    public void generate(String name) throws Exception
                    {
                        ReportObject report = (ReportObject) reports.get(name);
                        Vector versions = report.getVersionNames();
                        Vector languages = model.getLanguages();
                        // With no languages, the inner loop creates nothing, but each version is
                        // still converted back to a regular version.
                        for (int i = 0; i < versions.size(); i++)
                        {
                            String version = (String) versions.elementAt(i);
                            for (int j = 0; j < languages.size(); j++)
                            {
                                if (isTableConversion(name, gen))
                                {
                                    createTC(gen, model, name, version, (String) languages.elementAt(j));
                                }
                                else
                                {
                                    createReport(gen, model, name, version, (String) languages.elementAt(j));
                                }
                            }
                            // Converted once per version, after every language of it has been
                            // generated.
                            ReportGenHelper.convertToRegularVersion(gen, model, name, version, mWebVersionTable);
                        }
                    }
                });
        }
        finally
        {
            setReportGen(false);
        }
    }

    /** Reads the web-only versions of every report once, through the model's NetManager. */
    public void buildWebVrsnList(GeneratorModel model)
    {
        ReportGenHelper.populateWebVersionTable(model, mWebVersionTable);
    }

    /**
     * Generates a version of a report: the report information, and the version's job queue.
     * @throws JavaGenException REPORT_NOT_FOUND if there is no spec of the version.
     */
    public void createReport(Generator gen, GeneratorModel model, String reportName, String versionName, String language)
        throws JavaGenException
    {
        String report = reportName.trim();
        String version = versionName.trim();
        // Names are trimmed before the lookup, so padded names find the same spec.
        if (!versionExists(gen, report, version))
        {
            // The message names the version as report_version: "R1" and "V1" give "R1_V1".
            throw new JavaGenException(JavaGenErrorCode.REPORT_NOT_FOUND, report + "_" + version);
        }
        AppReportInfo info = new AppReportInfo();
        // The template joins the processing option set only when the report has one.
        if (findAndSetReportPOTemplateID(report, info))
        {
            model.addItemIntoPODataStructureSet(info.getPOTemplateID());
        }
        // Saved under the report name alone, with the language, so every version of the report
        // saves it again under the same name.
        saveObject(model, report, info, 22, language, true);

        // Without a NetManager, the job queue is skipped and only the report information is saved.
        NetManager nm = model.getNetManager();
        if (null != nm)
        {
            AppObjKey key = new AppObjKey(report, version);
            // The job queue is saved under report_version, without the language.
            saveObject(model, report + "_" + version, ReportGenHelper.getJobQueuefromF98305V(key, nm), 24, true);
        }
    }

    /** Generates a version of a table conversion, as a report version. */
    public void createTC(Generator gen, GeneratorModel model, String reportName, String versionName, String language)
        throws JavaGenException
    {
        Logger.writeStatusLog("Generating table conversion " + reportName + "_" + versionName);
        createReport(gen, model, reportName, versionName, language);
    }

    /**
     * Sets the processing option template of the report on the report information.
     * @return false if the report has none.
     */
    public abstract boolean findAndSetReportPOTemplateID(String reportName, AppReportInfo info);
}
