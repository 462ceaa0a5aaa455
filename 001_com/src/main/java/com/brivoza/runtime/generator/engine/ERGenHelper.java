package com.brivoza.runtime.generator.engine;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFileIOOperation;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Helpers of the event rule generation: table I/O, copy words and literals.
 */
public final class ERGenHelper
{
    /** The file I/O element types: a table, a business view, a table handle. */
    private static final short TABLE = 0;
    /**
     * Only TABLE and VIEW are tested; any other element type, such as a table handle, joins no set
     * and returns 0.
     */
    private static final short VIEW = 1;

    private ERGenHelper()
    {
    }

    /**
     * Records a table I/O on the object: the table or business view joins the model's table or
     * business view set, and the operations done on it are kept in the table I/O map.
     * @return how its columns are keyed: 1 by data dictionary item and table (a business view), 0 by
     *         data dictionary item alone.
     */
    public static int buildFIO(String objectName, short elementType, short operationType, Generator gen,
                               GeneratorModel model, HashMap tioMap)
    {
        // The trimmed name is the map key.
        String name = objectName.trim();
        Integer operations = (Integer) tioMap.get(name);
        // Each operation type sets one bit: operations 0 and 2 give 1 | 4 = 5. Java masks the
        // shift count to 0..31, so larger types wrap onto lower bits.
        int flags = (null == operations ? 0 : operations.intValue()) | (1 << operationType);
        tioMap.put(name, Integer.valueOf(flags));
        // The flags are recorded whatever the action; only joining the sets depends on it.
        boolean add = BaseGenEngine.shouldAddItemtoSet(model.getCurrentAction(), model.getIsWebJITIObjectDependency());
        if (VIEW == elementType)
        {
            if (add)
            {
                model.addItemIntoBSVWSet(name);
            }
            // A view returns 1 even when it is not added.
            return 1;
        }
        if (add && TABLE == elementType)
        {
            model.addItemIntoTableSet(name);
        }
        return 0;
    }

    /** The comparison operator of each comparison copy word, in copy word order from EQUAL. */
    private static final String[] COMPARISONS =
    {
        "=", "<>", "<", ">", "<=", ">=", "IN", "NOT IN", "BETWEEN", "NOT BETWEEN", "=*", "LIKE"
    };

    /**
     * @return the comparison operator a key column of a table I/O is compared with, or null when the
     *         copy word is not a comparison.
     */
    public static String getComparison(COPYWORD copyWord)
    {
        // COMPARISONS must follow the copy word order: EQUAL gives "=", and EQUAL + 2 gives "<". A
        // copy word before EQUAL or past the end of the array gives null.
        int index = copyWord.toShort() - COPYWORD.EQUAL.toShort();
        return (index >= 0 && index < COMPARISONS.length) ? COMPARISONS[index] : null;
    }

    /** @return true when the parameter of a table I/O sends a value (or a filter) to the table. */
    public static boolean isFIOtoSource(IGBRFileIOOperation.Operations operation, short displaySequence)
    {
        // Only these five operations send; the display sequence plays no part.
        return IGBRFileIOOperation.Operations.INSERT == operation
               || IGBRFileIOOperation.Operations.UPDATE == operation
               || IGBRFileIOOperation.Operations.DELETE == operation
               || IGBRFileIOOperation.Operations.SELECT == operation
               || IGBRFileIOOperation.Operations.OPEN == operation;
    }

    /** @return true when the parameter of a table I/O receives a value fetched from the table. */
    public static boolean isFIOtoTarget(IGBRFileIOOperation.Operations operation, short displaySequence)
    {
        // Only the two fetch operations receive values.
        return IGBRFileIOOperation.Operations.FETCH_NEXT == operation
               || IGBRFileIOOperation.Operations.FETCH_SINGLE == operation;
    }

    /**
     * @return the copy word of a parameter: a literal or constant can only be passed in, whatever
     *         copy word it was saved with.
     */
    public static COPYWORD getCopyWord(COPYWORD copyWord, DataStructObject.DataStructObjectRecordType fromType)
    {
        if (DataStructObject.DataStructObjectRecordType.LITERAL == fromType
            || DataStructObject.DataStructObjectRecordType.CONSTANT == fromType)
        {
            return COPYWORD.IN;
        }
        return copyWord;
    }

    /** @return the value of a literal: its text, or its number when it has no text. */
    public static Object getAssignmentLiteral(DataStructObject literal)
    {
        // The literal must be a DSOLiteralItem, or the cast throws ClassCastException.
        DSOLiteralItem item = (DSOLiteralItem) literal;
        try
        {
            // The text is tried first; the int value is read only when the text call throws.
            return item.getStringLiteral();
        }
        catch (IllegalCallException e)
        {
            try
            {
                return Integer.valueOf(item.getIntLiteral());
            }
            catch (IllegalCallException e2)
            {
                Logger.writeErrorLog("The literal " + literal + " has no value");
                // Null when the literal has neither a text nor a number.
                return null;
            }
        }
    }

    /**
     * @return the literal converted to the data type (Everest data type) of the operand it is
     *         assigned to: a number for the numeric types, a character for a character, else text.
     */
    public static Object createSingleLiteralAssignmentObject(Object literal, int dataType)
    {
        if (null == literal)
        {
            return null;
        }
        // The text is trimmed before parsing, so " 12 " parses as 12.
        String text = literal.toString().trim();
        try
        {
            if (JdeEVDT.MathNumericType.toInt() == dataType)
            {
                // Empty text counts as zero.
                return text.length() == 0 ? BigDecimal.ZERO : new BigDecimal(text);
            }
            if (JdeEVDT.IntType.toInt() == dataType || JdeEVDT.ShortType.toInt() == dataType
                || JdeEVDT.LongType.toInt() == dataType || JdeEVDT.IDType.toInt() == dataType)
            {
                // The long and ID types also get an Integer. A value beyond int range, or with a
                // decimal point, throws NumberFormatException.
                return text.length() == 0 ? Integer.valueOf(0) : Integer.valueOf(text);
            }
        }
        catch (NumberFormatException e)
        {
            Logger.writeErrorLog("The literal " + literal + " is not a number of type " + dataType);
            // The literal is returned unconverted when it does not parse.
            return literal;
        }
        if (JdeEVDT.CharType.toInt() == dataType)
        {
            // Takes the first character of the trimmed text; empty text gives a space.
            return Character.valueOf(text.length() == 0 ? ' ' : text.charAt(0));
        }
        // Other types get the untrimmed text.
        return literal.toString();
    }
}
