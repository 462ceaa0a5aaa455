/*
 * Collects a database request on the client as plain serializable state. Each add method creates
 * its vector on first use and appends one entry, so a list that was never added to stays null
 * rather than empty. Where conditions come in two shapes: the three-element {column, value,
 * operator} of addWhereColumn and the four-element form of createWhereIn. Select-for-update paging
 * is carried by the page key, row count and commit-at-closing values, which are only stored and
 * returned here.
 */
package com.brivoza.jas.net;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.database.base.JDBBusinessViewSource;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBTextSearch;
import com.brivoza.jas.transaction.TransactionID;

import java.io.Serializable;
import java.util.Vector;

/**
 * A database request on one table or business view, built by the client and turned into JDBj
 * objects on the server: the columns to select, the where conditions ({column, value, operator}),
 * the order ({column, "ASC"|"DESC"}) and the new values ({column, value}) of an update or insert.
 * A column is an alias, a DBRef or a JDBField. The operation is one of NetConstants' database
 * operations; the SFU bit asks for a select for update.
 */
public class STemplate implements Serializable, NetConstants {
    static final long serialVersionUID = 1L;

    /**
     * Set once by the constructor and only read back through getOid.
     */
    private Object oid;
    private int operation;
    private Vector selectColumns = null;
    private Vector whereColumns = null;
    private Vector havingColumns = null;
    private Vector orderbyColumns = null;
    private Vector updateColumns = null;
    private Vector aggregateColumns = null;
    private JDBTextSearch textSearch = null;
    private int orderIndex = -1;
    private boolean usePrimaryIndex = false;
    private JDBGroupBy groupBy = null;
    private JDBBusinessViewSource businessViewSource = null;
    private boolean hasExAppSecurity = false;
    private boolean selectionFlag = false;
    private AuditInfo auditInfo = null;
    private int runScopeID = 0;
    private int numTopRows = 0;
    private TransactionID transID = null;
    /**
     * Starts at -1 until setNextpagekeyForSFU stores a page key.
     */
    private long nextpagekeyForSFU = -1;
    private boolean commitAtClosing = false;
    private int numRowsSFU = 0;

    public STemplate(Object oid, int operation) {
        this.oid = oid;
        this.operation = operation;
    }

    public Object getOid() {
        return oid;
    }

    public int getOperation() {
        return operation;
    }

    /**
     * Replaces the whole value, SFU bit included, so a caller that wants to keep select-for-update
     * has to set SFU in the new value too.
     */
    public void setOperation(int operation) {
        this.operation = operation;
    }

    /**
     * Masks the operation with SFU, so this is true whatever other bits are set alongside it.
     */
    public boolean isSFU() {
        return (operation & SFU) == SFU;
    }

    /**
     * Compares the whole value, unlike isSFU, so any operation with a bit beyond COUNT's, such as
     * SFU, gives false.
     */
    public boolean isCount() {
        return operation == COUNT;
    }

    /**
     * Entries keep the order of the calls, and duplicates are not removed.
     */
    public void addSelectColumn(Object column) {
        if (selectColumns == null) {
            selectColumns = new Vector();
        }
        selectColumns.addElement(column);
    }

    public void addWhereColumn(Object column, Object value, String comparison) {
        if (whereColumns == null) {
            whereColumns = new Vector();
        }
        // The comparison text is stored as given and is not checked here.
        whereColumns.addElement(new Object[] { column, value, comparison });
    }

    /**
     * Adds a where condition built beforehand, such as one of createWhereIn.
     */
    public void addWhereColumn(Object[] condition) {
        // Stored as given, so entries of both shapes share one vector and are told apart by
        // length: 3 from the other addWhereColumn, 4 from createWhereIn.
        if (whereColumns == null) {
            whereColumns = new Vector();
        }
        whereColumns.addElement(condition);
    }

    /**
     * A where condition that the column's value is (include) or is not one of the values.
     */
    public static Object[] createWhereIn(Object column, Object[] values, boolean include) {
        // The value slot stays null and the list goes third, e.g. createWhereIn(c, {"A", "B"},
        // false) gives {c, null, {"A", "B"}, FALSE}, a condition that the value is neither A nor
        // B.
        return new Object[] { column, null, values, Boolean.valueOf(include) };
    }

    public void addUpdateColumn(Object column, Object value) {
        if (updateColumns == null) {
            updateColumns = new Vector();
        }
        // Each entry is a {column, value} pair; adding the same column twice keeps both pairs.
        updateColumns.addElement(new Object[] { column, value });
    }

    /**
     * @param direction NetConstants.DESC for a descending order; anything else sorts ascending
     */
    public void addOrderbyColumn(Object column, int direction) {
        if (orderbyColumns == null) {
            orderbyColumns = new Vector();
        }
        // The direction becomes text here: DESC gives {column, "DESC"}, and any other int gives
        // {column, "ASC"}.
        orderbyColumns.addElement(new Object[] { column, (direction == DESC) ? "DESC" : "ASC" });
    }

    public void addAggregateColumn(JDBField column) {
        if (aggregateColumns == null) {
            aggregateColumns = new Vector();
        }
        aggregateColumns.addElement(column);
    }

    /**
     * This getter and the next three return the stored vector itself, or null while nothing was
     * added, so changes made through the result change this template.
     */
    public Vector getSelectColumns() {
        return selectColumns;
    }

    public Vector getWhereColumns() {
        return whereColumns;
    }

    public Vector getHavingColumns() {
        return havingColumns;
    }

    public Vector getOrderbyColumns() {
        return orderbyColumns;
    }

    public Vector getUpdateColumns() {
        return updateColumns;
    }

    /**
     * Unlike the vector getters, this returns a new array in the order of the add calls, or null
     * when no aggregate was added.
     */
    public JDBField[] getAggregateColumns() {
        if (aggregateColumns == null) {
            return null;
        }
        JDBField[] fields = new JDBField[aggregateColumns.size()];
        aggregateColumns.copyInto(fields);
        return fields;
    }

    public JDBTextSearch getTextSearch() {
        return textSearch;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public boolean usePrimaryIndex() {
        return usePrimaryIndex;
    }

    public JDBGroupBy getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(JDBGroupBy groupBy) {
        this.groupBy = groupBy;
    }

    public JDBBusinessViewSource getBusinessViewSource() {
        return businessViewSource;
    }

    public boolean getHasExAppSecurity() {
        return hasExAppSecurity;
    }

    public boolean getSelectionFlag() {
        return selectionFlag;
    }

    public AuditInfo getAuditInfo() {
        return auditInfo;
    }

    public int getRunScopeID() {
        return runScopeID;
    }

    public int getNumTopRows() {
        return numTopRows;
    }

    public TransactionID getTransID() {
        return transID;
    }

    public void setTransID(TransactionID transID) {
        this.transID = transID;
    }

    public long getNextpagekeyForSFU() {
        return nextpagekeyForSFU;
    }

    public void setNextpagekeyForSFU(long nextpagekeyForSFU) {
        this.nextpagekeyForSFU = nextpagekeyForSFU;
    }

    /**
     * False unless setCommitAtClosing stored true; the flag is only kept and returned here.
     */
    public boolean getCommitAtClosing() {
        return commitAtClosing;
    }

    public void setCommitAtClosing(boolean commitAtClosing) {
        this.commitAtClosing = commitAtClosing;
    }

    /**
     * Zero until setNumRowsSFU is called.
     */
    public int getNumRowsSFU() {
        return numRowsSFU;
    }

    public void setNumRowsSFU(int numRowsSFU) {
        this.numRowsSFU = numRowsSFU;
    }
}
