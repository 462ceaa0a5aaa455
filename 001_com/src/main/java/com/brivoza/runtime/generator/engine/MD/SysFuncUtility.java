package com.brivoza.runtime.generator.engine.MD;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOERRef;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;

/**
 * Tells which kind of parameter of a system function an event rule passes, so the event rule
 * generation builds each kind its own way.
 */
final class SysFuncUtility
{
    /** The system functions whose parameters are told apart by position. */
    private static final short SET_DATA_DICTIONARY_ITEM = 45;
    /**
     * The numbers are the system function types as event rules carry them. They are compared
     * against the functionType argument.
     */
    private static final short SET_TREE_NODE_HANDLE = 174;

    /** The position of the data dictionary item of Set Data Dictionary Item. */
    private static final int DATA_DICTIONARY_ITEM_PARAM = 1;
    /** The position of the node handle of Set Tree Node Handle. */
    private static final int TREE_NODE_HANDLE_PARAM = 1;

    private SysFuncUtility()
    {
    }

    /** @return true for a literal holding data dictionary overrides. */
    static boolean isDDOverrideParam(DataStructObject dso)
    {
        return structLiteral(dso) instanceof EventRuleDDOverrides;
    }

    /** @return true for a literal holding a font. */
    static boolean isFontParam(DataStructObject dso)
    {
        return structLiteral(dso) instanceof EventRuleLogFont;
    }

    /** @return true for the data dictionary item parameter of Set Data Dictionary Item. */
    static boolean isSetDDParam(short functionType, int param)
    {
        return SET_DATA_DICTIONARY_ITEM == functionType && DATA_DICTIONARY_ITEM_PARAM == param;
    }

    /** @return true for the node handle parameter of Set Tree Node Handle. */
    static boolean isHandleForSetTreeNodeHandle(short functionType, int param)
    {
        return SET_TREE_NODE_HANDLE == functionType && TREE_NODE_HANDLE_PARAM == param;
    }

    /** @return true for a text substitution structure. */
    static boolean isTextSubstitutionParam(short functionType, DataStructObject dso)
    {
        return isStruct(dso, DSOStruct.StructType.TXTSUBST);
    }

    /** @return true for a form interconnect reference. */
    static boolean isFIParam(DataStructObject dso)
    {
        return dso instanceof DSOERRef;
    }

    /** @return true for a data structure mapping. */
    static boolean isDataStructureParam(short functionType, DataStructObject dso)
    {
        return isStruct(dso, DSOStruct.StructType.DSMAPPING);
    }

    /** @return true for a characterization structure. */
    static boolean isCharacterizationParam(short functionType, DataStructObject dso)
    {
        return isStruct(dso, DSOStruct.StructType.GTCHARACTERIZATION);
    }

    /**
     * A null or non-struct object gives false.
     */
    private static boolean isStruct(DataStructObject dso, DSOStruct.StructType type)
    {
        return dso instanceof DSOStruct && type == ((DSOStruct) dso).getStructType();
    }

    /**
     * Returns null for anything that is not a literal, or when the literal refuses
     * getStructLiteral(). The callers' instanceof tests then give false.
     */
    private static Object structLiteral(DataStructObject dso)
    {
        if (!(dso instanceof DSOLiteralItem))
        {
            return null;
        }
        try
        {
            return ((DSOLiteralItem) dso).getStructLiteral();
        }
        catch (IllegalCallException e)
        {
            return null;
        }
    }
}
