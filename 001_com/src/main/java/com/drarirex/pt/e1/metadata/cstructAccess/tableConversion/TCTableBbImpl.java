/*
 * Maps one table-conversion table C structure onto a byte buffer: a fixed part holds the name,
 * sequence, type, a pointer slot and array headers for formats and properties. One TCRef per
 * format slot follows the fixed part, and then each TCProperty. The parsing constructor reads
 * counts from the headers, builds refs and properties, and then turns each ref's index into an
 * object from the parent's format array. The building constructor writes counts from a source
 * table, marks every ref slot free with -1 and lays out the properties. Format links live both as
 * indices in formatSeqIDRefs and as objects in formatRefs, and addTCFormatRef and
 * removeTCFormatRef update both.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * BB object for the TC table C structure.
 * 
 */
public class TCTableBbImpl extends MDObjBbImpl implements ITCTable {

    /**
     * Logs reflection failures, unresolved format references, a full format ref array and debug
     * notes on adding or removing refs.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCTableBbImpl.class.getName());

    /**
     * Table name field created with 255 characters; getUnknownFieldSize reports 512 bytes for it.
     */
    private SpecFieldString szTable;
    private SpecFieldInt nTableSeq;
    /**
     * Array header whose item count is the number of TCRef slots placed right after the fixed
     * fields.
     */
    private TCArrayBbImpl aFormats;
    private SpecFieldInt eTableType;
    /**
     * Array header whose item count is the number of TCProperty structures placed after the refs.
     */
    private TCArrayBbImpl aProps;
    private SpecFieldLPVOID pRT;

    // Holds the references to the TCFormat objects which are
    // referenced by this TCTable object.
    private TCRefBbImpl formatSeqIDRefs[];

    // The actual link from the TCTable object to the
    // TCFormat object is made when the TC metadata is loaded.
    private ArrayList formatRefs = new ArrayList();

    // Holds all of the tcproperties objects for this tctable object.
    private TCPropertyBbImpl tcProperties[];

    /**
     * List view of the parent's format array; a format's index in this list is the number stored
     * in a TCRef.
     */
    private List myParentsFormats;

    /**
     * This constructor is used when reading in data from an outside source.
     * 
     * @param pByteBuffer
     */
    TCTableBbImpl(ByteBuffer pByteBuffer, TCFormatBbImpl[] pParentsFormats)
            throws SerializationException {
        super(pByteBuffer);
        // Kept for later add and remove calls, which look up format indices in it.
        myParentsFormats = Arrays.asList(pParentsFormats);
        setupStructureAttributes(null);
        // Runs after setup because it reads the TCRef slots that setupStructureAttributes created
        // from the buffer.
        resolveFormatReferences(pParentsFormats);
    }

    /**
     * This constructor is used when instantiating an empty object from scratch. The default values
     * will be instantiated in the fields from the buffer.
     * 
     * @param pByteBuffer
     */
    TCTableBbImpl(ByteBuffer pByteBuffer, ITCTable pSrcTable, TCFormatBbImpl[] pParentsFormats)
            throws SerializationException {
        super(pByteBuffer);
        myParentsFormats = Arrays.asList(pParentsFormats);
        setupStructureAttributes(pSrcTable);

        // Runs after setup because nTableSeq is created there; formatRefs starts empty and formats
        // can then be added through addTCFormatRef, up to the number of ref slots.
        setSequence(pSrcTable.getSequence());
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
     */
    protected Object getFieldValue(Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
     */
    protected void setupStructureAttributes() {
        // Both constructors call the ITCTable overload, since ref and property counts come from
        // the source table or from the buffer.
        throw new Error("Do not call this method.  Call the overloaded version instead.");
    }

    /**
     * Class attributes need to be instantiated from the specData buffer.
     */
    protected void setupStructureAttributes(ITCTable pSrcTable) throws SerializationException {

        ByteBuffer byteBuffer = getSpecData();

        // set the starting point...
        int structStartPos = byteBuffer.position();

        // Fields are created in buffer order from the structure start; reordering these lines
        // would misread existing data.
        szTable = new SpecFieldString(255, byteBuffer);
        nTableSeq = new SpecFieldInt(byteBuffer);

        // account for padding after the int.
        calc64BitStructureAlignment(byteBuffer, structStartPos);

        aFormats = new TCArrayBbImpl(byteBuffer);

        eTableType = new SpecFieldInt(byteBuffer);

        // account for padding after the int.
        calc64BitStructureAlignment(byteBuffer, structStartPos);

        aProps = new TCArrayBbImpl(byteBuffer);
        pRT = new SpecFieldLPVOID(byteBuffer);

        int numOfItems;
        // Set the size of this table's array of TCRef objects that reference
        // its formats.
        if (pSrcTable != null) {
            // When building, the slot count is the source's format count and is written into the
            // aFormats header.
            numOfItems = pSrcTable.getTableFormats().length;
            aFormats.setNumOfItems(numOfItems);
        } else {
            // When parsing, the slot count is read from the header already in the buffer.
            numOfItems = aFormats.getNumOfItems();
        }

        // Create array of TCRef objects for this table.
        formatSeqIDRefs = new TCRefBbImpl[numOfItems];
        // Each TCRef is created at the current buffer position, so the refs sit one after another
        // right after the fixed fields.
        for (int i = 0; i < formatSeqIDRefs.length; i++) {
            formatSeqIDRefs[i] = new TCRefBbImpl(byteBuffer);
            // Initialize the TCRef objects for a new (empty) tctable
            if (pSrcTable != null) {
                // -1 marks a free slot that addTCFormatRef can fill; parsed refs keep the index
                // read from the buffer.
                formatSeqIDRefs[i].setReference(-1);
            }
        }

        // Properties are laid out after all the refs, in the source collection's iteration order,
        // and their count is written into the aProps header.
        if (pSrcTable != null) {
            // Create array of TCProperty objects for this table.
            tcProperties = new TCPropertyBbImpl[pSrcTable.getProperties().size()];
            aProps.setNumOfItems(tcProperties.length);
            Iterator iterator = pSrcTable.getProperties().iterator();
            for (int i = 0; i < tcProperties.length; i++) {
                tcProperties[i] = new TCPropertyBbImpl(byteBuffer, (ITCProperty) iterator.next());
            }
        } else {
            // When parsing, exactly as many properties are read as the aProps header records.
            tcProperties = new TCPropertyBbImpl[aProps.getNumOfItems()];
            for (int i = 0; i < tcProperties.length; i++) {
                tcProperties[i] = new TCPropertyBbImpl(byteBuffer);
            }
        }
    }

    /**
     * The TCTable objects contain TCRef objects that reference TCFormat objects. These references
     * need to be turned back into actual object references for the object to be useful in
     * practice.
     * 
     * @param pParentsFormats
     */
    private void resolveFormatReferences(TCFormatBbImpl[] pParentsFormats)
            throws SerializationException {

        Arrays.asList(pParentsFormats);
        // i advances only after a successful lookup; a stored index outside the parent array,
        // including a free slot's -1, ends the load with UNKNOWN_TC_REF. With three parent
        // formats, a ref of 5 fails.
        for (int i = 0; i < formatSeqIDRefs.length;) {
            try {
                // formatRefs ends up in the same order as the ref slots.
                formatRefs.add(pParentsFormats[formatSeqIDRefs[i].getReference()]);
                i++;
            } catch (ArrayIndexOutOfBoundsException oobe) {
                StringBuffer buffer = new StringBuffer(
                        "Table Conversion Load -- The TC Format with sequence, ");
                buffer.append(formatSeqIDRefs[i].getReference());
                buffer.append(", Could not be found.");
                sE1Logger.severe(25, buffer.toString(), null, null,
                        oobe);
                throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF);
            }
        }
    }

    /**
     * Calculate the number of bytes needed in the byte buffer to represent an object of this type.
     * 
     * @param pSrcTable
     * @param pCurrentBufferPosition
     * @return The number of bytes
     */
    public static int calcNeededBufferSize(ITCTable pSrcTable, int pCurrentBufferPosition) {
        // Adds the fixed part, then the TCRef array for the source's format count, then each
        // property, each sized at the running offset so its alignment is counted in place. With
        // two formats and no properties the result is the fixed part plus two TCRef entries.
        int numOfBytes = MDObjBbImpl.getNeededBufferSize(TCTableBbImpl.class,
                pCurrentBufferPosition);

        numOfBytes += MDObjBbImpl.getNeededBufferSizeForArray(pSrcTable.getTableFormats().length,
                TCRefBbImpl.class, pCurrentBufferPosition + numOfBytes);

        Iterator iterator = pSrcTable.getProperties().iterator();
        while (iterator.hasNext()) {
            numOfBytes += TCPropertyBbImpl.calcNeededBufferSize((ITCProperty) iterator.next(),
                    pCurrentBufferPosition + numOfBytes);
        }

        return numOfBytes;
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getUnknownFieldSize(java.lang.reflect.Field)
     */
    public static int getUnknownFieldSize(Field attribute) {
        try {
            int size = 0;

            if (attribute.equals(TCTableBbImpl.class.getDeclaredField("szTable"))) {
                // Only szTable has a size defined here; any other field raises AssertionError.
                size = 512;
            } else {
                throw new AssertionError(attribute.getName()
                        + " attribute needs to be supported by getUnknownFieldSize().");
            }

            return size;
        } catch (NoSuchFieldException nfe) {
            AssertionError ae = new AssertionError(
                    "Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, ae);
            throw ae;
        }
    }

    /**
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getComplexTypeFieldAndAlignmentSize(java.lang.reflect.Field)
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {

        int sizes[] = null;
        try {
            // Both array header fields take the structure sizes of TCArrayBbImpl; every other
            // field yields null.
            if (field.equals(TCTableBbImpl.class.getDeclaredField("aProps"))
                    || field.equals(TCTableBbImpl.class.getDeclaredField("aFormats"))) {
                sizes = MDObjBbImpl.getStructureSizes(TCArrayBbImpl.class);
            }
        } catch (NoSuchFieldException nfe) {
            AssertionError ae = new AssertionError(
                    "Could not find known attribute name!  Name of attribute could have changed.");
            // Unlike getUnknownFieldSize, this path throws without logging first.
            throw ae;
        }

        return sizes;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getTableName()
     */
    public TableName getTableName() {
        // Builds a new TableName from the current field text on each call.
        return new TableName(szTable.toString());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#setTableName(com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable.TableName)
     */
    public void setTableName(TableName name) {
        if (null == name) {
            throw new IllegalArgumentException("name cannot be null");
        }
        szTable.setString(name.toString());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getSequence()
     */
    public int getSequence() {
        return nTableSeq.getValue();
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#setSequence(int)
     */
    public void setSequence(int sequence) {
        nTableSeq.setValue(sequence);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getTableFormats()
     */
    public ITCFormat[] getTableFormats() {
        // Returns a new array in formatRefs order.
        return (ITCFormat[]) formatRefs.toArray(TCUtil.TC_FRMT_ARRAY_TYPE);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#addTCFormatRef(com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat)
     */
    public void addTCFormatRef(ITCFormat tcFormat) {

        if (tcFormat == null) {
            throw new IllegalArgumentException("tcFormat cannot be null.");
        } else if (!(tcFormat instanceof TCFormatBbImpl)) {
            throw new IllegalArgumentException(
                    "tcFormat must be of type TCFormatBbImpl to be set in this object.");
        }

        // Duplicates are found by sequence number, not by object identity, so a different object
        // with the same sequence is not added.
        int formatSeq = tcFormat.getSequence();

        Object existingFormat = TCUtil.findFormat(formatRefs, formatSeq);
        if (null != existingFormat) {
            // A duplicate is only logged at debug level; the call still returns normally.
            if (sE1Logger.isDebug()) {
                StringBuffer buffer = new StringBuffer(286);
                buffer.append("Reference to TC Format, ");
                buffer.append(tcFormat);
                buffer.append(", already in TCTable - nothing added.");
                sE1Logger.debug(25, buffer.toString(), null, null,
                        null);
            }
        } else {
            // Adding new format object reference to TCTable
            boolean done = false;
            // Fills the first slot holding -1 with the format's index in the parent list and
            // records the object in formatRefs, keeping both stores in step.
            for (int i = 0; i < formatSeqIDRefs.length && !done; i++) {
                //
                // -1 means that the data hasn't been set yet.
                //
                if (-1 == formatSeqIDRefs[i].getReference()) {
                    formatSeqIDRefs[i].setReference(myParentsFormats.indexOf(tcFormat));
                    formatRefs.add(tcFormat);
                    done = true;
                }
            }

            // This should basically never happen. But in case it does.
            if (!done) {
                // Every slot already holds a reference, so the slot values are logged and
                // IllegalStateException is thrown, leaving both stores unchanged.
                StringBuffer buffer = new StringBuffer("TCTable Format Ref array contents : [ ");
                for (int i = 0; i < formatSeqIDRefs.length; i++) {
                    buffer.append(formatSeqIDRefs[i].getReference() + " ");
                }
                buffer.append("]");
                sE1Logger.severe(25, buffer.toString(), null, null,
                        null);
                throw new IllegalStateException("Not enough space in TCTable format ref array for, "
                        + tcFormat + ".  Format Ref array has " + formatSeqIDRefs.length
                        + " elements.");
            }
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#removeTCFormatRef(com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat)
     */
    public void removeTCFormatRef(ITCFormat tcFormat) {

        if (tcFormat == null) {
            throw new IllegalArgumentException("tcFormat cannot be null.");
        } else if (!(tcFormat instanceof TCFormatBbImpl)) {
            throw new IllegalArgumentException(
                    "tcFormat must be of type TCFormatBbImpl to be removed from this object.");
        }

        // The object found by sequence, not necessarily the argument, is the one whose index is
        // looked up and removed.
        TCFormatBbImpl existingFormat = (TCFormatBbImpl) TCUtil.findFormat(formatRefs, tcFormat
                .getSequence());

        if (null != existingFormat) {
            // Found format object reference to remove in TCTable
            boolean done = false;

            int tcFormatIndex = myParentsFormats.indexOf(existingFormat);
            // Only the first slot holding that index is reset to -1, freeing it for a later add.
            for (int i = 0; i < formatSeqIDRefs.length && !done; i++) {
                if (tcFormatIndex == formatSeqIDRefs[i].getReference()) {
                    formatSeqIDRefs[i].setReference(-1);
                    formatRefs.remove(existingFormat);
                    done = true;
                }
            }

            if (sE1Logger.isDebug()) {
                StringBuffer buffer = new StringBuffer(286);
                buffer.append("Reference to TC Format, ");
                buffer.append(tcFormat);
                buffer.append(", removed from TCTable.");
                sE1Logger.debug(25, buffer.toString(), null, null,
                        null);
            }
        } else {
            // A format whose sequence is not found leaves the table unchanged; only a debug
            // message is written.
            if (sE1Logger.isDebug()) {
                StringBuffer buffer = new StringBuffer(286);
                buffer.append("Reference to TC Format, ");
                buffer.append(tcFormat);
                buffer.append(", not found in TCTable - Nothing removed.");
                sE1Logger.debug(25, buffer.toString(), null, null,
                        null);
            }
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getTableType()
     */
    public TCTableType getTableType() {
        // Narrowed to short before the enum lookup, as getType does in TCPropertyBbImpl.
        return TCTableType.getEnumFromNum((short) eTableType.getValue());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#setTableType(com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable.TCTableType)
     */
    public void setTableType(TCTableType type) {
        if (null == type) {
            throw new IllegalArgumentException("type cannot be null");
        }
        // Stores the enum's int code in the buffer field.
        eTableType.setValue(type.toInt());

    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable#getProperties()
     */
    public Collection getProperties() {
        // Fixed-size list view over tcProperties, whose length is fixed at construction;
        // Arrays.asList does not support adding or removing through it.
        return Arrays.asList(tcProperties);
    }
}
