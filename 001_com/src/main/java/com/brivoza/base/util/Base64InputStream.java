package com.brivoza.base.util;

import java.io.InputStream;

/**
 * Reads the bytes of the Base64 text it is given (commons-codec's decoding stream).
 */
public class Base64InputStream extends org.apache.commons.codec.binary.Base64InputStream {
    public Base64InputStream(InputStream in) {
        // false makes commons-codec decode the Base64 text rather than encode.
        super(in, false);
    }
}
