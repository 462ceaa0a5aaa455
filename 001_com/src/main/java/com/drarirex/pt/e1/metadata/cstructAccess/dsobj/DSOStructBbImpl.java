package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * BB object for the struct DSOBJ C structure: the struct type, the nested DSOBJs and the one
 * DSOBJ the struct stands for. The nested DSOBJs are kept in the body data, at the offsets the
 * structure holds. Only the struct types that hold DSOBJs (TXTSUBST, STRUCT_RECIPIENT) keep
 * their objects; the parameters of the other types are not DSOBJs and are not kept.
 */
public class DSOStructBbImpl extends MDObjBbImpl implements DSOStruct {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one writes the template's
     * nested DSOBJs to the body buffer.
     */
    public static final IByteBufferDSOFactory myFactory = new IBbBodyDataDSOFactory() {
        public DataStructObject wrapDataStructObjectBbImpl(final ByteBuffer headerData)
            throws BaseImplementationNotSupported {
            // A struct can only be wrapped through wrapOnlyDataStructObjectBbImpl; this entry
            // always throws.
            throw new BaseImplementationNotSupported();
        }

        public DataStructObject wrapOnlyDataStructObjectBbImpl(final ByteBuffer headerData) throws SerializationException {
            // With no template the constructor reads the nested DSOBJs back from the offsets in
            // the structure, so no body buffer is passed.
            return new DSOStructBbImpl(headerData, null, null);
        }

        public DataStructObject createDSOBbImpl(final ByteBuffer headerData, final ByteBuffer bodyData,
                                                final DataStructObject template) throws SerializationException {
            return new DSOStructBbImpl(headerData, bodyData, (DSOStruct) template);
        }

        // Sums the buffer sizes of the nested DSOBJs and of the struct's own DSOBJ; objects that
        // are not DSOBJs add nothing, since dsobjs() drops them.
        public int calcNeededBodyBufferSizeForDSOBJ(final DataStructObject template, final int addrOfDSOBJ) {
            final DSOStruct struct = (DSOStruct) template;
            int size = 0;
            for (final Iterator it = dsobjs(struct).iterator(); it.hasNext();) {
                size += DSOBJItemBb.calcNeededBufferSize((DataStructObject) it.next());
            }
            if (null != struct.getDSObject()) {
                size += DSOBJItemBb.calcNeededBufferSize(struct.getDSObject());
            }
            return size;
        }
    };

    private SpecFieldShort eStructType;
    private SpecFieldUShort nCount;
    private SpecFieldUInt ulObjectsOffset;
    private SpecFieldUInt ulDSObjectOffset;

    private final List mObjects;
    private final DataStructObject mDSObject;

    DSOStructBbImpl(final ByteBuffer data, final ByteBuffer bodyData, final DSOStruct template)
        throws SerializationException {
        super(data);
        // Must come before both paths below, which read or write the mapped fields.
        setupStructureAttributes();
        final List objects = new ArrayList();
        DataStructObject dsobject = null;
        if (null == template) {
            // An offset of 0 means no nested list was written, and nCount is then not read.
            if (0 != ulObjectsOffset.getValue()) {
                final ByteBuffer items = ByteBuffUtilities.DuplicateBuffer(data);
                items.position((int) ulObjectsOffset.getValue());
                for (int i = 0; i < nCount.getValue(); i++) {
                    // The same buffer is passed on every pass, so the nCount items are read one
                    // after another from ulObjectsOffset.
                    objects.add(DSOBJItemBb.wrap(items));
                }
            }
            if (0 != ulDSObjectOffset.getValue()) {
                final ByteBuffer item = ByteBuffUtilities.DuplicateBuffer(data);
                item.position((int) ulDSObjectOffset.getValue());
                dsobject = DSOBJItemBb.wrap(item);
            }
        } else {
            setStructType(template.getStructType());
            final List templates = dsobjs(template);
            // Checked before nCount, the offsets or the body buffer are written; only the struct
            // type has been set by then.
            if ((!templates.isEmpty() || null != template.getDSObject()) && null == bodyData) {
                throw new IllegalArgumentException("A struct with nested DSOBJs needs a body buffer");
            }
            // Only DSOBJs are counted, so nCount can be less than the size of the template's
            // getObjects().
            nCount.setValue(templates.size());
            if (!templates.isEmpty()) {
                // Aligned before the position is recorded, so the stored offset points at the
                // aligned start of the first item.
                alignBufferPosition(bodyData, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
                ulObjectsOffset.setValue(bodyData.position());
                for (final Iterator it = templates.iterator(); it.hasNext();) {
                    objects.add(DSOBJItemBb.create(bodyData, (DataStructObject) it.next()));
                }
            }
            if (null != template.getDSObject()) {
                // The struct's own DSOBJ follows the nested list in the body, again at an aligned
                // position.
                alignBufferPosition(bodyData, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
                ulDSObjectOffset.setValue(bodyData.position());
                dsobject = DSOBJItemBb.create(bodyData, template.getDSObject());
            }
        }
        // Unmodifiable, since an object added here would not be written to the buffer or counted
        // in nCount.
        mObjects = Collections.unmodifiableList(objects);
        mDSObject = dsobject;
    }

    /** The nested objects of a struct that are DSOBJs. */
    private static List dsobjs(final DSOStruct struct) {
        final List result = new ArrayList();
        // A null collection of objects gives an empty list.
        if (null != struct.getObjects()) {
            for (final Iterator it = struct.getObjects().iterator(); it.hasNext();) {
                final Object o = it.next();
                if (o instanceof DataStructObject) {
                    result.add(o);
                }
            }
        }
        return result;
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        eStructType = new SpecFieldShort(data);
        nCount = new SpecFieldUShort(data);
        ulObjectsOffset = new SpecFieldUInt(data);
        ulDSObjectOffset = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        // The read runs from this class, so reflection can reach its private fields.
        return fld.get(this);
    }

    /**
     * The nested DSOBJs; their number is fixed when the struct is created.
     */
    public Collection getObjects() {
        return mObjects;
    }

    public DSOStruct.StructType getStructType() {
        // A stored 0 stands for no struct type and gives null; setStructType(null) writes that 0,
        // so null round-trips.
        return (0 == eStructType.getValue()) ? null : DSOStruct.StructType.getEnumFromNum(eStructType.getValue());
    }

    public void setStructType(final DSOStruct.StructType structType) {
        eStructType.setValue((null == structType) ? 0 : structType.toShort());
    }

    public DataStructObject getDSObject() {
        return mDSObject;
    }

    /**
     * The DSOBJ of a struct is written when the struct is created and cannot be replaced.
     */
    public void setDSObject(final DataStructObject dsobject) {
        throw new IllegalStateException("The DSOBJ of a struct in a C structure is fixed when the struct is created");
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.STRUCT;
    }
}
