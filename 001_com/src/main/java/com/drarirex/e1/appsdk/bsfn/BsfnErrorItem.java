package com.drarirex.e1.appsdk.bsfn;

import java.io.Serializable;

/**
 * One error a business function reported: the member it concerns (or null for the whole call),
 * the data dictionary error code and the source that reported it.
 */
public class BsfnErrorItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String propertyName;

    private final String errorCode;

    private final String sourceFile;

    public BsfnErrorItem(String propertyName, String errorCode, String sourceFile)
    {
        this.propertyName = propertyName;
        this.errorCode = errorCode;
        this.sourceFile = sourceFile;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public String getSourceFile()
    {
        return sourceFile;
    }

    public String toString()
    {
        // Reads e.g. "4363 on Amount from pkg.Fn". With no member the " on" part is left out, and
        // a null source prints "null".
        return errorCode + (propertyName == null ? "" : " on " + propertyName) + " from " + sourceFile;
    }
}
