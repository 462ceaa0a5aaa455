package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.nio.ByteBuffer;

/**
 * The factory of literal DSOBJs. A literal keeps its value outside its header, at an offset whose
 * origin the literal context names, so wrapping and creating need the context and the base
 * address of the buffer.
 */
public interface IBbLiteralDSOFactory extends IByteBufferDSOFactory
{
    /**
     * The literal factory: item, list or range by the literal type kept in the header.
     */
    public static final IBbLiteralDSOFactory myFactory = new IBbLiteralDSOFactory()
    {
        // A literal cannot be wrapped from its header alone, since its value offset needs a
        // context and a base address. Callers go through wrapDataStructObjectBbImplMain instead.
        public DataStructObject wrapDataStructObjectBbImpl(final ByteBuffer headerData)
            throws BaseImplementationNotSupported
        {
            throw new BaseImplementationNotSupported();
        }

        // The address of the DSOBJ plays no part in the body size of a literal.
        public int calcNeededBodyBufferSizeForDSOBJ(final DataStructObject template, final int addrOfDSOBJ)
        {
            return DSOLiteralBbImplBase.calcNeededBufferSizeForBody((DSOLiteral) template, 1);
        }

        public DataStructObject wrapDataStructObjectBbImplMain(final ByteBuffer headerData, final LiteralContext context,
                                                               final int baseAddress) throws SerializationException
        {
            // The literal type stored in the header picks the class. Any type other than list or
            // range is wrapped as an item.
            switch (DSOLiteralBbImplBase.getLiteralType(headerData))
            {
                case DSOLiteralBbImplBase.LITERALTYPE_LIST:
                    return new DSOLiteralListBbImpl(headerData, context, baseAddress);
                case DSOLiteralBbImplBase.LITERALTYPE_RANGE:
                    return new DSOLiteralRangeBbImpl(headerData, context, baseAddress);
                default:
                    return new DSOLiteralItemBbImpl(headerData, context, baseAddress);
            }
        }

        public DataStructObject createDSOBbImplMain(final ByteBuffer headerData, final DSOLiteral template,
                                                    final ByteBuffer bodyData, final LiteralContext context,
                                                    final int baseAddress) throws SerializationException
        {
            // Here the template's class picks the class, not a stored type. A template that is
            // neither an item nor a list is taken as a range. Only an item is handed the body
            // buffer.
            if (template instanceof DSOLiteralItem)
            {
                return new DSOLiteralItemBbImpl(headerData, context, baseAddress, (DSOLiteralItem) template, bodyData);
            }
            if (template instanceof DSOLiteralList)
            {
                return new DSOLiteralListBbImpl(headerData, context, baseAddress, template);
            }
            return new DSOLiteralRangeBbImpl(headerData, context, baseAddress, template);
        }
    };

    /**
     * Wraps the literal at the header buffer's position.
     * @param baseAddress the origin of the value offsets in the LIT_OFFSET_FROM_BLOB context
     */
    public DataStructObject wrapDataStructObjectBbImplMain(ByteBuffer headerData, LiteralContext context, int baseAddress)
        throws SerializationException;

    /**
     * Creates a literal with the template's value at the header buffer's position; the value goes
     * to the body buffer at its position, which is advanced past it.
     */
    public DataStructObject createDSOBbImplMain(ByteBuffer headerData, DSOLiteral template, ByteBuffer bodyData,
                                                LiteralContext context, int baseAddress) throws SerializationException;
}
