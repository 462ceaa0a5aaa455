package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.nio.ByteBuffer;

/**
 * A literal of one value. The value is kept as text (UTF-16, null terminated) at the literal's
 * offset: a string or character as it is, an integer or an ID as its decimal digits. Structure
 * values (log fonts, data dictionary overrides) have no text form and are not kept.
 */
public class DSOLiteralItemBbImpl extends DSOLiteralBbImplBase implements DSOLiteralItem
{
    /** The value read from or written to the buffer. */
    private String mValue = null;

    /**
     * Wraps an existing literal.
     */
    public DSOLiteralItemBbImpl(final ByteBuffer structureData, final LiteralContext context, final int offsetstart)
        throws SerializationException
    {
        super(structureData, context, offsetstart);
        // There is no template here; the value is read from the buffer at the literal's offset.
        setupLiteralValue(getLiteralDataBuffer(), null);
    }

    /**
     * Creates a literal with the template's data type and value; the value is written to the body
     * buffer at its position, which is advanced past it.
     */
    DSOLiteralItemBbImpl(final ByteBuffer structureData, final LiteralContext context, final int offsetstart,
                         final DSOLiteralItem template, final ByteBuffer bodyData) throws SerializationException
    {
        super(structureData, context, offsetstart);
        setELitType(template);
        // A null data type is stored as 0.
        setIdEVDT((null == template.getDataType()) ? 0 : template.getDataType().toShort());
        // The text is built first because its length sizes the space taken in the body buffer.
        final String value = valueOf(template);
        setNCount((short) 1);
        // The position is aligned first, so the recorded offset is where the text really starts.
        alignBufferPosition(bodyData, SpecFieldString.BYTE_ALIGNMENT_SIZE);
        // The offset must be taken before SpecFieldString advances the body position past the
        // text.
        setUlOffset(bodyData.position());
        // This length in bytes later fixes how many characters writeValue allows.
        setUlLen(SpecFieldString.getNumBytes(value.length()));
        new SpecFieldString(value.length(), bodyData).setString(value);
        mValue = value;
    }

    /**
     * Reads the value text at the literal's offset.
     */
    protected void setupLiteralValue(final ByteBuffer buf, final DSOLiteral literal) throws SerializationException
    {
        final int numChars = SpecFieldString.getNumChars((int) getUlLen());
        // A negative character count is read as an empty value.
        mValue = (numChars < 0) ? "" : new SpecFieldString(numChars, buf).toString();
    }

    /**
     * @return the body bytes that the values of howMany literals like the template take.
     */
    public static int calcNeededBufferSizeForBody(final DSOLiteralItem template, final int howMany)
    {
        // Each literal gets room for one alignment step of padding on top of its text; for a value
        // "12" and howMany 3 this is 3 * (getNumBytes(2) + BYTE_ALIGNMENT_SIZE).
        return howMany * (SpecFieldString.getNumBytes(valueOf(template).length()) + SpecFieldString.BYTE_ALIGNMENT_SIZE);
    }

    /** The text that keeps the template's value; empty for a value without one. */
    private static String valueOf(final DSOLiteralItem template)
    {
        try
        {
            final JdeEVDT type = template.getDataType();
            if (JdeEVDT.StringType.equals(type) || JdeEVDT.CharType.equals(type))
            {
                final String value = template.getStringLiteral();
                // A null string is kept as empty text.
                return (null == value) ? "" : value;
            }
            if (JdeEVDT.IntType.equals(type))
            {
                // An integer is kept as its decimal digits, so -42 becomes "-42".
                return String.valueOf(template.getIntLiteral());
            }
            if (JdeEVDT.IDType.equals(type))
            {
                final UnsignedInt value = template.getIDLiteral();
                return (null == value) ? "" : value.toString();
            }
            // Other types, such as structures, keep empty text.
            return "";
        }
        catch (IllegalCallException e)
        {
            // A template whose getter refuses its value also gives empty text.
            return "";
        }
    }

    public JdeEVDT getDataType()
    {
        return JdeEVDT.getEnumFromNum((int) getIdEVDT());
    }

    public void setDataType(final JdeEVDT dataType)
    {
        setIdEVDT((null == dataType) ? 0 : dataType.toShort());
    }

    public String getStringLiteral() throws IllegalCallException
    {
        if (!JdeEVDT.StringType.equals(getDataType()) && !JdeEVDT.CharType.equals(getDataType()))
        {
            throw new IllegalCallException("Literal value is not a string type");
        }
        return mValue;
    }

    public void setStringLiteral(final String value) throws IllegalCallException
    {
        if (!JdeEVDT.StringType.equals(getDataType()) && !JdeEVDT.CharType.equals(getDataType()))
        {
            throw new IllegalCallException("Literal value is not a string type");
        }
        writeValue(value);
    }

    public int getIntLiteral() throws IllegalCallException
    {
        if (!JdeEVDT.IntType.equals(getDataType()))
        {
            throw new IllegalCallException("Literal value is not an Integer type");
        }
        // Empty text reads as 0; the text is trimmed before parsing, and text that is not a number
        // throws NumberFormatException.
        return (mValue.length() == 0) ? 0 : Integer.parseInt(mValue.trim());
    }

    public void setIntLiteral(final int value) throws IllegalCallException
    {
        if (!JdeEVDT.IntType.equals(getDataType()))
        {
            throw new IllegalCallException("Literal value is not an Integer type");
        }
        writeValue(String.valueOf(value));
    }

    public UnsignedInt getIDLiteral() throws IllegalCallException
    {
        if (!JdeEVDT.IDType.equals(getDataType()))
        {
            throw new IllegalCallException("Literal value is not a EVDT.IDType type");
        }
        // The text is parsed as a long, so IDs above Integer.MAX_VALUE are read whole.
        return new UnsignedInt((mValue.length() == 0) ? 0 : Long.parseLong(mValue.trim()));
    }

    public void setIDLiteral(final UnsignedInt value) throws IllegalCallException
    {
        if (!JdeEVDT.IDType.equals(getDataType()))
        {
            throw new IllegalCallException("Literal value is not a  EVDT.IDType type");
        }
        writeValue(value.toString());
    }

    /**
     * Structure values are not kept in the C structure form.
     */
    public Object getStructLiteral() throws IllegalCallException
    {
        throw new IllegalCallException("Structure literals are not kept in the C structure form");
    }

    public void setStructLiteral(final Object value) throws IllegalCallException
    {
        throw new IllegalCallException("Structure literals are not kept in the C structure form");
    }

    /**
     * Writes a value over the one in the buffer; the space of the value was fixed when the literal
     * was created, so a longer value does not fit.
     */
    private void writeValue(final String value)
    {
        // The room was fixed by ulLen when the literal was created; a literal created with "12"
        // holds 2 characters, so setIntLiteral(100) throws.
        final int room = SpecFieldString.getNumChars((int) getUlLen());
        if (value.length() > room)
        {
            throw new IllegalArgumentException("The literal value \"" + value + "\" is longer than the " + room
                                               + " characters kept for it");
        }
        try
        {
            // The text is written over the full room that was kept, not just the new value's
            // length.
            new SpecFieldString(room, getLiteralDataBuffer()).setString(value);
        }
        catch (SerializationException e)
        {
            // The checked exception is wrapped because the setters only declare
            // IllegalCallException.
            throw new IllegalStateException(e);
        }
        // The cached value changes only after the buffer write has succeeded.
        mValue = value;
    }

    public String toString()
    {
        return "DSOLiteralItem[" + getDataType() + "," + mValue + "]";
    }
}
