package com.brivoza.runtime.generator.view;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field that turns what is typed or set into upper case, as object names are.
 */
public class UpperCaseField extends JTextField
{
    public UpperCaseField()
    {
        super();
    }

    /**
     * Typing and setText both pass through insertString, so both are upper-cased here. toUpperCase
     * follows the default locale, and a null text passes through unchanged.
     */
    protected Document createDefaultModel()
    {
        return new PlainDocument()
        {
            public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
            {
                super.insertString(offset, null == text ? null : text.toUpperCase(), attributes);
            }
        };
    }
}
