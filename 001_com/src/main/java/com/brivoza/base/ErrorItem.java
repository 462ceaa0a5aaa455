package com.brivoza.base;

import java.io.Serializable;

/**
 * An error or warning to show a user: its level, number, data dictionary item, substitution text,
 * short (alpha) description and glossary text (and the templates they were made from), with the
 * source file and line that raised it.
 */
public class ErrorItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private int errorLevel;
    private int errorID;
    private String ddItem = "";
    private String subText = "";
    private String alphaDescription = "";
    private String glossaryText = "";
    private String alphaDescriptionTemplate = "";
    private String glossaryTextTemplate = "";
    private String szError = "";
    private String fileName = "";
    private int lineNumber;

    /**
     * Leaves every text empty and the level, number and line at 0.
     */
    public ErrorItem() {
    }

    /**
     * Null arguments are kept as null, not turned into empty text.
     */
    public ErrorItem(int errorLevel, int errorID, String ddItem, String subText, String alphaDescription, String glossaryText) {
        this.errorLevel = errorLevel;
        this.errorID = errorID;
        this.ddItem = ddItem;
        this.subText = subText;
        this.alphaDescription = alphaDescription;
        this.glossaryText = glossaryText;
        // The error key starts as the data dictionary item; setSZError can put the error number
        // there instead.
        this.szError = ddItem;
    }

    public int getErrorLevel() {
        return errorLevel;
    }

    public int getErrorID() {
        return errorID;
    }

    public String getDDItem() {
        return ddItem;
    }

    public String getSubText() {
        return subText;
    }

    public String getAlphaDescription() {
        return alphaDescription;
    }

    public String getGlossaryText() {
        return glossaryText;
    }

    public String getAlphaDescriptionTemplate() {
        return alphaDescriptionTemplate;
    }

    /**
     * Templates are kept apart from the filled-in texts, which this class never rebuilds from
     * them.
     */
    public void setAlphaDescriptionTemplate(String template) {
        this.alphaDescriptionTemplate = template;
    }

    public String getGlossaryTextTemplate() {
        return glossaryTextTemplate;
    }

    public void setGlossaryTextTemplate(String template) {
        this.glossaryTextTemplate = template;
    }

    /** The error key (number or data item) as text. */
    public String getSZError() {
        return szError;
    }

    public void setSZError(String szError) {
        this.szError = szError;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String toString() {
        // Shows the key and the short description, for example "ITEM: text".
        return szError + ": " + alphaDescription;
    }
}
