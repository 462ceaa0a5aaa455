/*
 * Clears the value of a literal event rule predicate whose text spells null, so that it compares
 * with no value. Only literal predicates with a String value are touched, and a predicate that
 * cannot be read is logged and left unchanged.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.runtime.base.ExpressionException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.interfac.IExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;

/**
 * Event rule fixes that the web client needs.
 */
public final class ERGenHelperWebClient
{
    private ERGenHelperWebClient()
    {
    }

    /**
     * A literal predicate that spells null ("NULL", "<Null>" ...) compares with no value: its value
     * becomes null.
     */
    public static void fixNullPredicate(int predicateType, IExpression predicate)
    {
        if (null == predicate || DataStructObject.DataStructObjectRecordType.LITERAL.toInt() != predicateType)
        {
            return;
        }
        try
        {
            // The value is read with no context at index 0, and written back the same way below.
            Object value = predicate.getValue(null, 0);
            if (value instanceof String)
            {
                String text = ((String) value).trim();
                // One pair of angle brackets is stripped, so "<Null>" and " NULL " match, while
                // "<<NULL>>" becomes "<NULL>" and does not.
                if (text.startsWith("<") && text.endsWith(">"))
                {
                    text = text.substring(1, text.length() - 1);
                }
                if ("NULL".equalsIgnoreCase(text))
                {
                    predicate.setValue(null, 0, null);
                }
            }
        }
        catch (ExpressionException e)
        {
            Logger.writeErrorLog("Cannot read the predicate " + predicate + ": " + e.getMessage());
        }
    }
}
