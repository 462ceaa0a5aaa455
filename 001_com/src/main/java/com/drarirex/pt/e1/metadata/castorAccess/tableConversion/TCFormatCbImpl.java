package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps a generated TCFormat. Its based data column and buffer column references are indexes into
 * the parent header's column list, and bufferColumns holds the matching wrapper objects in the
 * same order.
 */
public class TCFormatCbImpl implements ITCFormat, ICastorWrapper {

    /**
     * The parent must be a TCHeaderCbImpl whose getColumns() result is a List, because the castor
     * references are indexes into that list.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {
        public Object wrapObject(Object castorParent, Object castorObject) throws SerializationException {
            // Resolves references through the header's live column list, so the header must wrap
            // its columns before its formats.
            return new TCFormatCbImpl((TCFormat) castorObject, ((TCHeaderCbImpl) castorParent).getColumns());
        }

        public String getTypeForInfo() {
            return "TC Format";
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCFormatCbImpl.class.getName());

    private final TCFormat castorTCFormat;
    private AggregateCollection aggregateProperties;
    /**
     * Kept in the same order as the castor buffer reference list: element i is the column that
     * reference i names. Only addBufferColumnRef and removeBufferColumnRef change both lists.
     */
    private final ArrayList bufferColumns = new ArrayList();
    private CriteriaHeaderCbImpl criteriaHeader = null;
    /**
     * The header's column list is shared, not copied, so reference indexes follow its current
     * order.
     */
    private final List myParentsColumns;

    /**
     * Creates an empty format; tcColumns must be the header's column list for the column
     * references to resolve.
     */
    public TCFormatCbImpl(List tcColumns) {
        castorTCFormat = new TCFormat();
        myParentsColumns = tcColumns;
        initialize();
    }

    public TCFormatCbImpl(TCFormat tcFormat, List tcColumns) throws SerializationException {
        castorTCFormat = tcFormat;
        myParentsColumns = tcColumns;
        initialize();
        // Fills the collection that initialize made, so initialize must run first.
        AggrCollUtil.wrapCastorCollection(castorTCFormat.getTCPropertyAsReference(), getProperties(),
                                          TCPropertyCbImpl.wrapperFactory);
        if (null != castorTCFormat.getCRE_HEADER()) {
            criteriaHeader = new CriteriaHeaderCbImpl(castorTCFormat.getCRE_HEADER());
        }
        // Each reference is resolved in castor order, keeping bufferColumns in step with the
        // castor list. An index outside the column list throws SerializationException and aborts
        // the load.
        Iterator iterator = castorTCFormat.getRefBufferColumnDescriptionAsReference().iterator();
        while (iterator.hasNext()) {
            bufferColumns.add(column(((RefBufferColumnDescription) iterator.next()).getColumnRef()));
        }
        if (castorTCFormat.hasRefBasedDataColumn()) {
            // The result is discarded; the call only checks that the stored index resolves, so a
            // bad based data reference fails the load.
            column(castorTCFormat.getRefBasedDataColumn());
        }
    }

    private void initialize() {
        aggregateProperties = new AggregateCollection(TCPropertyCbImpl.class, new ArrayList(),
                                                      castorTCFormat.getTCPropertyAsReference());
    }

    /** The header's column at a reference index; an index outside the list is a load error. */
    private ITCColumn column(int columnRef) throws SerializationException {
        try {
            return (ITCColumn) myParentsColumns.get(columnRef);
        } catch (IndexOutOfBoundsException ex) {
            StringBuffer buff = new StringBuffer(286);
            buff.append("Table Conversion Load -- The TC Column with sequence, ");
            buff.append(columnRef);
            buff.append(", Could not be found.");
            // The failure is logged, then rethrown as UNKNOWN_TC_REF.
            sE1Logger.severe(25, buff.toString(), null, null, ex);
            throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF, ex);
        }
    }

    /** The index of a column in the header's list. */
    private int indexOf(ITCColumn tcColumn) {
        if (null == tcColumn) {
            throw new IllegalArgumentException("tcColumn cannot be null.");
        }
        if (!(tcColumn instanceof TCColumnCbImpl)) {
            throw new IllegalArgumentException("tcColumn must be of type TCColumnCbImpl to be referenced by this object.");
        }
        // Gives -1 for a column not in the header's list, and callers treat that as an error.
        return myParentsColumns.indexOf(tcColumn);
    }

    public FormatName getName() {
        return (null == castorTCFormat.getName()) ? null : new FormatName(castorTCFormat.getName());
    }

    public void setName(FormatName name) {
        if (null == name) {
            throw new IllegalArgumentException("name cannot be null.");
        }
        castorTCFormat.setName(name.toString());
    }

    public int getSequence() {
        return castorTCFormat.getSequence();
    }

    public void setSequence(int seq) {
        castorTCFormat.setSequence(seq);
    }

    /**
     * Replaces any existing criteria header with an empty one. The wrapper is remade so it wraps
     * the new castor object.
     */
    public void createCriteriaHeader() {
        castorTCFormat.setCRE_HEADER(new CRE_HEADER());
        criteriaHeader = new CriteriaHeaderCbImpl(castorTCFormat.getCRE_HEADER());
    }

    public void removeCriteriaHeader() {
        castorTCFormat.setCRE_HEADER(null);
        criteriaHeader = null;
    }

    public ICriteriaHeader getCriteriaHeader() {
        return criteriaHeader;
    }

    /**
     * @return the header's column that the based data reference names, or null when none.
     */
    public ITCColumn getBasedDataColumn() {
        if (!castorTCFormat.hasRefBasedDataColumn()) {
            return null;
        }
        int ref = castorTCFormat.getRefBasedDataColumn();
        // Unlike loading, an index outside the list gives null here rather than throwing. For
        // example, reference 5 with 3 columns gives null.
        return (ref >= 0 && ref < myParentsColumns.size()) ? (ITCColumn) myParentsColumns.get(ref) : null;
    }

    /**
     * Sets the based data column, which must be in the header's column list; null removes it.
     */
    public void setBasedDataColumn(ITCColumn dataColumn) {
        if (null == dataColumn) {
            // Clears the has-flag, so getBasedDataColumn then returns null.
            castorTCFormat.deleteRefBasedDataColumn();
            return;
        }
        int index = indexOf(dataColumn);
        if (index < 0) {
            throw new IllegalArgumentException("The column " + dataColumn + " is not a column of the TC header.");
        }
        castorTCFormat.setRefBasedDataColumn(index);
    }

    public ITCColumn[] getBufferColumns() {
        return (ITCColumn[]) bufferColumns.toArray(TCUtil.TC_CLMN_ARRAY_TYPE);
    }

    /** A castor reference to the column at the header index, or null. */
    private RefBufferColumnDescription findColumnRef(int columnRef) {
        // Linear search that returns the first reference holding the index.
        Iterator iterator = castorTCFormat.getRefBufferColumnDescriptionAsReference().iterator();
        while (iterator.hasNext()) {
            RefBufferColumnDescription ref = (RefBufferColumnDescription) iterator.next();
            if (columnRef == ref.getColumnRef()) {
                return ref;
            }
        }
        return null;
    }

    /**
     * Adds a reference to a column of the header; adding a column already referenced does nothing.
     */
    public void addBufferColumnRef(ITCColumn tcColumn) {
        int index = indexOf(tcColumn);
        if (index < 0) {
            throw new IllegalArgumentException("The column " + tcColumn + " is not a column of the TC header.");
        }
        // Duplicates are found by header index, so a column is referenced at most once.
        if (null == findColumnRef(index)) {
            bufferColumns.add(tcColumn);
            RefBufferColumnDescription ref = new RefBufferColumnDescription();
            ref.setColumnRef(index);
            castorTCFormat.addRefBufferColumnDescription(ref);
        } else if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Reference to TC Column, " + tcColumn + ", already in TCFormat - nothing added.",
                            null, null, null);
        }
    }

    public void removeBufferColumnRef(ITCColumn tcColumn) {
        // indexOf throws for null or for a column that is not a TCColumnCbImpl. A column outside
        // the header gives -1, which is looked up like any other index.
        RefBufferColumnDescription ref = findColumnRef(indexOf(tcColumn));
        // bufferColumns changes only when the castor removal succeeds, keeping the two lists in
        // step.
        if ((null != ref) && castorTCFormat.removeRefBufferColumnDescription(ref)) {
            bufferColumns.remove(tcColumn);
        } else if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Reference to TC Column, " + tcColumn + ", not found in TCFormat - Nothing removed.",
                            null, null, null);
        }
    }

    public Collection getProperties() {
        return aggregateProperties;
    }

    public Object getCastorObject() {
        return castorTCFormat;
    }

    public String toString() {
        return "ITCFormat[" + castorTCFormat.getName() + "," + castorTCFormat.getSequence() + "]";
    }
}
