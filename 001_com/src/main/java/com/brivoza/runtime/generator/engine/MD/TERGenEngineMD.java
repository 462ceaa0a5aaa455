/*
 * Finds the trigger events of a table and builds their event rules. Both lookups select the
 * table's TER links from the GBRLINK spec repository by product type and table name;
 * fetchTableEvents returns the distinct event IDs as decimal strings, and buildTER finds the link
 * of one such event and hands its event spec key to the TER event rule engine. initialize must run
 * first: it checks and initializes that engine, then opens the link access.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.engine.GenEngineFactory;
import com.brivoza.runtime.generator.engine.GenEngineFactoryType;
import com.brivoza.runtime.generator.engine.GenEngineUtil;
import com.brivoza.runtime.generator.engine.TERGenEngine;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRLINKPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the trigger events of a table from its event rule links (GBRLINK, product type TER) and
 * builds their event rules with the TER event rule engine.
 */
public class TERGenEngineMD extends TERGenEngine
{
    /**
     * Obtained from the factory when this object is built; a null result is reported only later,
     * in initialize.
     */
    private final TER_ERGenEngineMD mEREngine =
        (TER_ERGenEngineMD) GenEngineFactory.getEngine(GenEngineFactoryType.TER_EVENT_RULE);
    private JDESpecAccess mLinkAccess = null;

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        if (null == mEREngine)
        {
            throw new JavaGenException(JavaGenErrorCode.ERGENENGINE_CONSTRUCTION_FAILURE, "TER");
        }
        // The rule engine is initialized with the same specs before the link access is opened.
        mEREngine.initialize(specs);
        try
        {
            mLinkAccess = specs.getJavaSpecAccess(JdeSpecType.GBRLINK);
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "event rule links");
        }
    }

    public void setUtils(GenEngineUtil utils)
    {
        super.setUtils(utils);
        // The null check lets setUtils run even before initialize has reported a missing engine.
        if (null != mEREngine)
        {
            mEREngine.setUtils(utils);
        }
    }

    protected String[] fetchTableEvents(String tableName) throws JavaGenException
    {
        List events = new ArrayList();
        JDESpecResultSet rs = null;
        try
        {
            rs = mLinkAccess.select(tableLinkKey(tableName));
            while (rs.hasNext())
            {
                IGBRLink link = (IGBRLink) rs.fetchNext().getMetaDataObject();
                // Event IDs are kept as decimal strings, for example ID 12 becomes "12", the same
                // form buildTER compares against.
                String event = String.valueOf(link.getEventID().toLong());
                // Several links can carry one event; only its first occurrence is kept, so the
                // order follows the links.
                if (!events.contains(event))
                {
                    events.add(event);
                }
            }
        }
        catch (JDESpecException e)
        {
            // Spec errors are reported as ER_DATABASE_ACCESS_FAILURE with the table name.
            throw new JavaGenException(JavaGenErrorCode.ER_DATABASE_ACCESS_FAILURE, e, "TER " + tableName);
        }
        finally
        {
            close(rs);
        }
        // A table with no links gives an empty array.
        return (String[]) events.toArray(new String[events.size()]);
    }

    protected ERModule buildTER(Generator gen, GeneratorModel model, String tableName, String event) throws JavaGenException
    {
        JDESpecResultSet rs = null;
        try
        {
            rs = mLinkAccess.select(tableLinkKey(tableName));
            while (rs.hasNext())
            {
                IGBRLink link = (IGBRLink) rs.fetchNext().getMetaDataObject();
                // The first link whose event ID matches wins; later links for the same event are
                // not read.
                if (event.equals(String.valueOf(link.getEventID().toLong())))
                {
                    // The trimmed event spec key names the event rules the engine reads.
                    return mEREngine.buildTableEventRules(gen, model, tableName,
                                                          link.getEventSpecKey().toString().trim());
                }
            }
            // No link for the event gives null rather than an exception.
            return null;
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.ER_DATABASE_ACCESS_FAILURE, e, "TER " + tableName + " " + event);
        }
        finally
        {
            close(rs);
        }
    }

    private static GBRLINKPrimarySpecKey tableLinkKey(String tableName)
    {
        GBRLINKPrimarySpecKey key;
        try
        {
            // Any failure to build the key is rethrown unchecked with its message, since every
            // lookup needs the key.
            key = (GBRLINKPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.GBRLINK, 1);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("No GBRLINK key: " + e.getMessage());
        }
        // Links are narrowed to the TER product type, with the table name as the application name.
        key.setProductType(IGBRLink.ProductType.TER);
        key.setApplicationName(new NID(tableName));
        return key;
    }

    private static void close(JDESpecResultSet rs)
    {
        if (null != rs)
        {
            try
            {
                // Close failures are ignored so the result or exception already reached stands.
                rs.close();
            }
            catch (Exception e)
            {
                // nothing more to read
            }
        }
    }
}
