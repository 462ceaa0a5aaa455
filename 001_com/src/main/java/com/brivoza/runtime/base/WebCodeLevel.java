package com.brivoza.runtime.base;

import java.io.Serializable;

/**
 * The code level of the web client runtime classes.  The Generator sends one serialized to the web
 * server: the server reading it back proves both run the same classes, and the object is saved
 * with the generated objects.
 */
public class WebCodeLevel implements Serializable
{
    /**
     * A server whose class has another id fails to read the object with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** The code level of these runtime classes. */
    private static final String CODE_LEVEL = "5.2";

    private final String mCodeLevel = CODE_LEVEL;

    public WebCodeLevel()
    {
    }

    public String toString()
    {
        return "WebCodeLevel " + mCodeLevel;
    }
}
