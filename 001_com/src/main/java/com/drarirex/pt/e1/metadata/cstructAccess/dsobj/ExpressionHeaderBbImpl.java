package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The header of an expression, kept in the variable-length data of the expression's DSOBJ: the
 * lengths of its name and text, the name and text, then its operation. An operation holds its
 * type, its result data type and its arguments; an argument holds a DSOBJ or a nested operation.
 * Everything is laid out one after the other; the name, the text and the operation type keep the
 * length they were created with.
 */
public class ExpressionHeaderBbImpl extends MDObjBbImpl implements ExpressionHeader
{
    /** Argument kinds. */
    private static final int ARG_NONE = 0;
    /**
     * These values are stored in an argument's kind field. A kind other than these two is read as
     * holding neither a DSOBJ nor an operation.
     */
    private static final int ARG_DSOBJ = 1;
    private static final int ARG_OPERATION = 2;

    /** Room for the alignment padding before a block of fields. */
    private static final int PAD = 8;

    private SpecFieldUInt nNameChars;
    private SpecFieldUInt nTextChars;
    private SpecFieldString szName;
    private SpecFieldString szText;

    private final Operation mOperation;

    /**
     * Wraps the expression header at the buffer's position; the buffer is advanced past it.
     */
    public ExpressionHeaderBbImpl(final ByteBuffer data) throws SerializationException
    {
        super(data);
        setupStructureAttributes();
        // The operation follows the name and text, so it is wrapped only after they are mapped.
        mOperation = new Operation(data);
    }

    /**
     * Writes the template at the buffer's position; the buffer is advanced past it.
     */
    public ExpressionHeaderBbImpl(final ByteBuffer data, final ExpressionHeader template) throws SerializationException
    {
        super(data);
        // A null name or text is written as an empty string of length 0.
        final String name = text(template.getName());
        final String text = text(template.getText());
        // Each length is written before its string because reading sizes the string fields from
        // these counts. The order must match setupStructureAttributes.
        nNameChars = new SpecFieldUInt(data);
        nNameChars.setValue(name.length());
        nTextChars = new SpecFieldUInt(data);
        nTextChars.setValue(text.length());
        // The string gets exactly the room of its length, so a later setName cannot make it
        // longer.
        szName = new SpecFieldString(name.length(), data);
        szName.setString(name);
        szText = new SpecFieldString(text.length(), data);
        szText.setString(text);
        mOperation = new Operation(data, template.getOperation());
    }

    private static String text(final String value)
    {
        return (null == value) ? "" : value;
    }

    /**
     * @return the most bytes the header takes, for a header starting at startingOffset.
     */
    public static int calcNeededBufferSize(final ExpressionHeader header, final int startingOffset)
    {
        if (null == header)
        {
            // A null header takes no room.
            return 0;
        }
        // This is an upper bound, since each PAD allows for padding that may not be needed. It
        // covers two length counters, padding, the name, the text, padding, then the operation.
        return 2 * SpecFieldUInt.SIZE_BYTES + PAD
               + SpecFieldString.getNumBytes(text(header.getName()).length())
               + SpecFieldString.getNumBytes(text(header.getText()).length()) + PAD
               + calcOperationSize(header.getOperation());
    }

    private static int calcOperationSize(final OperationHeader operation)
    {
        // This covers the type length, the return data type and the argument count, plus padding.
        int size = 3 * SpecFieldUInt.SIZE_BYTES + PAD;
        if (null == operation)
        {
            // A null operation is still written as an empty one, with no type characters and no
            // arguments, so it still takes this room.
            return size + SpecFieldString.getNumBytes(0);
        }
        size += SpecFieldString.getNumBytes(text(operationType(operation)).length()) + PAD;
        if (null != operation.getArguments())
        {
            for (final Iterator it = operation.getArguments().iterator(); it.hasNext();)
            {
                final CalcArgument argument = (CalcArgument) it.next();
                // This covers the kind, data type and next position of each argument.
                size += 3 * SpecFieldUInt.SIZE_BYTES + PAD;
                // A DSOBJ is preferred over an operation, as in the writing Argument constructor,
                // so the estimate sizes what is actually written.
                if (null != argument.getDSOBJ())
                {
                    size += DSOBJItemBb.calcNeededBufferSize(argument.getDSOBJ());
                }
                else if (null != argument.getOperation())
                {
                    size += calcOperationSize(argument.getOperation());
                }
            }
        }
        return size;
    }

    private static String operationType(final OperationHeader operation)
    {
        return (null == operation.getOperationType()) ? null : operation.getOperationType().toString();
    }

    /**
     * The fields are mapped in the order of the native structure.
     */
    protected void setupStructureAttributes()
    {
        final ByteBuffer data = getSpecData();
        nNameChars = new SpecFieldUInt(data);
        nTextChars = new SpecFieldUInt(data);
        // The lengths read just before size the two strings, so the counters must be mapped first.
        szName = new SpecFieldString((int) nNameChars.getValue(), data);
        szText = new SpecFieldString((int) nTextChars.getValue(), data);
    }

    /**
     * The name and text take the room their lengths give, which is not part of the fixed size.
     */
    public static int getUnknownFieldSize(final Field field)
    {
        return 0;
    }

    protected Object getFieldValue(final Field fld) throws IllegalAccessException
    {
        return fld.get(this);
    }

    public String getName()
    {
        return szName.toString();
    }

    public void setName(final String name)
    {
        setFixed(szName, name);
    }

    public String getText()
    {
        return szText.toString();
    }

    public void setText(final String text)
    {
        setFixed(szText, text);
    }

    public OperationHeader getOperation()
    {
        return mOperation;
    }

    /** Writes a value into a field of fixed room. */
    private static void setFixed(final SpecFieldString field, final String value)
    {
        final String text = text(value);
        // The room was fixed by the length at creation and the next field follows directly, so a
        // longer value is refused; a shorter one fits.
        if (text.length() > field.getMaxChars())
        {
            throw new IllegalArgumentException("\"" + text + "\" is longer than the " + field.getMaxChars()
                                               + " characters kept for it");
        }
        field.setString(text);
    }

    /**
     * An operation of the expression.
     */
    private static final class Operation implements OperationHeader
    {
        private final SpecFieldUInt nTypeChars;
        private final SpecFieldUInt idReturnEVDT;
        private final SpecFieldUInt nArgs;
        private final SpecFieldString szOperationType;
        private final List mArguments;

        /** Wraps the operation at the buffer's position. */
        Operation(final ByteBuffer data) throws SerializationException
        {
            nTypeChars = new SpecFieldUInt(data);
            idReturnEVDT = new SpecFieldUInt(data);
            nArgs = new SpecFieldUInt(data);
            // The type string comes after all three counters, not right after its own length.
            szOperationType = new SpecFieldString((int) nTypeChars.getValue(), data);
            final List arguments = new ArrayList();
            // Each argument moves the buffer to its stored next position, so the next argument is
            // read from there.
            for (long i = 0; i < nArgs.getValue(); i++)
            {
                arguments.add(new Argument(data));
            }
            // The argument count is fixed in the buffer, so the list cannot grow or shrink.
            mArguments = Collections.unmodifiableList(arguments);
        }

        /** Writes the template's operation (none when null) at the buffer's position. */
        Operation(final ByteBuffer data, final OperationHeader template) throws SerializationException
        {
            // A null template writes an empty type, data type 0 and no arguments.
            final String type = (null == template) ? "" : text(operationType(template));
            final Collection templates = (null == template || null == template.getArguments())
                ? Collections.EMPTY_LIST : template.getArguments();
            nTypeChars = new SpecFieldUInt(data);
            nTypeChars.setValue(type.length());
            idReturnEVDT = new SpecFieldUInt(data);
            idReturnEVDT.setValue((null == template || null == template.getReturnDataType()) ? 0
                                  : template.getReturnDataType().toShort());
            nArgs = new SpecFieldUInt(data);
            nArgs.setValue(templates.size());
            szOperationType = new SpecFieldString(type.length(), data);
            szOperationType.setString(type);
            final List arguments = new ArrayList();
            for (final Iterator it = templates.iterator(); it.hasNext();)
            {
                arguments.add(new Argument(data, (CalcArgument) it.next()));
            }
            mArguments = Collections.unmodifiableList(arguments);
        }

        public OperationHeaderType getOperationType()
        {
            return new OperationHeaderType(szOperationType.toString());
        }

        public void setOperationType(final OperationHeaderType aValue)
        {
            // A null type is written as an empty string.
            setFixed(szOperationType, (null == aValue) ? null : aValue.toString());
        }

        public JdeEVDT getReturnDataType()
        {
            return JdeEVDT.getEnumFromNum((int) idReturnEVDT.getValue());
        }

        public void setReturnDataType(final JdeEVDT aValue)
        {
            idReturnEVDT.setValue((null == aValue) ? 0 : aValue.toShort());
        }

        /**
         * The arguments; their number is fixed when the operation is written.
         */
        public Collection getArguments()
        {
            return mArguments;
        }
    }

    /**
     * An argument of an operation: a DSOBJ or a nested operation.
     */
    private static final class Argument implements CalcArgument
    {
        private final SpecFieldUInt nKind;
        private final SpecFieldUInt idEVDT;
        private final SpecFieldUInt ulNext;
        private final DataStructObject mDSOBJ;
        private final Operation mOperation;

        /** Wraps the argument at the buffer's position. */
        Argument(final ByteBuffer data) throws SerializationException
        {
            nKind = new SpecFieldUInt(data);
            idEVDT = new SpecFieldUInt(data);
            ulNext = new SpecFieldUInt(data);
            // Only kinds 1 and 2 read anything after the three counters.
            mDSOBJ = (ARG_DSOBJ == nKind.getValue()) ? DSOBJItemBb.wrap(data) : null;
            mOperation = (ARG_OPERATION == nKind.getValue()) ? new Operation(data) : null;
            // This jumps to the position stored by the writer, skipping whatever the argument's
            // content took, so reading does not depend on that content's exact size.
            data.position((int) ulNext.getValue());
        }

        /** Writes the template's argument at the buffer's position. */
        Argument(final ByteBuffer data, final CalcArgument template) throws SerializationException
        {
            nKind = new SpecFieldUInt(data);
            idEVDT = new SpecFieldUInt(data);
            idEVDT.setValue((null == template.getSerializedEverestDataTypeID()) ? 0
                            : template.getSerializedEverestDataTypeID().toShort());
            // The next position is reserved here and filled in once the content has been written
            // and its end is known.
            ulNext = new SpecFieldUInt(data);
            // When the template has both a DSOBJ and an operation, only the DSOBJ is written.
            if (null != template.getDSOBJ())
            {
                nKind.setValue(ARG_DSOBJ);
                mDSOBJ = DSOBJItemBb.create(data, template.getDSOBJ());
                mOperation = null;
            }
            else if (null != template.getOperation())
            {
                nKind.setValue(ARG_OPERATION);
                mDSOBJ = null;
                mOperation = new Operation(data, template.getOperation());
            }
            else
            {
                nKind.setValue(ARG_NONE);
                mDSOBJ = null;
                mOperation = null;
            }
            // This is an absolute buffer position, so the buffer read later must start where the
            // written one did.
            ulNext.setValue(data.position());
        }

        public DataStructObject getDSOBJ()
        {
            return mDSOBJ;
        }

        /**
         * The DSOBJ of an argument is written when the argument is created and cannot be replaced.
         */
        public void setDSOBJ(final DataStructObject dsobj)
        {
            // This is always refused, because the room of the DSOBJ was set when the argument was
            // written.
            throw new IllegalStateException("The DSOBJ of an argument in a C structure is fixed when it is created");
        }

        public OperationHeader getOperation()
        {
            return mOperation;
        }

        public JdeEVDT getSerializedEverestDataTypeID()
        {
            return JdeEVDT.getEnumFromNum((int) idEVDT.getValue());
        }

        public void setSerializedEverestDataTypeID(final JdeEVDT evdt)
        {
            idEVDT.setValue((null == evdt) ? 0 : evdt.toShort());
        }
    }
}
