/*
 * Maps an RDA calculation record onto a byte buffer: four key fields (section, object, event,
 * sequence), then a DSOExpression calculation, then a native alignment member. One class serves
 * three record kinds. The plain factory yields RDACALC objects, while the cell and row factories
 * return anonymous subclasses that report RDACELLCALC or RDAROWCALC yet name RDACalculationBbImpl
 * as their main wrapper class. Sizing is done before construction: calcNeededBufferSize adds an
 * aligned header size to a body size measured from an existing calculation's expression data.
 * Construction either reads the expression already in the buffer or, given an existing
 * calculation, builds it from that calculation's record.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACalculation;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOExpressionBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.ExpressionHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class RDACalculationBbImpl extends MDObjBbImpl implements IRDACalculation {

    // MY_CELL_TYPE and MY_ROW_TYPE are returned by the records created
    // in myCellFactory and myRowFactory below.
    static final RDARecordType MY_TYPE = RDARecordType.RDACALC;
    static final RDARecordType MY_CELL_TYPE = RDARecordType.RDACELLCALC;
    static final RDARecordType MY_ROW_TYPE = RDARecordType.RDAROWCALC;

    /**
     * Factory object defining how RDA Calculations objects are created.
     */
    static final IRDABbImplFactory myFactory = new RDACalcBbImplFactory();


    /**
     * Base factory whose sizing and builder methods the cell and row factories inherit unchanged;
     * those factories override only the two construction methods.
     */
    private static class RDACalcBbImplFactory implements IRDABbImplFactory {

        @Override
            public IRDARecord wrapRDARecordBbImpl(final ByteBuffer data) throws SerializationException {
            return new RDACalculationBbImpl(data);
        }

        @Override
            public IRDARecord createRDARecordBbImpl(final ByteBuffer data, final IRDARecord existingSpecObject) throws SerializationException{
            // The cast makes any non-calculation record fail with ClassCastException; null passes
            // through and makes the constructor read the expression already in the buffer.
            return new RDACalculationBbImpl(data, (IRDACalculation)existingSpecObject);
        }

        @Override
            public int calcNeededBufferSizeForRDARecord(IRDARecord existingSpecObject, int startingOffset) {
        	// Header and body are both sized from startingOffset, so alignment padding can vary
        	// with where the record begins.
        	return RDACalculationBbImpl.calcNeededBufferSize((IRDACalculation)existingSpecObject, startingOffset);
        }

        @Override
        public RDARecordBuilder createMetadataBuilder(IRDARecord existingSpecObject) {
            return new RDACalculationBuilderBbImpl((IRDACalculation)existingSpecObject);
        }
    }

    /**
     * Cell variant: the overrides change only the reported record type, and getMainWrapperClass
     * returns the base class rather than the anonymous subclass.
     */
    static final IRDABbImplFactory myCellFactory = new RDACalcBbImplFactory() {
            public IRDARecord wrapRDARecordBbImpl(final ByteBuffer data) throws SerializationException {
                return new RDACalculationBbImpl(data) {
                        @Override
                            public RDARecordType getRecordType() {
                            return MY_CELL_TYPE;
                        }
                        
                        @Override
                        public Class getMainWrapperClass() {
                            return RDACalculationBbImpl.class;
                        }
                    };
            }

            @Override
            public IRDARecord createRDARecordBbImpl(final ByteBuffer data, final IRDARecord existingSpecObject) throws SerializationException {
                return new RDACalculationBbImpl(data, (IRDACalculation)existingSpecObject) {
                        @Override
                            public RDARecordType getRecordType() {
                            return MY_CELL_TYPE;
                        }
                        @Override
                        public Class getMainWrapperClass() {
                            return RDACalculationBbImpl.class;
                        }
                    };
            }
        };    


    /**
     * Row variant, the same as the cell factory except that its objects report RDAROWCALC.
     */
    static final IRDABbImplFactory myRowFactory = new RDACalcBbImplFactory() {
            public IRDARecord wrapRDARecordBbImpl(final ByteBuffer data) throws SerializationException {
                return new RDACalculationBbImpl(data) {
                        @Override
                            public RDARecordType getRecordType() {
                            return MY_ROW_TYPE;
                        }
                        @Override
                        public Class getMainWrapperClass() {
                            return RDACalculationBbImpl.class;
                        }
                    };
            }

            @Override
            public IRDARecord createRDARecordBbImpl(final ByteBuffer data, final IRDARecord existingSpecObject) throws SerializationException {
                return new RDACalculationBbImpl(data, (IRDACalculation)existingSpecObject) {
                        @Override
                            public RDARecordType getRecordType() {
                            return MY_ROW_TYPE;
                        }
                        @Override
                        public Class getMainWrapperClass() {
                            return RDACalculationBbImpl.class;
                        }
                    };
            }
        };    


    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACalculationBbImpl.class.getName());

    private SpecFieldUInt idSection = null;

    private SpecFieldUInt idObject = null;

    private SpecFieldUShort wEvent = null;

    private SpecFieldUInt idSeqNo = null;

    private DSOExpressionBbImpl zCalcHdr = null;

    /**
     * Trailing member after the expression; on non-32-bit ESU platforms getCalculationBodyBuffer
     * adds padding for its size and alignment when locating the expression body.
     */
    private JdeNativeAlignmentMember nativeAlignMember;

    /**
     * Constructs RDACalculationBbImpl for existing byte buffer.
     * 
     * @param data byte buffer.
     */
    public RDACalculationBbImpl(ByteBuffer data) throws SerializationException {

        // A null existing object selects the path that reads the expression from the buffer as it
        // stands.
        this(data, null);
    }

    public RDACalculationBbImpl(ByteBuffer data, IRDACalculation existingSpecObject) throws SerializationException {

        super(data);
        setupStructureAttributes(existingSpecObject);
    }


    @Override
    protected void alignByteBuffer() {
        // Moves the buffer position to the next SpecFieldUInt alignment boundary.
        alignBufferPosition(getSpecData(), SpecFieldUInt.BYTE_ALIGNMENT_SIZE);        
    }
    
    @Override
        protected void setupStructureAttributes() {
        // Field setup needs the optional existing calculation, so this no-argument form always
        // throws and only the overloaded version may be used.
        throw new Error("Do not call this method.  See overloaded version of this method.");
    }

    protected void setupStructureAttributes(IRDACalculation existingSpecObject) throws SerializationException {
        ByteBuffer byteBuf = getSpecData();
        // Key fields are created first, then the expression, then the alignment member, all on the
        // same buffer in this fixed order.
        idSection = new SpecFieldUInt(byteBuf);
        idObject = new SpecFieldUInt(byteBuf);
        wEvent = new SpecFieldUShort(byteBuf);
        idSeqNo = new SpecFieldUInt(byteBuf);
        // Without an existing object the expression wrapper reads what the buffer already holds.
        // With one, it gets byteBuf for its header, a second buffer positioned at the body, and
        // the existing calculation record.
        if (null == existingSpecObject) {
            zCalcHdr = new DSOExpressionBbImpl(byteBuf);
        } else {
            ByteBuffer zCalcHdrBuf = getCalculationBodyBuffer(byteBuf);
            int nextBlockOffset = zCalcHdrBuf.position();
            zCalcHdr = new DSOExpressionBbImpl(byteBuf, zCalcHdrBuf, existingSpecObject.getCalculationRecord());
        }
        nativeAlignMember = new JdeNativeAlignmentMember(byteBuf);

        dumpFieldValues();
    }

    private ByteBuffer getCalculationBodyBuffer(ByteBuffer byteBuf) {
        // Body offset is the current position plus the fixed DSOExpressionBbImpl size plus
        // padding. For example, starting at 40 with a 24-byte header gives 64 before the padding
        // is added.
        int startingOffset = byteBuf.position();
        ByteBuffer zCalcHdrBuf = ByteBuffUtilities.DuplicateBuffer(byteBuf);
        int size = MDObjBbImpl.getNeededBufferSize(DSOExpressionBbImpl.class, startingOffset);
        int nextBlockOffset = startingOffset + size;
        
        // 32-bit ESU platforms pass a member size of 0 and an alignment of 1; others pass the
        // native alignment member's size and alignment.
        if (Platforms.isUsing32BitESU()) {
            nextBlockOffset += calcAlignedSize(nextBlockOffset,
                    0, 1);
        } else {
            nextBlockOffset += calcAlignedSize(nextBlockOffset, 
                    JdeNativeAlignmentMember.SIZE_BYTES, JdeNativeAlignmentMember.BYTE_ALIGNMENT_SIZE);            
        }
        
        // Only the duplicate is repositioned, at the body start.
        zCalcHdrBuf.position(nextBlockOffset);
        return zCalcHdrBuf;
    }


    /**
     * Calculate the needed buffer size for this object. The existingSpecObject given
     * supplies the calculation record.
     * 
     * @return - the maximum buffer size required for this Metadata object.
     */
    public static int calcNeededBufferSize(IRDARecord existingSpecObject, int startingOffset) {
        int headerSize = calcNeededBufferSizeForHeader(startingOffset);
        // The body is measured from where the header ends. For example, a 16-byte header starting
        // at offset 8 means the body is sized from offset 24, and the result is 16 plus that body
        // size.
        int bodySize = calcNeededBufferSizeForBody((IRDACalculation)existingSpecObject, startingOffset + headerSize);

        return headerSize + bodySize;
    }


    public static int calcNeededBufferSizeForHeader(int startingOffset) {
        // Measures only the leading part of this class's struct, aligned to
        // SpecFieldUInt.BYTE_ALIGNMENT_SIZE.
        int headerSize = getNeededBufferSizeForPartOfStruct(RDACalculationBbImpl.class, startingOffset, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
        return headerSize;
    }


    public static int calcNeededBufferSizeForBody(IRDACalculation existingSpecObject, int startingOffset) {
        // existingSpecObject and its calculation record must be non-null, or a
        // NullPointerException follows.
        DSOExpression zCalcHdr = existingSpecObject.getCalculationRecord();
        int requestedBytes = ExpressionHeaderBbImpl.calcNeededBufferSize(zCalcHdr.getData(), startingOffset);
        return requestedBytes;
    }

    @Override
    public RDARecordType getRecordType() {
        // The cell and row subclasses created by the factories override this value.
        return RDARecordType.RDACALC;
    }

    @Override
    public IRDARecordKey getKeyInfo() {
        // Each key element calls the live getter, so the key reflects the buffer at the moment it
        // is read, including later setter changes.
        return new IRDARecordKey() {

            @Override
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }
    
            @Override
            public UnsignedInt getKeyElement2() {
                return getObjectID();
            }
    
            @Override
            public UnsignedShort getKeyElement3() {
                return getEventID();
            }
    
            @Override
            public UnsignedInt getKeyElement4() {
                return getSequenceID();
            }
        };
    }


    @Override
    /** This can be printed out as a string for debug purposes.  */
    public String toString() {
        return ReflectionBasedToStringHelper.<IRDACalculation>toString("IRDACalculation", this);
    }


    public static int[] getComplexTypeFieldAndAlignmentSize(Field fld) {
        try {
            // Only zCalcHdr is a complex type; its sizes come from DSOExpressionBbImpl's
            // structure, and every other field yields null. Renaming zCalcHdr turns every lookup
            // into an AssertionError.
            Field fldObj = RDACalculationBbImpl.class.getDeclaredField("zCalcHdr");

            if (fld.equals(fldObj)) {
                return getStructureSizes(DSOExpressionBbImpl.class);
            }
        } catch (NoSuchFieldException nsfe) {
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }

        return null; // no such complex type - return null
         
    }

    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(idSection.getValue());
    }

    @Override
    public void setSectionID(UnsignedInt sectionID) {

        // There is no null check: a null argument throws NullPointerException from toLong, and the
        // same holds for the other three key setters.
        idSection.setValue(sectionID.toLong());
    }

    @Override
    public UnsignedInt getObjectID() {
        return new UnsignedInt(idObject.getValue());
    }

    @Override
    public void setObjectID(UnsignedInt objectID) {

        idObject.setValue(objectID.toLong());
    }

    @Override
    public UnsignedShort getEventID() {
        return new UnsignedShort(wEvent.getValue());
    }

    @Override
    public void setEventID(UnsignedShort eventID) {

        wEvent.setValue(eventID.toInt());
    }

    @Override
    public UnsignedInt getSequenceID() {
        return new UnsignedInt(idSeqNo.getValue());
    }

    @Override
    public void setSequenceID(UnsignedInt sequenceID) {

        idSeqNo.setValue(sequenceID.toLong());
    }

    @Override
    public DSOExpression getCalculationRecord() {
        // Returns the held wrapper itself, not a copy.
        return zCalcHdr;
    }

    @Override
    protected Object getFieldValue(Field fld) throws IllegalAccessException {
        return fld.get(this);
    }
    
}
