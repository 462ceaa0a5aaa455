package com.brivoza.jas;

import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;

/**
 * The web server's settings (jas.ini). They are the ones JdeProperty reads; this name is kept for
 * the web server's callers.
 */
public class JASProperty extends JdeProperty {
    /**
     * Reads the named settings file; a read failure is thrown to the caller.
     */
    protected JASProperty(String filename) throws IOException {
        super(filename);
    }
}
