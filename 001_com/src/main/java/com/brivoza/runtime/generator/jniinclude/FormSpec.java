package com.brivoza.runtime.generator.jniinclude;

/**
 * The spec of a form or subform, as the form design specs hold it (the C structure of a form
 * record): its application, name, type, business view, size, style and number of controls.
 */
public class FormSpec
{
    public String szApplication;
    public String szForm;
    public String szText;
    public String szView;
    public String szOvrHelpText;
    public String mSubformDSName;
    public int nCount;
    public int nMode;
    public int nProcessType;
    public int idObject;
    public int idObjectPersistent;
    public int dwStyle;
    public int dwCGStyle;
    public int bStateFlags;
    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * Every field starts as null or zero; unlike ControlSpec, which starts visible, nothing here
     * is preset.
     */
    public FormSpec()
    {
    }
}
