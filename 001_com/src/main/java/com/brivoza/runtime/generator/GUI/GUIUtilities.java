package com.brivoza.runtime.generator.GUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Static helpers for the Generator's windows.
 */
public final class GUIUtilities
{
    private GUIUtilities()
    {
    }

    /**
     * Centers the window on the screen; a window larger than the screen is placed at its top left.
     */
    public static void centerOnScreen(Window window)
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        // For example, a screen 1920 wide and a window 800 wide give x = 560. A window 2000 wide
        // gives -40, which is clamped to 0.
        int x = Math.max(0, (screen.width - size.width) / 2);
        int y = Math.max(0, (screen.height - size.height) / 2);
        // The window's size must be set first; an unsized window is placed with its corner at the
        // center of the screen.
        window.setLocation(x, y);
    }
}
