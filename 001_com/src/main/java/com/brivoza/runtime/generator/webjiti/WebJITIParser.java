package com.brivoza.runtime.generator.webjiti;

import com.brivoza.base.util.Statics;
import com.brivoza.runtime.generator.AppObject;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.ReportObject;
import com.brivoza.runtime.generator.engine.AppGenEngine;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.util.Vector;

/**
 * Sorts the names of the specs asked for on demand into the sets of the GeneratorModel.
 *
 * An application form is named APP_FORM in mode 1 and APP_2_FORM or APP_3_FORM in modes 2 and 3 (an
 * application name alone asks for all its forms); a report version is named REPORT_VERSION.
 */
class WebJITIParser
{
    WebJITIParser()
    {
    }

    /**
     * Adds the application form the name stands for; an application name without a form adds every
     * form and portlet of the application.
     */
    void buildAppSet(String name, GeneratorModel model, Generator generator) throws JavaGenException
    {
        // The name must not be null. It is trimmed before it is split.
        String appName = name.trim();
        String formName = null;
        int mode = 0;
        // Only a '_' after the first character splits the name. A name without one is an
        // application alone, in mode 0.
        int sep = appName.indexOf('_');
        if (sep > 0)
        {
            formName = appName.substring(sep + 1);
            appName = appName.substring(0, sep);
            int sep2 = formName.indexOf('_');
            // A "2_" or "3_" prefix on the form part sets the mode to that digit minus '1'. For
            // example, APPX_3_FORMA gives application APPX, mode 2, form FORMA. Any other form
            // part stays whole, and the mode stays 0.
            if (sep2 == 1 && (formName.charAt(0) == '2' || formName.charAt(0) == '3'))
            {
                mode = formName.charAt(0) - '1';
                formName = formName.substring(2);
            }
        }

        // Applications are keyed by name and mode, so one application in two modes makes two
        // entries. An existing entry is reused and gains the new names.
        String key = appName + "_" + mode;
        AppObject app = (AppObject) model.getAppSet().get(key);
        if (null == app)
        {
            app = new AppObject();
            app.setAppName(appName);
            app.setMode(mode);
        }
        // An empty form part, as in "APPX_", counts as no form, so every form and portlet the
        // engine lists is added.
        if (Statics.isNullOrBlank(formName))
        {
            Vector forms = new Vector();
            Vector portlets = new Vector();
            generator.getAppGenEngine().getFormIDs(appName, forms, portlets);
            for (int i = 0; i < forms.size(); i++)
            {
                app.addFormName((String) forms.elementAt(i));
            }
            for (int i = 0; i < portlets.size(); i++)
            {
                app.addPortletName((String) portlets.elementAt(i));
            }
        }
        else if (AppGenEngine.PORTLET == generator.getAppGenEngine().formOrPortletNameExists(appName, formName))
        {
            app.addPortletName(formName);
        }
        else
        {
            app.addFormName(formName);
        }
        // The application is added back every time, even when it came from the set.
        model.addItemIntoAppSet(app);
    }

    /**
     * Adds the report version the name stands for; a report name without a version adds the report
     * with no version.
     */
    void buildReportSet(String name, GeneratorModel model, Generator generator)
    {
        // The name is split at the first '_' after the first character. For example, RPT_V1_A is
        // report RPT with version V1_A.
        String reportName = name.trim();
        String versionName = null;
        int sep = reportName.indexOf('_');
        if (sep > 0)
        {
            versionName = reportName.substring(sep + 1);
            reportName = reportName.substring(0, sep);
        }
        // Reports are keyed by name alone. A new report is added to the set at once, and an
        // existing one only gains the version.
        ReportObject report = (ReportObject) model.getReportSet().get(reportName);
        if (null == report)
        {
            report = new ReportObject();
            report.setReportName(reportName);
            model.addItemIntoReportSet(report);
        }
        // A blank version adds nothing and leaves the versions the report already has.
        if (!Statics.isNullOrBlank(versionName))
        {
            report.addVersionName(versionName);
        }
    }

    /**
     * These helpers pass the name on untrimmed, unlike the application and report builders.
     */
    void addToAppInfoSet(String name, GeneratorModel model) { model.addItemIntoAppInfoSet(name); }
    void addToReportInfoSet(String name, GeneratorModel model) { model.addItemIntoReportInfoSet(name); }
    void addToPODSTRSet(String name, GeneratorModel model) { model.addItemIntoPODataStructureSet(name); }
    void buildNERSet(String name, GeneratorModel model) { model.addItemIntoNERSet(name); }
    void buildBsvwSet(String name, GeneratorModel model) { model.addItemIntoBSVWSet(name); }
    void buildTableSet(String name, GeneratorModel model) { model.addItemIntoTableSet(name); }
    void buildDDSet(String name, GeneratorModel model) { model.addItemIntoDDSet(name); }
    void buildDstrSet(String name, GeneratorModel model) { model.addItemIntoDataStructureSet(name); }
    void buildBSFNSet(String name, GeneratorModel model) { model.addItemIntoBSFNSet(name); }

    /** Adds a trigger (TABLE_EVENT) once to the list. */
    void buildTriggerSet(String name, Vector triggers)
    {
        // Names are compared trimmed, so " T_E " and "T_E" count once. A null or blank name is
        // ignored.
        if (!Statics.isNullOrBlank(name) && !triggers.contains(name.trim()))
        {
            triggers.add(name.trim());
        }
    }
}
