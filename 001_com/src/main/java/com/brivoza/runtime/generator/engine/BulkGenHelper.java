package com.brivoza.runtime.generator.engine;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.ReportObject;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.generator.view.GenerateAllView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Reads the bulk generation file into the model's sets.  Each line names one object by its type:
 *
 * <pre>
 *   TABLE F0101
 *   DD AN8
 *   BSVW V0101A
 *   DSTR D0100041
 *   BSFN GetAlphaNameFromAB
 *   PO T0101
 *   NER N0000563
 *   APP P01012 [FORM]          all the forms of the application, or one form
 *   REPORT R0010P [VERSION]    all the versions of the report, or one version
 *   ALL APPS|REPORTS|NERS|BSVWS|TABLES|DDS   every object of the type (Generate All)
 * </pre>
 *
 * Blank lines and lines starting with # are skipped; a line of an unknown type is reported and
 * skipped.  Generating all applications also reads GenApp.ini from the default_path folder.
 */
public final class BulkGenHelper
{
    private BulkGenHelper()
    {
    }

    /**
     * Reads the model's bulk generation file into its sets.
     * @return false if the file cannot be read or the specs cannot be opened.
     */
    public static boolean runBulkGeneration(GeneratorModel model, Generator gen)
    {
        String fileName = model.getBulkGenFile();
        Generator.setMessage("Reading " + fileName + " ...");
        Logger.writeStatusLog("Reading the bulk generation file " + fileName);
        try
        {
            // Applications and reports are looked up in the specs while the file is read.
            gen.getGenEngine().initGeneration(model);
        }
        catch (JavaGenException e)
        {
            Logger.writeErrorLog("Bulk generation cannot open the specs", e);
            return false;
        }

        int objects = 0;
        // The file name is trimmed, so stray spaces around the configured name are ignored.
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName.trim())))
        {
            String line;
            int lineNumber = 0;
            while (null != (line = reader.readLine()))
            {
                ++lineNumber;
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#"))
                {
                    continue;
                }
                // Tokens are split on spaces, tabs or commas. "APP P01012,W01012A" gives type APP,
                // name P01012 and detail W01012A.
                StringTokenizer tokens = new StringTokenizer(line, " \t,");
                // This cannot fail: the trimmed line is non-empty, so it holds at least one token.
                String type = tokens.nextToken().toUpperCase();
                // BSFN names keep their case; every other name is uppercased, so "table f0101"
                // adds F0101.
                String name = tokens.hasMoreTokens() ? ("BSFN".equals(type) ? tokens.nextToken() : tokens.nextToken().toUpperCase()) : null;
                // Any tokens after the third are ignored.
                String detail = tokens.hasMoreTokens() ? tokens.nextToken().toUpperCase() : null;
                if (null == name)
                {
                    Logger.writeErrorLog(fileName + " line " + lineNumber + ": no object name: " + line);
                    continue;
                }
                // False only for an unknown type. APP and REPORT lines whose lookup failed are
                // logged but still counted.
                if (addObject(model, gen, type, name, detail))
                {
                    ++objects;
                }
                else
                {
                    Logger.writeErrorLog(fileName + " line " + lineNumber + ": unknown object type " + type + ": " + line);
                }
            }
        }
        catch (IOException e)
        {
            Logger.writeErrorLog("The bulk generation file " + fileName + " cannot be read", e);
            Generator.setError("Cannot read " + fileName);
            return false;
        }
        Logger.writeStatusLog(objects + " objects read from " + fileName);
        Generator.setMessage(objects + " objects to generate");
        return true;
    }

    /** @return false when the type is not known. */
    private static boolean addObject(GeneratorModel model, Generator gen, String type, String name, String detail)
    {
        if ("TABLE".equals(type)) { model.addItemIntoTableSet(name); }
        else if ("DD".equals(type)) { model.addItemIntoDDSet(name); }
        else if ("BSVW".equals(type)) { model.addItemIntoBSVWSet(name); }
        else if ("DSTR".equals(type)) { model.addItemIntoDataStructureSet(name); }
        else if ("BSFN".equals(type)) { model.addItemIntoBSFNSet(name); }
        else if ("PO".equals(type)) { model.addItemIntoPODataStructureSet(name); }
        else if ("NER".equals(type)) { model.addItemIntoNERSet(name); }
        else if ("APP".equals(type))
        {
            try
            {
                gen.getAppGenEngine().addAppsByName(name, detail, model, gen);
            }
            catch (JavaGenException e)
            {
                Logger.writeErrorLog("The application " + name + " cannot be added", e);
            }
        }
        else if ("REPORT".equals(type))
        {
            // An existing report is reused, so several lines for one report merge their versions,
            // and duplicate versions are dropped.
            ReportObject report = (ReportObject) model.getReportSet().get(name);
            if (null == report)
            {
                report = new ReportObject();
                report.setReportName(name);
                model.addItemIntoReportSet(report);
            }
            try
            {
                // A named version is added as given, without being looked up.
                String[] versions = (null != detail) ? new String[] { detail }
                                                     : gen.getReportGenEngine().fetchVersions(gen, name);
                for (int i = 0; i < versions.length; i++)
                {
                    report.addVersionName(versions[i]);
                }
            }
            catch (JavaGenException e)
            {
                Logger.writeErrorLog("The versions of report " + name + " cannot be read", e);
            }
        }
        else if ("ALL".equals(type))
        {
            return selectAll(name);
        }
        else
        {
            return false;
        }
        return true;
    }

    /** Checks the type on the Generate All view, so the run generates every object of it. */
    private static boolean selectAll(String what)
    {
        GenerateAllView view = GenerateAllHelper.getGenAll();
        if (null == view)
        {
            // Without the Generate All view, an ALL line is accepted but selects nothing.
            return true;
        }
        if ("APPS".equals(what)) { view.getAppsCheckBox().setSelected(true); }
        else if ("REPORTS".equals(what)) { view.getReportsCheckBox().setSelected(true); }
        else if ("NERS".equals(what)) { view.getNerCheckBox().setSelected(true); }
        else if ("BSVWS".equals(what)) { view.getViewCheckBox().setSelected(true); }
        else if ("TABLES".equals(what)) { view.getTabCheckBox().setSelected(true); }
        else if ("DDS".equals(what)) { view.getDDCheckBox().setSelected(true); }
        else { return false; }
        return true;
    }
}
