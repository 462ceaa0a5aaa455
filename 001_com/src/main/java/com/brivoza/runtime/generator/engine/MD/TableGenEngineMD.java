/*
 * Reads a table's metadata and turns it into a TableInfo for the generator. initialize opens the
 * five spec accesses it may need, and any of them can be absent. buildTableInfo first looks for
 * the table's column rows. If it finds some, it builds from those rows and the index rows; if not,
 * it reads the single table spec. Both paths sort columns and index columns by sequence number and
 * take the prefix from the first column whose SQL name yields one. Each index is recorded as
 * alternating alias and direction entries, and the primary index's aliases become the primary
 * keys. Last, a count of event rule links decides the trigger option.
 */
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
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRLINKPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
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
 * Builds the TableInfo of a table: its columns in table order, its indexes and primary key, from
 * the rows of its columns and indexes (DDCLMN, DDKEYH, DDKEYD) or else from its table spec
 * (GLBLTBL); and, from its event rule links (GBRLINK), whether triggers run on it.
 */
public class TableGenEngineMD extends TableGenEngine
{
    /** Trigger option bit: table event rules run on the table. */
    private static final int TABLE_EVENT_RULES = 2;

    /**
     * Each access stays null when the specs cannot open that type, and every reader below checks
     * for null before using it.
     */
    private JDESpecAccess mTableAccess = null;
    private JDESpecAccess mColumnAccess = null;
    private JDESpecAccess mIndexAccess = null;
    private JDESpecAccess mIndexColumnAccess = null;
    private JDESpecAccess mLinkAccess = null;

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        // Link access is optional: without it, hasTableEventRules answers false and no trigger
        // option is set.
        mLinkAccess = access(specs, JdeSpecType.GBRLINK);
        // A repository holds the tables either as table specs (GLBLTBL) or as the rows of their
        // columns (DDCLMN) and indexes (DDKEYH, DDKEYD); whichever it holds is read.
        mTableAccess = access(specs, JdeSpecType.GLBLTBL);
        mColumnAccess = access(specs, JdeSpecType.DDCLMN);
        mIndexAccess = access(specs, JdeSpecType.DDKEYH);
        mIndexColumnAccess = access(specs, JdeSpecType.DDKEYD);
        // Only one of the two table sources is required, so a repository with column rows but no
        // GLBLTBL still initializes.
        if (null == mTableAccess && null == mColumnAccess)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, "The specs hold no tables.");
        }
    }

    /**
     * A failure to open a type is turned into null here, which is why the caller must test each
     * field rather than catch exceptions.
     */
    private static JDESpecAccess access(GeneratorSpecAccess specs, JdeSpecType type)
    {
        try
        {
            return specs.getJavaSpecAccess(type);
        }
        catch (JDESpecException e)
        {
            return null;
        }
    }

    /**
     * The generator and model are not used here; the result depends only on the table name and the
     * opened specs.
     */
    protected TableInfo buildTableInfo(Generator gen, GeneratorModel model, String tableName) throws JavaGenException
    {
        // The list is empty both when the table has no column rows and when DDCLMN cannot be read
        // at all, and both cases fall back to the table spec.
        List columns = selectAll(mColumnAccess, JdeSpecType.DDCLMN, tableName);
        // Going through the table spec throws TABLE_NOT_FOUND if GLBLTBL access is absent or holds
        // no such table, so a table missing from both sources fails here.
        TableInfo ti = columns.isEmpty() ? buildFromTableSpec(tableName) : buildFromRows(tableName, columns);
        // This runs for both paths, so the trigger option is independent of where the columns came
        // from.
        if (hasTableEventRules(tableName))
        {
            ti.setTriggerOption(TABLE_EVENT_RULES);
        }
        return ti;
    }

    /** Builds the TableInfo from the rows of the table's columns and indexes. */
    private TableInfo buildFromRows(String tableName, List columns) throws JavaGenException
    {
        // This puts the column rows into ascending sequence order, so the alias vector lists
        // columns in table order whatever order the select returned.
        Collections.sort(columns, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((IDDCLMN) a).getSequenceNumber() - ((IDDCLMN) b).getSequenceNumber();
            }
        });
        // Aliases are trimmed, so padded spec values such as "AN8 " are stored as "AN8".
        Vector aliases = new Vector(columns.size());
        String prefix = "";
        for (Iterator it = columns.iterator(); it.hasNext();)
        {
            IDDCLMN column = (IDDCLMN) it.next();
            String alias = column.getColumnAlias().trim();
            aliases.add(alias);
            // Once one column gives a non-empty prefix, the later columns are not consulted;
            // columns whose SQL name does not end in their alias are skipped over.
            if (prefix.length() == 0)
            {
                prefix = prefixOf(column.getColumnName(), alias);
            }
        }
        // The primary key vector is handed to TableInfo empty and is only filled in the index loop
        // below.
        Vector primaryKeys = new Vector();
        TableInfo ti = new TableInfo(tableName, prefix, aliases, primaryKeys);

        // All index column rows of the table are read once and sorted by column sequence, so each
        // index below picks its own columns out of one list in key order.
        List indexColumns = selectAll(mIndexColumnAccess, JdeSpecType.DDKEYD, tableName);
        Collections.sort(indexColumns, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((IDDKEYD) a).getColumnSequence() - ((IDDKEYD) b).getColumnSequence();
            }
        });
        // Index headers are taken in the order the select returns them; an index with no matching
        // column rows is still added, with an empty vector.
        for (Iterator it = selectAll(mIndexAccess, JdeSpecType.DDKEYH, tableName).iterator(); it.hasNext();)
        {
            IDDKEYH index = (IDDKEYH) it.next();
            Vector columnsAndDirections = new Vector();
            for (Iterator ic = indexColumns.iterator(); ic.hasNext();)
            {
                IDDKEYD col = (IDDKEYD) ic.next();
                // This matches a column to its header by index identifier, so a column row whose
                // identifier has no header is never used.
                if (col.getIndexIdentifier() == index.getIndexIdentifier())
                {
                    columnsAndDirections.add(col.getColumnAlias().trim());
                    // The vector alternates alias and direction; for example, key AN8 ascending
                    // then CO descending gives ["AN8", "A", "CO", "D"].
                    columnsAndDirections.add(direction(col.getOrderBy()));
                    if (index.isPrimary())
                    {
                        primaryKeys.add(col.getColumnAlias().trim());
                    }
                }
            }
            // On this path the index number is the spec's own identifier, unlike the table spec
            // path, which numbers the indexes itself.
            ti.addIndexInfo((int) index.getIndexIdentifier(), columnsAndDirections);
        }
        return ti;
    }

    /** Builds the TableInfo from the table spec: its columns, indexes and primary key. */
    private TableInfo buildFromTableSpec(String tableName) throws JavaGenException
    {
        // This is the path taken when there are no column rows; it throws when the table spec
        // cannot be found.
        ITable table = fetchTable(tableName);

        // The spec's column collection is copied into a new list, and that copy is what gets
        // sorted.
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
            if (prefix.length() == 0)
            {
                prefix = prefixOf(column.getColumnName(), alias);
            }
        }

        Vector primaryKeys = new Vector();
        // The table name given to TableInfo comes from the spec's SQL table name, falling back to
        // the requested name.
        TableInfo ti = new TableInfo(sqlName(table, tableName), prefix, aliases, primaryKeys);
        // For example, indexes in spec order secondary, primary, secondary get numbers 2, 1 and 3.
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
                columnsAndDirections.add(direction(col.getOrderBy()));
                if (index.isPrimary())
                {
                    primaryKeys.add(col.getColumnAlias().trim());
                }
            }
            // The primary index is number 1, the others follow in spec order.
            ti.addIndexInfo(index.isPrimary() ? 1 : nextIndex++, columnsAndDirections);
        }
        return ti;
    }

    /** The sort direction of an index column as the table spec keeps it: "A" unless descending. */
    private static String direction(IDDKEYD.OrderBy orderBy)
    {
        // Only DESCENDING maps to "D"; any other value, null included, maps to "A".
        return IDDKEYD.OrderBy.DESCENDING == orderBy ? "D" : "A";
    }

    /** The column's SQL name is the table prefix followed by the alias: ABAN8 for AN8. */
    private static String prefixOf(String sqlName, String alias)
    {
        // A null SQL name becomes an empty string, which never yields a prefix.
        String name = null == sqlName ? "" : sqlName.trim();
        // For example, "ABAN8 " trims to "ABAN8", ends with "AN8" and is longer than it, so the
        // prefix is "AB"; a name equal to the alias, or one not ending in it, yields "".
        return (name.endsWith(alias) && name.length() > alias.length()) ? name.substring(0, name.length() - alias.length()) : "";
    }

    /** @return the specs of the type that belong to the table, none when the specs hold no such type. */
    private static List selectAll(JDESpecAccess access, JdeSpecType type, String tableName) throws JavaGenException
    {
        List specs = new ArrayList();
        // An absent access gives an empty, modifiable list rather than an error, so callers can
        // sort and iterate without checking.
        if (null == access)
        {
            return specs;
        }
        JDESpecResultSet rs = null;
        try
        {
            // The key selects every spec of this type whose name is the table name.
            SpecNameKey key = SpecNameKey.create(type);
            key.setName(tableName);
            rs = access.select(key);
            while (rs.hasNext())
            {
                // This collects the metadata objects themselves, not the spec data wrappers, so
                // callers cast the list items straight to the metadata type.
                specs.add(rs.fetchNext().getMetaDataObject());
            }
        }
        catch (JDESpecException e)
        {
            // A read failure is reported with the spec type and table name as context, and any
            // rows already collected are dropped.
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, type + " " + tableName);
        }
        finally
        {
            // The result set is closed whether reading succeeded or threw, and any error on close
            // is ignored so it cannot hide the real result.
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
        return specs;
    }

    /**
     * Unlike selectAll, an absent access here is an error, because this is the last source for the
     * table.
     */
    private ITable fetchTable(String tableName) throws JavaGenException
    {
        if (null == mTableAccess)
        {
            throw new JavaGenException(JavaGenErrorCode.TABLE_NOT_FOUND, tableName);
        }
        try
        {
            SpecNameKey key = SpecNameKey.create(JdeSpecType.GLBLTBL);
            key.setName(tableName);
            JDESpecData data = mTableAccess.selectSingle(key);
            // A table spec that does not exist comes back as null data and is reported as
            // TABLE_NOT_FOUND, not as an access error.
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

    /**
     * A null or blank SQL name falls back to the requested table name.
     */
    private static String sqlName(ITable table, String tableName)
    {
        ITable.SQLTableName name = table.getSQLTableName();
        String sql = null == name ? "" : name.toString().trim();
        return sql.length() == 0 ? tableName : sql;
    }

    /** @return true when event rules are linked to the table (product type TER). */
    private boolean hasTableEventRules(String tableName)
    {
        if (null == mLinkAccess)
        {
            return false;
        }
        try
        {
            // The GBRLINK key of index 1 is filled with product type TER and the table name as the
            // application name, and the number of matching links is counted.
            GBRLINKPrimarySpecKey key = (GBRLINKPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.GBRLINK, 1);
            key.setProductType(IGBRLink.ProductType.TER);
            key.setApplicationName(new NID(tableName));
            // Any matching link counts, so one link is enough to set the trigger option.
            return mLinkAccess.count(key) > 0;
        }
        catch (JDESpecException e)
        {
            // A read failure does not stop the generation: it is logged and the table is treated
            // as having no trigger.
            Logger.writeErrorLog("Reading the event rule links of table " + tableName + " failed: " + e.getMessage());
            return false;
        }
    }
}
