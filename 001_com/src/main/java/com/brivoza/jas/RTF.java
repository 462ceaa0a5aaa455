package com.brivoza.jas;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * Rich text (RTF) held in a media object's bytes: recognizing it and turning it into plain text.
 * The bytes are UTF-16LE text, as the web client stores text, or single-byte text.
 */
public class RTF {
    private static final String RTF_HEADER = "{\\rtf";

    private RTF() {
    }

    public static boolean isRTF(byte[] data) {
        // The whole buffer is decoded; leading whitespace before the header is allowed.
        return data != null && decode(data, 0, data.length).trim().startsWith(RTF_HEADER);
    }

    /**
     * The plain text of the rich text in the bytes.
     *
     * @param language the language of the text; the conversion does not depend on it
     */
    public static String toPlainText(byte[] data, int offset, int length, String language) {
        String rtf = decode(data, offset, length);
        // Text after the first NUL character is not parsed.
        int nul = rtf.indexOf(0);
        if (nul >= 0) {
            rtf = rtf.substring(0, nul);
        }
        try {
            RTFEditorKit kit = new RTFEditorKit();
            DefaultStyledDocument doc = new DefaultStyledDocument();
            kit.read(new StringReader(rtf), doc, 0);
            return doc.getText(0, doc.getLength());
        } catch (Exception e) {
            // When the rich text cannot be parsed, the decoded text is returned as it is, not an
            // error.
            return rtf;
        }
    }

    private static String decode(byte[] data, int offset, int length) {
        // UTF-16LE is assumed when the first byte is nonzero and the second is zero, as with an
        // ASCII character such as '{' (0x7B 0x00). Otherwise ISO-8859-1 is used, which maps every
        // byte to one character and so never fails.
        boolean utf16 = length >= 2 && data[offset] != 0 && data[offset + 1] == 0;
        return new String(data, offset, length, utf16 ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1);
    }
}
