package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * BB object for the expression DSOBJ C structure: the result data type and the offset (from the
 * start of the buffer) of the expression header, which is kept in the body data.
 */
public class DSOExpressionBbImpl extends MDObjBbImpl implements DSOExpression {

    /**
     * Wraps the structure in the header buffer of a DSOBJ; creating one writes the template's
     * expression header to the body buffer.
     */
    public static final IByteBufferDSOFactory myFactory = new IBbBodyDataDSOFactory() {
        // This factory only wraps through wrapOnlyDataStructObjectBbImpl; the plain wrap always
        // throws.
        public DataStructObject wrapDataStructObjectBbImpl(final ByteBuffer headerData)
            throws BaseImplementationNotSupported {
            throw new BaseImplementationNotSupported();
        }

        public DataStructObject wrapOnlyDataStructObjectBbImpl(final ByteBuffer headerData) throws SerializationException {
            return new DSOExpressionBbImpl(headerData);
        }

        public DataStructObject createDSOBbImpl(final ByteBuffer headerData, final ByteBuffer bodyData,
                                                final DataStructObject template) throws SerializationException {
            return new DSOExpressionBbImpl(headerData, bodyData, (DSOExpression) template);
        }

        public int calcNeededBodyBufferSizeForDSOBJ(final DataStructObject template, final int addrOfDSOBJ) {
            // The DSOBJ's address is passed with the template's header so the body size is worked
            // out for that position.
            return ExpressionHeaderBbImpl.calcNeededBufferSize(((DSOExpression) template).getData(), addrOfDSOBJ);
        }
    };

    private SpecFieldUInt idEVDT;
    private SpecFieldUInt ulHeaderOffset;

    private final ExpressionHeaderBbImpl mHeader;

    /**
     * Wraps an existing expression at the buffer's position.
     */
    public DSOExpressionBbImpl(final ByteBuffer data) throws SerializationException {
        super(data);
        setupStructureAttributes();
        // An offset of 0 marks an expression without a header, and getData then returns null.
        if (0 == ulHeaderOffset.getValue()) {
            mHeader = null;
        } else {
            // A duplicate is moved to the header, so the position of the caller's buffer is not
            // changed.
            final ByteBuffer header = ByteBuffUtilities.DuplicateBuffer(data);
            header.position((int) ulHeaderOffset.getValue());
            mHeader = new ExpressionHeaderBbImpl(header);
        }
    }

    /**
     * Creates an expression with the template's values at the buffer's position; its expression
     * header is written to the body buffer at its position, which is advanced past it.
     */
    public DSOExpressionBbImpl(final ByteBuffer data, final ByteBuffer bodyData, final DSOExpression template)
        throws SerializationException {
        super(data);
        setupStructureAttributes();
        setResultDataType(template.getResultDataType());
        // Without a header the offset is not written here, and getData returns null.
        if (null == template.getData()) {
            mHeader = null;
        } else {
            // The position is aligned first, so the recorded offset is where the header really
            // starts; for an alignment of 4, position 13 becomes 16.
            alignBufferPosition(bodyData, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
            // The offset must be taken before the header constructor advances the body position
            // past the header.
            ulHeaderOffset.setValue(bodyData.position());
            mHeader = new ExpressionHeaderBbImpl(bodyData, template.getData());
        }
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes() {
        final ByteBuffer data = getSpecData();
        idEVDT = new SpecFieldUInt(data);
        ulHeaderOffset = new SpecFieldUInt(data);
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public JdeEVDT getResultDataType() {
        return JdeEVDT.getEnumFromNum((int) idEVDT.getValue());
    }

    public void setResultDataType(final JdeEVDT resultDataType) {
        // A null type is stored as 0.
        idEVDT.setValue((null == resultDataType) ? 0 : resultDataType.toShort());
    }

    public ExpressionHeader getData() {
        return mHeader;
    }

    /**
     * The expression header is written when the expression is created and cannot be replaced.
     */
    public void setData(final ExpressionHeader data) {
        // Always throws, because the header's place in the body buffer is fixed when the
        // expression is created.
        throw new IllegalStateException("The header of an expression in a C structure is fixed when it is created");
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.EXPRESSION;
    }
}
