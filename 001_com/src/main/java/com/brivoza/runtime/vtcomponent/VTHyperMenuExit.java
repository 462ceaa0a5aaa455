package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * An item of the menu of exits of a form (the hyper items): a tree of menus and exits.  An
 * ampersand in the text of an exit marks its accelerator.
 */
public class VTHyperMenuExit extends VTComponent
{
    private static final long serialVersionUID = 1L;

    /** Hyper item style bit: the item is the default find. */
    private static final int DEFAULT_FIND = 0x200;

    /** The hot keys of the exits the system defines, by action command. */
    private static final String[][] SYSTEM_HOT_KEYS =
    {
        { "Find", "i" }, { "Select", "s" }, { "Add", "a" }, { "Copy", "c" }, { "Delete", "d" },
        { "OK", "o" }, { "Cancel", "l" }, { "Close", "l" },
    };

    private VTHyperMenuExit mParent = null;
    private final List mChildren = new ArrayList();
    private Character mHotkey = null;
    private final int mMode;

    /** The root of a menu. */
    public VTHyperMenuExit()
    {
        super();
        // A root has no spec, so its mode is 0.
        mMode = 0;
    }

    /** The exit the hyper item describes, in the given form mode. */
    public VTHyperMenuExit(ControlSpec spec, int mode)
    {
        super(spec);
        mMode = mode;
        // Only bit 0x200 of the style makes the exit the default find.
        setDefaultFind(0 != (spec.dwStyle & DEFAULT_FIND));
    }

    /** Adds an item under this one. */
    public void insert(VTHyperMenuExit child)
    {
        // Sets the back link before adding, so getParent names the item it was last inserted
        // under.
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean containsChild(VTHyperMenuExit child)
    {
        return mChildren.contains(child);
    }

    public VTHyperMenuExit getParent()
    {
        return mParent;
    }

    public void setHotkeyCharecter(char hotkey)
    {
        mHotkey = Character.valueOf(hotkey);
    }

    /** @return the accelerator of the item, or null. */
    public Character getAccCharacter()
    {
        // A hot key set directly wins over an ampersand in the text: text "&Save" with hot key 'v'
        // gives 'v'.
        return null != mHotkey ? mHotkey : VTButton.hotkeyOf(getTitle());
    }

    /** Gives the exits the system defines their standard hot key, unless they have one. */
    public void processSysDefinedHotKeys()
    {
        // Leaves a hot key that is already set alone; items with no action command get none.
        if (null != mHotkey || null == getActionCommand())
        {
            return;
        }
        for (int i = 0; i < SYSTEM_HOT_KEYS.length; i++)
        {
            // Matched ignoring case, first match wins: "cancel" and "CLOSE" both get 'l'.
            if (SYSTEM_HOT_KEYS[i][0].equalsIgnoreCase(getActionCommand()))
            {
                mHotkey = Character.valueOf(SYSTEM_HOT_KEYS[i][1].charAt(0));
                return;
            }
        }
    }
}
