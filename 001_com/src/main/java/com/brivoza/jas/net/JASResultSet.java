package com.brivoza.jas.net;

import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;

import java.io.Serializable;
import java.util.Vector;

/**
 * The rows of a database request as they travel to the client: the column aliases, one value
 * array a row, and the key of the next page (-1 when no more rows wait on the server).
 */
public class JASResultSet implements Serializable {
    static final long serialVersionUID = 1L;

    private String[] columns;
    private String[] tables;
    private Vector rows = new Vector();
    private long nextPageID = -1;

    public JASResultSet(JDBFieldMetaData metaData) {
        // Null metadata gives a result set with no columns, and addData then stores empty rows.
        int count = (metaData == null) ? 0 : metaData.getFieldCount();
        columns = new String[count];
        tables = new String[count];
        for (int i = 0; i < count; i++) {
            JDBField field = metaData.getField(i);
            columns[i] = field.getField();
            JDBDatabaseObject table = field.getDatabaseObject();
            // Null when the field has no database object. getValue(int, DBRef) then matches this
            // column by alias alone.
            tables[i] = (table == null) ? null : table.getName();
        }
    }

    public void addData(JDBFieldMap[] maps) throws JDBException {
        for (int i = 0; i < maps.length; i++) {
            // Each row holds one value per column, read by position from the field map. The map
            // needs at least as many values as there are columns.
            Object[] row = new Object[columns.length];
            for (int j = 0; j < columns.length; j++) {
                row[j] = maps[i].getValue(j);
            }
            rows.addElement(row);
        }
    }

    public int getRows() {
        return rows.size();
    }

    public int getColumns() {
        return columns.length;
    }

    /**
     * The alias of the column at the index.
     */
    public String getDict(int column) {
        return columns[column];
    }

    /**
     * The index of the column with the alias, or -1 when no column has it.
     */
    public int getColumn(String alias) {
        for (int i = 0; i < columns.length; i++) {
            // Aliases are compared trimmed and ignoring case, and the first matching column wins.
            if (columns[i] != null && columns[i].trim().equalsIgnoreCase(alias.trim())) {
                return i;
            }
        }
        return -1;
    }

    public Object getValue(int row, int column) {
        return ((Object[]) rows.elementAt(row))[column];
    }

    /**
     * The value of the column with the given alias in the row, or null when no column has it.
     */
    public Object getValue(int row, String column) {
        int index = getColumn(column);
        return (index == -1) ? null : getValue(row, index);
    }

    /**
     * The value in the row of the column the reference names: its alias, in its table when the
     * rows carry the table of each column; null when no column matches.
     */
    public Object getValue(int row, DBRef ref) {
        String alias = nameOf(ref.getDict());
        String table = nameOf(ref.getTable());
        int index = -1;
        // The loop stops at the first match, so when two columns share an alias the earlier one is
        // used.
        for (int i = 0; i < columns.length && index == -1; i++) {
            if (columns[i] != null && columns[i].trim().equalsIgnoreCase(alias)
                    && (table == null || tables[i] == null || tables[i].trim().equalsIgnoreCase(table))) {
                index = i;
            }
        }
        return (index == -1) ? null : getValue(row, index);
    }

    private static String nameOf(Object o) {
        if (o == null) {
            return null;
        }
        // Tables compare by their SQL name, data items by their alias, and anything else by its
        // trimmed text.
        if (o instanceof TableInfo) {
            return ((TableInfo) o).getTableSQLName().trim();
        }
        if (o instanceof com.brivoza.base.spec.DDInfo) {
            return ((com.brivoza.base.spec.DDInfo) o).getAlias().trim();
        }
        return o.toString().trim();
    }

    public long getNextPageID() {
        return nextPageID;
    }

    public void setNextPageID(long nextPageID) {
        this.nextPageID = nextPageID;
    }
}
