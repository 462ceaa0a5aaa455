/*
 * Builds a DDInfo for one data dictionary item by reading the item's dictionary record with its
 * control texts and copying its type, sizes, style flags, edit and display rules, default, search
 * form, next-number settings and texts into it. Records are cached by trimmed item name in a
 * concurrent map, so repeat requests reuse the record read first.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.engine.DDGenEngine;
import com.brivoza.runtime.generator.engine.IDDDictImpl;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds the DDInfo of data dictionary items from the data dictionary tables (F9200, F9202, F9203,
 * F9207, F9210).
 */
public class DDGenEngineMD extends DDGenEngine
{
    /** Style bits of a DDInfo. */
    private static final int STYLE_UPPER_CASE = 0x01;
    private static final int STYLE_ALLOW_BLANK = 0x02;
    private static final int STYLE_SECURITY = 0x04;

    /** The dictionary records read so far, with their control texts, by item name. */
    private final Map mDicts = new ConcurrentHashMap();

    public DDGenEngineMD()
    {
    }

    protected DDInfo buildDDInfo(Generator gen, GeneratorModel model, String objectName, String language)
        throws JavaGenException
    {
        // Trimmed once so the cache key, alias and dictionary name all share one form.
        String name = objectName.trim();
        IDDDict dict = getDDDictWithControlText(gen, name);
        DDInfo info = new DDInfo();
        info.setAlias(name);
        info.setDDict(name);
        info.setType(dict.getEVDT());
        info.setLength(dict.getLength());
        info.setDecimals(dict.getDecimals());
        info.setDispDecimals(dict.getDispDecimals());
        info.setCurrency(dict.isCurrency() ? 1 : 0);
        // Style is the OR of the set flags: an upper-case item that allows blanks gets 0x01 | 0x02
        // = 3, and an item with all three flags gets 7.
        int style = 0;
        if (dict.isUpperCase())
        {
            style |= STYLE_UPPER_CASE;
        }
        if (dict.allowsBlank())
        {
            style |= STYLE_ALLOW_BLANK;
        }
        if (dict.canHaveSecurity())
        {
            style |= STYLE_SECURITY;
        }
        info.setStyle(style);
        // The local trim turns a null value into an empty string, so these setters never get null.
        info.setAS400EditRule(trim(dict.getEditRule()));
        info.setAS400EditParm1(trim(dict.getEditParm1()));
        info.setAS400EditParm2(trim(dict.getEditParm2()));
        info.setAS400DisplayRule(trim(dict.getDisplayRule()));
        info.setAS400DisplayParm(trim(dict.getDisplayParm()));
        info.setDfltValue(cleanDefaultValue(dict.getDefaultValue(), dict.getEVDT(), name));
        // The search form name is not a String, so it goes through toString before trimming; a
        // null name becomes empty.
        info.setSearchFormName(null == dict.getSearchFormName() ? "" : dict.getSearchFormName().toString().trim());
        info.setNextNumberSystem(trim(dict.getNextNumberSystem()));
        info.setNextNumberIndex(dict.getNextNumberIndex());
        info.setLongName(trim(dict.getLongname()));
        info.setDesc(dict.getDescription(language));

        // The rule helpers run only after all plain fields are set and receive trimmed business
        // function names, which are empty when a name is absent.
        setEditRuleInfo(info, gen, model, trim(dict.getEditRuleBFName()));
        setDisplayRuleInfo(info, gen, model, trim(dict.getDisplayRuleBFName()));
        setNextNumberSystemInfo(gen, model, trim(dict.getNextNumberSystem()));
        return info;
    }

    protected IDDDict fetchDDDict(JDBDatabaseAccess access, String item) throws JavaGenException
    {
        String name = item.trim();
        IDDDict dict = (IDDDict) mDicts.get(name);
        if (null == dict)
        {
            // A miss reads the record through the given access and stores it, so the map holds
            // only IDDDictImpl objects.
            dict = new IDDDictImpl(access, name);
            mDicts.put(name, dict);
        }
        return dict;
    }

    protected IDDDict fetchDDDictWithControlText(JDBDatabaseAccess access, String item) throws JavaGenException
    {
        IDDDictImpl dict = (IDDDictImpl) fetchDDDict(access, item);
        // Control texts are loaded into the cached object itself, so later fetchDDDict calls for
        // this name return a record that has them too.
        dict.loadControlTexts(access);
        return dict;
    }

    private static String trim(String value)
    {
        return null == value ? "" : value.trim();
    }
}
