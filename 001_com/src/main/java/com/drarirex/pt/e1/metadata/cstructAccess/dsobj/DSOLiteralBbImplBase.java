package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.EnumBase;
import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * This abstract base class is primarily used to manage DSOLiteralBbImpl objects.
 * This class is not meant to be used outside the DSOLiteralBbImpl.
 */
public abstract class DSOLiteralBbImplBase extends MDObjBbImpl
{
    /** Literal type number of an item literal. */
    public static final short LITERALTYPE_ITEM = 1;
    /** Literal type number of a list literal. */
    public static final short LITERALTYPE_LIST = 2;
    /** Literal type number of a range literal. */
    public static final short LITERALTYPE_RANGE = 3;

    // E1 Logger
    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(DSOLiteralBbImplBase.class.getName());

    /**
     * The literal type.
     */
    public static final class LiteralType
            extends EnumBase
    {
        /**
         * This literal is an item.
         */
        public static final LiteralType LIT_ITEM = new LiteralType(
                "LIT_ITEM", LITERALTYPE_ITEM);
        /**
         * This literal is a list.
         */
        public static final LiteralType LIT_LIST = new LiteralType(
                "LIT_LIST", LITERALTYPE_LIST);
        /**
         * This literal is a range.
         */
        public static final LiteralType LIT_RANGE = new LiteralType(
                "LIT_RANGE", LITERALTYPE_RANGE);

        //E1ENUMSTART
        private LiteralType(final String name, final short num)
        {
            // Registers each constant with EnumBase under LiteralType.class so getEnumFromNum can
            // look it up by its literal type number.
            super(name, LiteralType.class, num);
        }
        /**
         * This method is a simplification of super.getEnumFromNum
         * without the need for an Object parameter.
         * 
         * @param num The num to use in returning the enum
         * associated with this number, if any, null otherwise
         * @return The enum associated with this number
         * @see EnumBase.getEnumFromNum(Object, int);
         */
        public static LiteralType getEnumFromNum(final short num)
        {
            // Pass along LiteralType.class as the object.
            return (LiteralType)getEnumFromNum(LiteralType.class, num);
        }
        
        /**
         * This method returns the number
         * of <code>LiteralType</code> enums.
         * 
         * @return The number of LiteralTypes.
         * @see EnumBase.getNumOfEnum(Object);
         */
        public static int getNumberOfTypes()
        {
            // Counts only the LiteralType constants registered above, currently three.
            return getNumOfEnum(LiteralType.class);
        }
        //E1ENUMEND
    }

    /** The position in the buffer where the offset starts. */
    private int mOffsetStartingPosition;
    /** The position in the buffer where the literal header starts. */
    private int mStartPositionOfLiteralHeader;

    /**
     * Creates new DSOLiteralBbImplBase with the specified ByteBuffer containing
     * the structure's contents.
     * 
     * @param structureData
     *            buffer containing the structure contents
     * @param context
     *            the context that determines how the offsetpos in a literal
     *            instance should be interpreted
     * @param offsetstart
     *            the position in the buffer where the offset is counted from if
     *            the context is LIT_OFFSET_FROM_BLOB
     */
    protected DSOLiteralBbImplBase(final ByteBuffer structureData, final LiteralContext context,
            final int offsetstart)
    {
        // The superclass stores the buffer before the offset origin and context are set;
        // setupStructureAttributes below depends on both being ready.
        super(structureData);

        // required offset start position before setting up the structures
        mOffsetStartingPosition = offsetstart;

        // set the literal context so that getter method will use it.
        setLiteralContext(context);

        // set up the individual fields
        setupStructureAttributes();
    }

    /**
     * This method will be called to setup the structure attributes
     * based on the structure member variable types.
     */
    @Override
    protected void setupStructureAttributes()
    {
        // initialize us at the start of our buffer
        ByteBuffer data = getSpecData();

        // The header start is kept so alignment padding and LIT_OFFSET_FROM_LIT offsets are both
        // measured from this literal, not from the start of the whole buffer.
        this.mStartPositionOfLiteralHeader = data.position();

        // Fields are read in the native struct order; each constructor consumes its bytes from the
        // buffer, so reordering these lines shifts every later field.
        mUlLen = new SpecFieldUInt(data);
        mNCount = new SpecFieldShort(data);
        // Pads after nCount so ulOffset starts on the native struct alignment relative to the
        // header start; getLiteralType must mirror this padding step for step.
        calc64BitStructureAlignment(data, mStartPositionOfLiteralHeader);
        mUlOffset = new SpecFieldUInt(data);
        mIdEVDT = new SpecFieldUInt(data);
        mELitType = new SpecFieldShort(data);
        // A second pad after eLitType, before the pointer field, for the same alignment reason.
        calc64BitStructureAlignment(data, mStartPositionOfLiteralHeader);
        mLpszLiteral = new SpecFieldLPVOID(data);
    }

    /**
     * This method will be used for reading out the literal data.
     * 
     * @param buf
     *            the buffer with starting position set to beginning of the
     *            actual buffer which the object was instantiated with
     * @param literal
     *            the literal
     * @throws SerializationException
     *             if failed to read out the literal
     */
    protected abstract void setupLiteralValue(final ByteBuffer buf,
            final DSOLiteral literal) throws SerializationException;

    /**
     * {@inheritDoc}
     */
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.LITERAL;
    }

    /**
     * Returns the value of the field.
     * 
     * @param subfield
     *            The subfield
     */
    @Override
    protected Object getFieldValue(final Field subfield) throws IllegalAccessException
    {
        // Reflective read on this instance, so private header fields declared here are reachable
        // from the superclass.
        return subfield.get(this);
    }

    /** Stores the literal context. */
    private LiteralContext mContext;

    /**
     * Returns the literal context associated with this object
     * 
     * @return LiteralContext
     */
    private LiteralContext getLiteralContext()
    {
        return mContext;
    }

    /**
     * Sets the literal context associated with this object
     * 
     * @param context
     *            the context to use
     */
    private void setLiteralContext(final LiteralContext context)
    {
        this.mContext = context;
    }

    ////////////////////////////////////////////////////////////////////
    // BEGIN LIT NATIVE STRUCTURE ATTRIB VARS
    ////////////////////////////////////////////////////////////////////

    /**
     * The size of the literal in 'uLen'. ULONG
     */
    private SpecFieldUInt mUlLen;
    /**
     * The number of values in the 'lpszLiteral' blob. USHORT
     */
    private SpecFieldShort mNCount;
    /**
     * The offset to the literal in 'ulOffset'. ULONG
     */
    private SpecFieldUInt mUlOffset;
    /**
     * The evaluated data type of the data. idEVDT
     */
    private SpecFieldUInt mIdEVDT;
    /**
     * The type of literal in 'eLitType'. lt
     */
    private SpecFieldShort mELitType;
    /**
     * The literal data. LP_VOID
     */
    private SpecFieldLPVOID mLpszLiteral;

    /**
     * Calculates the needed buffer size for a specified number of structures.
     * 
     * It uses {@link com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getNeededBufferSize(Class, int)}
     * to calculate based on the member variables of THIS class.
     * 
     * @param howMany
     *            amount of literal structures to create the buffer for
     * @return The needed buffer size when using the literal natively.
     * 
     * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getNeededBufferSize(Class, int)
     */
    public static int calcNeededBufferSizeForHeader(final int howMany)
    {
        // given our member variables, figure out how much space we need
        return getNeededBufferSize(DSOLiteralBbImplBase.class, howMany);
    }

    /**
     * Calculates the needed buffer size for the body for a specified number of
     * structures.
     * 
     * @param template The literal from which to calculate the size of the
     *            body
     * @param howMany The number of literal structures to create the buffer for
     * @return The needed buffer size when using the literal natively
     */
    public static int calcNeededBufferSizeForBody(final DSOLiteral template, final int howMany)
    {
        // Dispatches on the Java class of the template, so a null or unknown template fails in
        // getLitType with IllegalArgumentException before reaching the default branch.
        switch (getLitType(template))
        {
            case LITERALTYPE_ITEM:
                return DSOLiteralItemBbImpl.calcNeededBufferSizeForBody((DSOLiteralItem)template,
                        howMany);
            case LITERALTYPE_LIST:
                return DSOLiteralListBbImpl.calcNeededBufferSizeForBody((DSOLiteralList)template,
                        howMany);
            case LITERALTYPE_RANGE:
                return DSOLiteralRangeBbImpl.calcNeededBufferSizeForBody((DSOLiteralRange)template,
                        howMany);
            default:
                // Reached only if getLitType returns a number with no case here, i.e. a new
                // literal type was added there but not here.
                throw new Error("The literal type, " + getLitType(template)
                        + ", is not supported.");
        }
    }

    /**
     * Gets the literal type.
     * 
     * @param template the literal
     * @return the literal type
     */
    private static short getLitType(final DSOLiteral template)
    {
        // Order of checks matters only for null; the three literal kinds are tested by instanceof,
        // so a subclass of one kind maps to that kind.
        if (null == template)
        {
            throw new IllegalArgumentException("template cannot be null.");
        }
        else if (template instanceof DSOLiteralItem)
        {
            return LITERALTYPE_ITEM;
        }
        else if (template instanceof DSOLiteralList)
        {
            return LITERALTYPE_LIST;
        }
        else if (template instanceof DSOLiteralRange)
        {
            return LITERALTYPE_RANGE;
        }
        else
        {
            throw new IllegalArgumentException(
                    "template must be a DSOLiteralItem, DSOLiteralList, or DSOLiteralRange.");
        }
    }

    /**
     * Gets the literal type from the buffer.
     * 
     * @param buf The buffer
     * @return the literal type
     */
    public static short getLiteralType(final ByteBuffer buf)
    {
        // initialize us at the start of our buffer
        int nextFreePos = buf.position();
        // Alignment for the padding step is measured relative to the literal start, while field
        // alignment uses absolute positions, as in setupStructureAttributes.
        int startPos = buf.position();

        // skip the uLen
        nextFreePos += calcAlignedSize(nextFreePos, 4, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);

        // skip the nCount
        nextFreePos += calcAlignedSize(nextFreePos, 2, SpecFieldShort.BYTE_ALIGNMENT_SIZE);
        // Padding before ulOffset is applied only on 64-bit platforms other than AS400; this must
        // agree with calc64BitStructureAlignment or the type is read from the wrong bytes.
        if (Platforms.is64BitPlatform() && Platforms.getCurrentPlatform() != Platforms.AS400)
        {
            nextFreePos += calcAlignedSize(nextFreePos - startPos, 0,
                    JdeNativeAlignmentMember.BYTE_ALIGNMENT_SIZE);
        }

        // skip the ulOffset
        nextFreePos += calcAlignedSize(nextFreePos, 4, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);

        // skip the idEVDT
        nextFreePos += calcAlignedSize(nextFreePos, 4, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);

        // Absolute read: the buffer's position is left unchanged, so callers can construct the
        // literal from the same position afterwards.
        return buf.getShort(nextFreePos);
    }

    /**
     * @return the 'idEVDT' variable from the DSO Literal object. uint
     */
    protected long getIdEVDT()
    {
        return this.mIdEVDT.getValue();
    }

    /**
     * @param idEVDT
     *            The idEVDT to set.
     */
    protected void setIdEVDT(final long idEVDT)
    {
        this.mIdEVDT.setValue(idEVDT);
    }

    /**
     * @return the 'nCount' variable from the DSO Literal object. short
     */
    protected short getNCount()
    {
        return this.mNCount.getValue();
    }

    /**
     * @param nCount
     *            The nCount to set. short
     */
    protected void setNCount(final short nCount)
    {
        this.mNCount.setValue(nCount);
    }

    /**
     * Sets the new value for the ulLen
     * 
     * @param l
     *            The new value of the ulLen.
     */
    protected void setUlLen(final long l)
    {
        this.mUlLen.setValue(l);
    }

    /**
     * Returns the value for the ulLen.
     * 
     * @return the value for the ulLen.
     */
    protected long getUlLen()
    {
        return this.mUlLen.getValue();
    }

    /**
     * Sets the literal type from the kind of the given literal.
     * 
     * @param value
     *            The literal whose type is stored.
     */
    protected void setELitType(final DSOLiteral value)
    {
        this.mELitType.setValue(getLitType(value));
    }

    /**
     * Sets the new value for the offset from the beginning of the literal
     * 
     * @param value
     *            the value to set as the search item's offset
     */
    protected void setUlOffset(final int value)
    {
        if (getLiteralContext() == LiteralContext.LIT_OFFSET_FROM_LIT)
        {
            // The stored offset is relative to the chosen origin; for example, absolute position
            // 200 with the header at 120 stores 80. getLiteralDataBuffer adds the same origin
            // back.
            this.mUlOffset.setValue(value - getStartPositionOfLiteralHeader());
        }
        else if (getLiteralContext() == LiteralContext.LIT_OFFSET_FROM_BLOB)
        {
            // Relative to the blob origin given at construction; for example, position 200 with
            // offsetstart 64 stores 136.
            this.mUlOffset.setValue(value - this.mOffsetStartingPosition);
        }
        else if (getLiteralContext() == LiteralContext.LIT_OFFSET_FROM_OBJ)
        {
            // Relative to the start of the enclosing data structure object, as located by the
            // factory from this header's position.
            this.mUlOffset.setValue(value
                    - DataStructObjectBbFactory.getDSOBJStartPos(getStartPositionOfLiteralHeader()));
        }
        else
        {
            throw new Error("Not supporting context, " + getLiteralContext().toString());
        }

        // A value before the origin would be negative and cannot be a valid unsigned offset, so it
        // is rejected after storing.
        if (this.mUlOffset.getValue() < 0L)
        {
            throw new AssertionError("this.ulOffset.getValue() >= 0");
        }
    }

    /**
     * Gets the stored start position of the buffer representing this
     * serializable object.
     * 
     * @return the stored start position.
     */
    protected int getStartPositionOfLiteralHeader()
    {
        return this.mStartPositionOfLiteralHeader;
    }

    ////////////////////////////////////////////////////////////////////
    // END LIT NATIVE STRUCTURE ATTRIB VARS
    ////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////
    // BEGIN LIT NATIVE VARS CUSTOM FIELD METHODS
    ////////////////////////////////////////////////////////////////////

    /**
     * DO NOT USE THIS METHOD.
     * 
     * @param field
     *            the field to work with
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(final Field field)
    {
        // Returns null for every field.
        return null;
    }

    ////////////////////////////////////////////////////////////////////
    // END LIT NATIVE VARS CUSTOM FIELD METHODS
    ////////////////////////////////////////////////////////////////////

    /**
     * The wrapper class that must be used for exact referencing by a field if 
     * a MDBuffer is used.
     * @return the class to use for defining fields if an MDBuffer will import the Structure backing this wrapper
     */
    @Override
    public Class getMainWrapperClass()
    {
        // Fields must reference this base class, not a concrete literal subclass, so buffer
        // imports see one layout for all literal kinds.
        return DSOLiteralBbImplBase.class;
    }

    /**
     * Returns the literal's data buffer.
     * 
     * @return Literal data buffer
     * @exception SerializationException
     *                if failed to read the literal
     */
    protected ByteBuffer getLiteralDataBuffer() throws SerializationException
    {
        // create a copy based on the current bytebuffer so that
        // the position change stays local;
        // data will still be shared between all instances
        final ByteBuffer buf = ByteBuffUtilities.DuplicateBuffer(getSpecData());

        // we calculate the offset position
        final int offsetpos;

        // Each context branch is the inverse of the matching branch in setUlOffset; changing one
        // without the other breaks round-tripping.
        if (getLiteralContext() == LiteralContext.LIT_OFFSET_FROM_LIT)
        {
            offsetpos = getStartPositionOfLiteralHeader() + (int)this.mUlOffset.getValue();
        }
        else if (getLiteralContext() == LiteralContext.LIT_OFFSET_FROM_BLOB)
        {
            offsetpos = this.mOffsetStartingPosition + (int)this.mUlOffset.getValue();
        }
        else if (getLiteralContext() == LiteralContext.LIT_OFFSET_FROM_OBJ)
        {
            offsetpos = DataStructObjectBbFactory.getDSOBJStartPos(getStartPositionOfLiteralHeader())
                    + (int)this.mUlOffset.getValue();
        }
        else
        {
            throw new Error("Not supporting context, " + getLiteralContext().toString());
        }

        // we now set our cloned bytebuffer's
        // position here

        try
        {
            // Only the duplicate's position moves; the shared spec buffer's position is untouched,
            // though the underlying bytes are shared.
            buf.position(offsetpos);

            // return out position into the buffer
            return buf;
        }
        catch (IllegalArgumentException iae)
        {
            // The detail message is built only when debug is on, yet it is logged at warn level;
            // the exception is thrown either way.
            if (sE1Logger.isDebug())
            {
                final StringBuffer sb = new StringBuffer(286);
                sb.append("Bad offset for literal item.  Desired offset position = ");
                sb.append(offsetpos);
                sb.append(" but buffer limit is = ");
                sb.append(buf.limit());

                sE1Logger.warn(25, sb.toString(), null, null, iae);
            }

            // Positions past the limit or negative surface to callers as BAD_LIT_OFFSET rather
            // than as IllegalArgumentException.
            throw new SerializationException(SerializationException.ErrorCode.BAD_LIT_OFFSET, iae);
        }
    }
}
