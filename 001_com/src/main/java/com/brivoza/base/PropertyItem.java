package com.brivoza.base;

import com.brivoza.system.net.JdeDataPacket;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A property the enterprise server set while it ran a business function, as the server sent it:
 * a packet of UTF-16LE text.
 */
public class PropertyItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String text;

    public PropertyItem(JdeDataPacket packet) {
        byte[] data = packet.getData();
        // Two bytes per character, low byte first; no data gives empty text.
        String t = data == null ? "" : new String(data, StandardCharsets.UTF_16LE);
        int nul = t.indexOf('\0');
        // Text after the first NUL character is dropped.
        this.text = nul >= 0 ? t.substring(0, nul) : t;
    }

    public String toString() {
        return text;
    }
}
