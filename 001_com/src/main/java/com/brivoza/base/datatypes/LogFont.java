package com.brivoza.base.datatypes;

/**
 * A font as a form control or report object shows it: height, width and weight, the italic,
 * underline and strike-out flags, character set, face name and the red, green and blue parts of
 * its colour (-1 where the default colour applies).
 */
public class LogFont {
    /**
     * The public fields are read and written directly; nothing checks them.
     */
    public int lfHeight;
    public int lfWidth;
    public int lfWeight;
    public int lfItalic;
    public int lfUnderline;
    public int lfStrikeOut;
    public int lfCharSet;
    public String lfFaceName = "";
    /**
     * -1 in a colour part means the default colour applies.
     */
    public int rColor = -1;
    public int gColor = -1;
    public int bColor = -1;
}
