package com.brivoza.system.lib;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Kernel helpers: where jde.ini is, the default enterprise server timeout, the temporary file
 * folder, code pages and their Java encodings, and text forms of handles.
 */
public class JdeUtil {
    private static final String JDE_INI = "jde.ini";
    private static final String DEFAULT_CODE_PAGE = "1252";
    /**
     * 600000 ms is ten minutes, used when [JDENET] enterpriseServerTimeout is not set.
     */
    private static final int DEFAULT_TIMEOUT = 600000;

    /**
     * The jde.ini file: the first folder of java.library.path that holds it, else the folder named
     * by the default_path property, else the working directory; null when none holds it.
     */
    public static final String JDE_INI_FILE_LOCATION = findJdeIni();

    /** Windows (ASCII based) code pages and their EBCDIC counterparts. */
    private static final String[][] ASCII_EBCDIC = {
        {"1252", "37"}, {"1250", "870"}, {"1251", "1025"}, {"1253", "875"}, {"1254", "1026"},
        {"1255", "424"}, {"1256", "420"}, {"932", "939"}, {"936", "935"}, {"949", "933"}, {"950", "937"},
    };

    /** E1 language preference codes and the code page their text is kept in. */
    private static final Map<String, String> LANGUAGE_CODE_PAGES = new HashMap<String, String>();

    static {
        // Keys must be upper case, since getCodePage upper-cases the code before looking it up;
        // the blank key is the base language.
        String[][] pages = {
            {"", "1252"}, {"E", "1252"}, {"F", "1252"}, {"G", "1252"}, {"I", "1252"}, {"S", "1252"},
            {"D", "1252"}, {"P", "1252"}, {"W", "1252"}, {"N", "1252"}, {"DN", "1252"}, {"FI", "1252"},
            {"CS", "1250"}, {"HU", "1250"}, {"PO", "1250"}, {"RU", "1251"}, {"GR", "1253"}, {"TR", "1254"},
            {"AR", "1256"}, {"HE", "1255"}, {"J", "932"}, {"C", "936"}, {"T", "950"}, {"K", "949"},
        };
        for (String[] p : pages) {
            LANGUAGE_CODE_PAGES.put(p[0], p[1]);
        }
    }

    private JdeUtil() {
    }

    /**
     * Runs once, when the class loads, so a jde.ini placed later is not seen.
     */
    private static String findJdeIni() {
        String libraryPath = System.getProperty("java.library.path");
        if (libraryPath != null) {
            for (String dir : libraryPath.split(File.pathSeparator)) {
                // Empty path entries are skipped; otherwise new File("", "jde.ini") would be tried
                // ahead of default_path.
                if (dir.length() > 0 && new File(dir, JDE_INI).isFile()) {
                    return new File(dir, JDE_INI).getAbsolutePath();
                }
            }
        }
        String defaultPath = System.getProperty("default_path");
        if (defaultPath != null && defaultPath.trim().length() > 0 && new File(defaultPath.trim(), JDE_INI).isFile()) {
            return new File(defaultPath.trim(), JDE_INI).getAbsolutePath();
        }
        if (new File(JDE_INI).isFile()) {
            return new File(JDE_INI).getAbsolutePath();
        }
        return null;
    }

    /** The enterprise server timeout in milliseconds: [JDENET] enterpriseServerTimeout. */
    public static long getDefaultTimeout() {
        return JdeProperty.getProperty("JDENET", "enterpriseServerTimeout", DEFAULT_TIMEOUT);
    }

    /**
     * The folder for temporary files, ending with the file separator: [JDENET] tempFileDir, else
     * the Java temporary folder. The folder is made when missing.
     */
    public static String gettempFileDir() {
        // A blank setting counts as unset.
        String dir = JdeProperty.getProperty("JDENET", "tempFileDir", (String) null);
        if (dir == null || dir.trim().length() == 0) {
            dir = System.getProperty("java.io.tmpdir");
        }
        File f = new File(dir.trim());
        if (!f.exists()) {
            // Missing parent folders are made as well.
            f.mkdirs();
        }
        String path = f.getAbsolutePath();
        // "/tmp" becomes "/tmp/"; a path already ending with the separator is kept as it is.
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /** Whether Java web development is set up: [WEB DEVELOPMENT] WebDevelopment. */
    public static boolean getIsWebDevelopmentEnabled() {
        return JdeProperty.getProperty("WEB DEVELOPMENT", "WebDevelopment", false);
    }

    /** The code page that text goes to the enterprise server in by default. */
    public static String getCodePage() {
        return DEFAULT_CODE_PAGE;
    }

    /**
     * The code page of a language preference code (blank for the base language); a code page
     * number is returned as it is.
     */
    public static String getCodePage(String language) {
        // A null language gets the default code page, 1252.
        if (language == null) {
            return DEFAULT_CODE_PAGE;
        }
        String code = language.trim().toUpperCase();
        // isNumber is true for the empty string, so the length check keeps a blank code going to
        // the table as the base language.
        if (code.length() > 0 && isNumber(code)) {
            return code;
        }
        // "cs" finds "1250" after upper-casing; an unknown code falls back to 1252.
        String page = LANGUAGE_CODE_PAGES.get(code);
        return page == null ? DEFAULT_CODE_PAGE : page;
    }

    /** The Java encoding of a code page number, or Cp1252 when Java knows none for it. */
    public static String getEncoding(String codePage) {
        if (codePage != null) {
            String cp = codePage.trim();
            // Names are tried in order and the first that Java supports wins; "1252" gives
            // "Cp1252".
            String[] candidates = {"Cp" + cp, "MS" + cp, "x-IBM" + cp, "IBM" + cp, "Cp0" + cp, cp};
            for (String name : candidates) {
                try {
                    // isSupported throws IllegalCharsetNameException, an IllegalArgumentException,
                    // for a name with characters a charset name may not hold.
                    if (Charset.isSupported(name)) {
                        return name;
                    }
                } catch (IllegalArgumentException e) {
                    // not a legal charset name; try the next
                }
            }
        }
        // A null code page, or one with no supported name, gets Cp1252.
        return "Cp" + DEFAULT_CODE_PAGE;
    }

    /** Whether the code page is an EBCDIC one (its digit zero is byte 0xF0). */
    public static boolean isEBCDIC(String codePage) {
        try {
            // ASCII based pages put "0" at 0x30 and EBCDIC ones at 0xF0; a page Java does not know
            // falls back to Cp1252 and so reports false.
            byte[] zero = "0".getBytes(getEncoding(codePage));
            return zero.length == 1 && (zero[0] & 0xFF) == 0xF0;
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    /**
     * Only an exact match after trimming maps; any other page comes back unchanged and untrimmed.
     */
    public static String mapASCIItoEBCDICCodePage(String codePage) {
        String cp = codePage == null ? null : codePage.trim();
        for (String[] pair : ASCII_EBCDIC) {
            if (pair[0].equals(cp)) {
                return pair[1];
            }
        }
        return codePage;
    }

    /**
     * The reverse lookup over the same pairs, with the same pass-through for unknown pages.
     */
    public static String mapEBCDICtoASCIICodePage(String codePage) {
        String cp = codePage == null ? null : codePage.trim();
        for (String[] pair : ASCII_EBCDIC) {
            if (pair[1].equals(cp)) {
                return pair[0];
            }
        }
        return codePage;
    }

    /** True when the handle is missing or all its bytes are zero. */
    public static boolean isNull(byte[] handle) {
        // An empty array also counts as null, since no byte in it is non-zero.
        if (handle == null) {
            return true;
        }
        for (byte b : handle) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    /** The bytes as upper case hexadecimal digits, two a byte. */
    public static String makeHexString(byte[] data) {
        // A null array gives the text "null" rather than an exception.
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The masks undo sign extension: byte 0xFF is -1, and without & 0xF the high digit
            // would be wrong; forDigit yields lower case, hence the toUpperCase below.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString().toUpperCase();
    }

    /** The text form of an environment or user handle, as the enterprise server reads it back. */
    public static String handleToString(byte[] handle) {
        return makeHexString(handle);
    }

    /** Appends the value, filled with blanks on the right to the given width. */
    public static void padString(StringBuffer buffer, String value, int width) {
        // A null value is written as blanks only; a value longer than the width is appended whole,
        // not cut.
        String v = value == null ? "" : value;
        buffer.append(v);
        for (int i = v.length(); i < width; i++) {
            buffer.append(' ');
        }
    }

    /**
     * True for the empty string; callers check the length first.
     */
    private static boolean isNumber(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
