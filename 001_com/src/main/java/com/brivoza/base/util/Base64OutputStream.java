package com.brivoza.base.util;

import java.io.OutputStream;

/**
 * Writes the bytes written to it as Base64 text (commons-codec's encoding stream).
 */
public class Base64OutputStream extends org.apache.commons.codec.binary.Base64OutputStream {
    public Base64OutputStream(OutputStream out) {
        // true makes commons-codec encode the written bytes as Base64.
        super(out, true);
    }
}
