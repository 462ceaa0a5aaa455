package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * A push button.  An ampersand in its text marks its hot key: "&OK" is reached with O.
 */
public class VTButton extends VTComponent
{
    private static final long serialVersionUID = 1L;

    /** The kind of button: PushButton ... */
    private final String mDisplayType;

    public VTButton(ControlSpec spec, String displayType)
    {
        super(spec);
        mDisplayType = displayType;
    }

    /** @return the hot key of the button, or null if its text marks none. */
    public Character getHotkeyCharacter()
    {
        return hotkeyOf(getTitle());
    }

    /** @return the character after the first single ampersand of the text, or null. */
    static Character hotkeyOf(String text)
    {
        if (null != text)
        {
            // Stops one short of the end, since a trailing ampersand has no character after it.
            for (int i = 0; i < text.length() - 1; i++)
            {
                if ('&' == text.charAt(i))
                {
                    if ('&' != text.charAt(i + 1))
                    {
                        // Lowercased, so "&OK" and "&ok" both give 'o'.
                        return Character.valueOf(Character.toLowerCase(text.charAt(i + 1)));
                    }
                    // Skips the second ampersand of "&&", a literal ampersand: "A&&B&C" gives 'c'.
                    i++;
                }
            }
        }
        return null;
    }
}
