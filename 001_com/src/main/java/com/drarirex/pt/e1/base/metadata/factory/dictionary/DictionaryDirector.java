package com.drarirex.pt.e1.base.metadata.factory.dictionary;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * DictionaryDirector.java
 *
 */
public class DictionaryDirector
{
    /**
     * Number of optional attributes for the Data Dict element.
     */
    public static final int NUM_OF_OPTIONAL_ATTRIBUTES = 2;

    /**
     * Only the static methods are used, so no instances are made.
     */
    private DictionaryDirector()
    {
    }

    /**
     * Copies all the attributes from the old Data Dictionary Item to the new
     * Data Dictionary item.
     * 
     * @param aOldDict the old Data Dictionary.
     * @param aNewDict the new Data Dictionary.
     */
    public static void copy(IDDDict aOldDict, IDDictSetter aNewDict)
    {
        // copy all attributes.
        aNewDict.setCanHaveSecurity(aOldDict.canHaveSecurity());
        // The copy is one-to-one except for the override strings, which are cut to the fixed
        // lengths named in the comments below.
        aNewDict.setClass400(aOldDict.getClass400());
        aNewDict.setControlType(aOldDict.getControlType());
        aNewDict.setCurrency(aOldDict.isCurrency());
        aNewDict.setDecimals(new UnsignedShort(aOldDict.getDecimals()));

        // truncate default value to 40 characters
        aNewDict.setDefaultValue(new IDdOverrides.DefaultValue(verifyAndTruncateString(aOldDict.getDefaultValue(), 40)));

        aNewDict.setDictName(aOldDict.getDictName());
        aNewDict.setDispDecimals(new UnsignedShort(aOldDict.getDispDecimals()));

        // truncate display parm to 40 characters
        aNewDict.setDisplayParm(new IDdOverrides.DispParm(verifyAndTruncateString(aOldDict.getDisplayParm(), 40)));

        // truncate display rule to 6 characters
        aNewDict.setDisplayRule(new IDdOverrides.DispRule(verifyAndTruncateString(aOldDict.getDisplayRule(), 6)));

        // truncate display rule BF name to 32 characters
        aNewDict.setDisplayRuleBFName(new FunctionName(verifyAndTruncateString(aOldDict.getDisplayRuleBFName(), 32)));

        // truncate edit parm 1 to 40 characters
        aNewDict.setEditParm1(new IDdOverrides.EditParm(verifyAndTruncateString(aOldDict.getEditParm1(), 40)));

        // truncate edit parm 2 to 40 characters
        aNewDict.setEditParm2(new IDdOverrides.EditParm(verifyAndTruncateString(aOldDict.getEditParm2(), 40)));

        // truncate edit rule to 6 characters
        aNewDict.setEditRule(new IDdOverrides.EditRule(verifyAndTruncateString(aOldDict.getEditRule(), 6)));

        // truncate edit rule BF name to 32 characters
        aNewDict.setEditRuleBFName(new FunctionName(verifyAndTruncateString(aOldDict.getEditRuleBFName(), 32)));

        aNewDict.setErrorLevel(aOldDict.getErrorLevel());
        aNewDict.setGlossaryClass(aOldDict.getGlossaryClass());
        aNewDict.setJdeEVDT(aOldDict.getJdeEVDT());
        // Length is passed on unchanged and not checked against any of the truncation limits.
        aNewDict.setLength(aOldDict.getLength());

        // truncate descriptive name to 40 characters
        aNewDict.setLongname(new IDDictSetter.DDLongName(verifyAndTruncateString(aOldDict.getLongname(), 40)));

        aNewDict.setNextNumberIndex(new UnsignedShort(aOldDict.getNextNumberIndex()));
        // SystemCode enforces its own length limit, so an over-long source value throws here
        // instead of being cut.
        aNewDict.setNextNumberSystem(new SystemCode(aOldDict.getNextNumberSystem()));

        aNewDict.setSearchFormName(aOldDict.getSearchFormName());
        aNewDict.setSystemCode(new SystemCode(aOldDict.getSystemCode()));
        aNewDict.setType(aOldDict.getType());
        aNewDict.setUpperCase(aOldDict.isUpperCase());
        // Repeats what copyOptionalItems does, so a full copy already includes both optional
        // attributes.
        aNewDict.setAllowsBlank(aOldDict.allowsBlank());

    }

    /**
     * Checks the string and its length and returns a string of appropriate size
     * 
     * @param pOverride String to be tested
     * @param pSize int that specifies the appropriate length of the string
     * @return String of appropriate length
     */
    private static String verifyAndTruncateString(String pOverride, int pSize)
    {
        // A null input throws NullPointerException on the length check, so every source value
        // passed in must be non-null.
        String verifiedString = pOverride;

        // Only over-long text is changed; for example, a 45-character parm with a size of 40 keeps
        // its first 40 characters.
        if (verifiedString.length() > pSize)
        {
            verifiedString = verifiedString.substring(0, pSize);
        }

        return verifiedString;
    }// verifyAndTruncateString

    /**
     * Copies the optional attributes <ALLOWSBLANK> and <UPPERCASE> into the
     * Data Dictionary object
     * 
     * @param aOldDict the old Data Dictionary.
     * @param aNewDict the new Data Dictionary.
     */
    public static void copyOptionalItems(IDDDict aOldDict, IDDictSetter aNewDict)
    {
        // Copies only the two attributes counted by NUM_OF_OPTIONAL_ATTRIBUTES, for use when a
        // full copy is not made.
        aNewDict.setAllowsBlank(aOldDict.allowsBlank());
        aNewDict.setUpperCase(aOldDict.isUpperCase());
    }

}
