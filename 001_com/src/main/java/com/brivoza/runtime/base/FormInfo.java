/*
 * Holds a form's author, generation date and environment, which are filled in through setters and
 * read back only through toString, since the class has no getters.
 */
package com.brivoza.runtime.base;

import java.io.Serializable;
import java.util.Date;

/**
 * Who generated a form, when, and for which environment.
 */
public class FormInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String mAuthor = null;
    private Date mDate = null;
    private String mEnv = null;

    public FormInfo()
    {
    }

    public void setAuthor(String author) { mAuthor = author; }
    public void setDate(Date date) { mDate = date; }
    public void setEnv(String env) { mEnv = env; }

    public String toString()
    {
        // Fields never set print as "null", because string concatenation turns null references
        // into that text.
        return "FormInfo[" + mAuthor + ", " + mDate + ", " + mEnv + "]";
    }
}
