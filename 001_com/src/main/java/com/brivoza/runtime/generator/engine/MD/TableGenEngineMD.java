package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.spec.TableInfo;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.TableGenEngine;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRLINKPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Builds the TableInfo of a table from its table spec (GLBLTBL): its columns in table order, its
 * indexes and primary key, and, from its event rule links (GBRLINK), whether triggers run on it.
 */
public class TableGenEngineMD extends TableGenEngine
{
    /** Trigger option bit: table event rules run on the table. */
    private static final int TABLE_EVENT_RULES = 2;

    private JDESpecAccess mTableAccess = null;
    private JDESpecAccess mLinkAccess = null;

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        try
        {
            mTableAccess = specs.getJavaSpecAccess(JdeSpecType.GLBLTBL);
            mLinkAccess = specs.getJavaSpecAccess(JdeSpecType.GBRLINK);
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "table specs");
        }
    }

    protected TableInfo buildTableInfo(Generator gen, GeneratorModel model, String tableName) throws JavaGenException
    {
        ITable table = fetchTable(tableName);

        List columns = new ArrayList(table.getTableColumns());
        Collections.sort(columns, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((ITableColumn) a).getSequenceNumber() - ((ITableColumn) b).getSequenceNumber();
            }
        });
        Vector aliases = new Vector(columns.size());
        String prefix = "";
        for (Iterator it = columns.iterator(); it.hasNext();)
        {
            ITableColumn column = (ITableColumn) it.next();
            String alias = column.getColumnAlias().trim();
            aliases.add(alias);
            String sqlName = null == column.getColumnName() ? "" : column.getColumnName().trim();
            // The column's SQL name is the table prefix followed by the alias: ABAN8 for AN8.
            if (prefix.length() == 0 && sqlName.endsWith(alias) && sqlName.length() > alias.length())
            {
                prefix = sqlName.substring(0, sqlName.length() - alias.length());
            }
        }

        Vector primaryKeys = new Vector();
        TableInfo ti = new TableInfo(sqlName(table, tableName), prefix, aliases, primaryKeys);
        int nextIndex = 2;
        for (Iterator it = table.getTableIndices().iterator(); it.hasNext();)
        {
            ITableIndex index = (ITableIndex) it.next();
            List indexColumns = new ArrayList(index.getColumns());
            Collections.sort(indexColumns, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    return ((ITableIndexCol) a).getColumnSequence() - ((ITableIndexCol) b).getColumnSequence();
                }
            });
            Vector columnsAndDirections = new Vector();
            for (Iterator ic = indexColumns.iterator(); ic.hasNext();)
            {
                ITableIndexCol col = (ITableIndexCol) ic.next();
                columnsAndDirections.add(col.getColumnAlias().trim());
                columnsAndDirections.add(String.valueOf(col.getOrderBy()));
                if (index.isPrimary())
                {
                    primaryKeys.add(col.getColumnAlias().trim());
                }
            }
            // The primary index is number 1, the others follow in spec order.
            ti.addIndexInfo(index.isPrimary() ? 1 : nextIndex++, columnsAndDirections);
        }
        if (hasTableEventRules(tableName))
        {
            ti.setTriggerOption(TABLE_EVENT_RULES);
        }
        return ti;
    }

    private ITable fetchTable(String tableName) throws JavaGenException
    {
        try
        {
            SpecNameKey key = new SpecNameKey(JdeSpecType.GLBLTBL);
            key.setName(tableName);
            JDESpecData data = mTableAccess.selectSingle(key);
            if (null == data)
            {
                throw new JavaGenException(JavaGenErrorCode.TABLE_NOT_FOUND, tableName);
            }
            return (ITable) data.getMetaDataObject();
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "GLBLTBL " + tableName);
        }
    }

    private static String sqlName(ITable table, String tableName)
    {
        ITable.SQLTableName name = table.getSQLTableName();
        String sql = null == name ? "" : name.toString().trim();
        return sql.length() == 0 ? tableName : sql;
    }

    /** @return true when event rules are linked to the table (product type TER). */
    private boolean hasTableEventRules(String tableName)
    {
        try
        {
            GBRLINKPrimarySpecKey key = (GBRLINKPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.GBRLINK, 1);
            key.setProductType(IGBRLink.ProductType.TER);
            key.setApplicationName(new NID(tableName));
            return mLinkAccess.count(key, 2) > 0;
        }
        catch (JDESpecException e)
        {
            Logger.writeErrorLog("Reading the event rule links of table " + tableName + " failed: " + e.getMessage());
            return false;
        }
    }
}
