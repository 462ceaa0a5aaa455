package com.brivoza.runtime.generator.jniinclude;

/**
 * The spec of a control of a form, as the form design specs hold it (the C structure of a control
 * record): its id, type, position, text, data dictionary item and flags.
 */
public class ControlSpec
{
    public int idObject;
    public int idControl;
    public int idStaticText;
    public int idAssocText;
    public int idEVDTType;
    public int nControlType;
    public int nDbGroup;
    public int nNbrJoinColumns;
    public int nSortSeqNo;
    public short nAutoBehavior;
    public char cSortOrder;
    public char bVisible = '\u0001';
    public char bDisabled;
    public char bReadOnly;
    public char isFDAText;
    public int dwStyle;
    public int dwCGStyle;
    public int dwFlags;
    public int dwMoreFlags;
    public int iHTMLGridRowCount;
    public int x;
    public int y;
    public int width;
    public int height;
    public String szText;
    public String szEnglishText;
    public String szDict;
    public String szTable;
    public String szView;
    public String szSubForm;
    public String szSubformApp;
    public String onValue;
    public String offValue;

    public ControlSpec()
    {
    }
}
