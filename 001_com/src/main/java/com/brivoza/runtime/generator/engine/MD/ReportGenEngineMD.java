/*
 * Answers report questions for the generator from two sources: the version names of a report come
 * from the F983051 table through the database connection, while version existence and the
 * processing option template come from the RDASPEC spec repository opened by initialize. Table
 * conversions are recognised by the object type TC. A private two-field key selects report specs
 * by report and version name.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.spec.AppReportInfo;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.serviceobj.F983051;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.GenEngineUtil;
import com.brivoza.runtime.generator.engine.ReportGenEngine;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads report versions from the report design specs (RDASPEC) and the version list (F983051).
 */
public class ReportGenEngineMD extends ReportGenEngine
{
    /** The object librarian type of a table conversion. */
    private static final String TABLE_CONVERSION = "TC";

    /**
     * The table handle fetchVersions selects from.
     */
    private static final JDBTable TABLE_F983051 = new JDBTable("F983051");

    /**
     * Null until initialize succeeds; versionExists and findAndSetReportPOTemplateID need it.
     */
    private JDESpecAccess mReportAccess = null;

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        try
        {
            mReportAccess = specs.getJavaSpecAccess(JdeSpecType.RDASPEC);
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "report specs");
        }
    }

    protected String[] fetchVersions(Generator gen, String reportName) throws JavaGenException
    {
        List versions = new ArrayList();
        JDBResultSet rs = null;
        try
        {
            // Selects only the version name column of rows whose report name equals the trimmed
            // report name, sorted ascending, so the returned array is ordered by version name.
            rs = gen.getEnv().getDBConnection().select(TABLE_F983051, new JDBField[] { F983051.VERSION_NAME_FIELD },
                    new JDBFieldComparison(F983051.REPORT_NAME_FIELD, JDBComparisonOp.EQ, reportName.trim()),
                    new JDBSortField(F983051.VERSION_NAME_FIELD, JDBSortDirection.ASCENDING));
            // fetchNext returns null after the last row, which ends the loop.
            for (JDBFieldMap row = rs.fetchNext(); null != row; row = rs.fetchNext())
            {
                // Version names are trimmed so padded column values come back without trailing
                // blanks.
                versions.add(row.getString(F983051.VERSION_NAME_FIELD).trim());
            }
        }
        catch (JDBException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "F983051 " + reportName);
        }
        finally
        {
            // Runs on success and failure alike, so the result set is always handed to close,
            // still null if the select itself threw.
            GenEngineUtil.close(rs);
        }
        // A report with no versions gives an empty array, not null.
        return (String[]) versions.toArray(new String[versions.size()]);
    }

    public boolean versionExists(Generator gen, String reportName, String versionName) throws JavaGenException
    {
        try
        {
            // Counts the specs for the trimmed report and version names; one or more means the
            // version exists.
            return mReportAccess.count(new ReportVersionKey(reportName, versionName)) > 0;
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "RDASPEC " + reportName + " " + versionName);
        }
    }

    public boolean isTableConversion(String reportName, Generator gen) throws JavaGenException
    {
        // Compares the object type looked up for the report with TC; a null type gives false.
        return TABLE_CONVERSION.equals(GenEngineUtil.fetchObjectType(gen, reportName));
    }

    public boolean findAndSetReportPOTemplateID(String reportName, AppReportInfo info)
    {
        JDESpecResultSet rs = null;
        try
        {
            // The report template is the report spec with no version.
            rs = mReportAccess.select(new ReportVersionKey(reportName, ""));
            // The first template spec with a non-blank processing option template name wins: its
            // trimmed name is stored on info and true is returned.
            while (rs.hasNext())
            {
                IMetaDataObject spec = rs.fetchNext().getMetaDataObject();
                // Specs whose record is not a report record are skipped.
                if (((IRDA) spec).getRDARecord() instanceof IRDAReport)
                {
                    IRDAReport report = (IRDAReport) ((IRDA) spec).getRDARecord();
                    if (null != report.getPOTemplateName() && report.getPOTemplateName().toString().trim().length() > 0)
                    {
                        info.setPOTemplateID(report.getPOTemplateName().toString().trim());
                        return true;
                    }
                }
            }
        }
        catch (JDESpecException e)
        {
            // A spec error is logged rather than thrown, so the caller sees false, just as for a
            // report without a template.
            Logger.writeErrorLog("Reading the report spec of " + reportName + " failed: " + e.getMessage());
        }
        finally
        {
            // Close failures are ignored so the result already reached stands.
            if (null != rs)
            {
                try
                {
                    rs.close();
                }
                catch (Exception e)
                {
                    // nothing more to read
                }
            }
        }
        return false;
    }

    /** The key of the specs of a report version: report name and version name. */
    private static final class ReportVersionKey extends JDESpecKey
    {
        /**
         * Both names are trimmed, so an empty version name selects the report's template spec, as
         * findAndSetReportPOTemplateID needs.
         */
        ReportVersionKey(String reportName, String versionName)
        {
            super(JdeSpecType.RDASPEC, 2);
            setField(0, reportName.trim());
            setField(1, versionName.trim());
        }

        /**
         * Fills the key from a spec's report and version names; the spec must be an IRDA or the
         * cast fails.
         */
        public void setFromSpec(IMetaDataObject spec)
        {
            setField(0, ((IRDA) spec).getReportName());
            setField(1, ((IRDA) spec).getVersionName());
        }
    }
}
