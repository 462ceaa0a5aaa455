/*
 * A modal dialog that edits the model's list of language codes. Each time it opens, the text field
 * is filled again from the model, and blank codes are left out, so the base language never
 * appears. OK rebuilds the whole list from the typed text, with the base language first, the codes
 * upper-cased and duplicates dropped, then stores it in the model. Cancel only hides the dialog,
 * and the next opening shows the model's list again.
 */
package com.brivoza.runtime.generator;

import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Languages window: the language codes, besides the base language, that the objects are
 * generated in, separated by commas or blanks.
 */
public class Languages extends JDialog implements ActionListener
{
    /** The base language, always generated. */
    private static final String BASE_LANGUAGE = "  ";

    private final GeneratorModel mModel;
    /**
     * Sized for about 25 columns of text.
     */
    private final JTextField mCodes = new JTextField(25);

    /**
     * The Generator's frame is the owner. Because the dialog is modal, showing it blocks the
     * caller until OK or Cancel hides it.
     */
    public Languages(GeneratorModel model, Generator generator)
    {
        super(generator.getFrame(), "Languages", true);
        mModel = model;
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel("Language codes to generate besides the base language (e.g. F, G, S):"), BorderLayout.NORTH);
        panel.add(mCodes, BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        JButton ok = new JButton("OK");
        ok.setActionCommand("OK");
        ok.addActionListener(this);
        JButton cancel = new JButton("Cancel");
        cancel.setActionCommand("Cancel");
        cancel.addActionListener(this);
        buttons.add(ok);
        buttons.add(cancel);
        panel.add(buttons, BorderLayout.SOUTH);
        setContentPane(panel);
        setLocationRelativeTo(generator.getFrame());
    }

    /**
     * Overridden so that the field is refreshed from the model on every opening, which throws away
     * any edits left from a cancelled opening.
     */
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            StringBuffer codes = new StringBuffer();
            Vector languages = mModel.getLanguages();
            for (int i = 0; i < languages.size(); i++)
            {
                // The base language is all blanks, so trimming makes it empty and the check below
                // skips it.
                String code = ((String) languages.elementAt(i)).trim();
                if (code.length() > 0)
                {
                    // A separator goes only before the second and later codes. For example, the
                    // list "  ", "F", "G" shows as "F, G".
                    codes.append(codes.length() > 0 ? ", " : "").append(code);
                }
            }
            mCodes.setText(codes.toString());
        }
        super.setVisible(visible);
    }

    public void actionPerformed(ActionEvent event)
    {
        if ("OK".equals(event.getActionCommand()))
        {
            Vector languages = new Vector();
            // The base language is added first, so it is always element 0, even when the field is
            // empty.
            languages.addElement(BASE_LANGUAGE);
            // Commas and spaces both separate codes, and runs of them give no empty tokens. For
            // example, "f,, g" gives f and g.
            StringTokenizer tokens = new StringTokenizer(mCodes.getText(), ", ");
            while (tokens.hasMoreTokens())
            {
                // Codes are upper-cased before the duplicate check, so "f F" yields a single F. A
                // token never contains a space, so it can never equal the base language.
                String code = tokens.nextToken().toUpperCase();
                if (!languages.contains(code))
                {
                    languages.addElement(code);
                }
            }
            mModel.setLanguages(languages);
            // The count includes the base language, so "F, G" reports 3.
            Generator.setMessage(languages.size() + " language(s) to generate");
        }
        // Both OK and Cancel end here, which hides the dialog and releases the blocked caller.
        setVisible(false);
    }
}
