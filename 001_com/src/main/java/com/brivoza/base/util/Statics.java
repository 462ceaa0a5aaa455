package com.brivoza.base.util;

import com.brivoza.base.Color;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class Statics {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(Statics.class.getName());

    /**
     * Logging component id used for all messages of this class
     */
    private static final int UTILITIES = 22;

    ///////////////////////////////////////////////////////////
    // CONSTANTS
    ///////////////////////////////////////////////////////////

    /**
     * Defines if logging should be written
     */
    final public static boolean writeLog = true;

    /**
     * Used for date validation
     */
    final static int days_per_month[] = {
        31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
    };

    public final static String stateInfoStrBar = " | ";
    /**
     * Line separator of the system followed by an indentation
     */
    public final static String gotoNewLine = System.getProperty("line.separator") + "  ";
    /**
     * An array of asterisks for reuse purposes
     */
    private final static String[] ASTERISKS = {
        "",
        "*",
        "**",
        "***",
        "****",
        "*****",
        "******",
        "*******",
        "********",
        "*********",
        "**********",
        "***********",
        "************",
        "*************",
        "**************",
        "***************",
        "****************",
        "*****************",
        "******************",
        "*******************",
        "********************"};

    ///////////////////////////////////////////////////////////
    // SERIALIZATION
    ///////////////////////////////////////////////////////////
    /**
     * Converts an object to a byte array
     * @param obj the object to convert
     * @param doCompression if true the stream is compressed with GZIP
     * @return a byte[] containing a copy of the object content;
     */
    public final static byte[]
            obj2binary(Object obj, boolean doCompression) {

        if (obj == null) {
            return null;
        }
        if (!(obj instanceof Serializable)) {
            sE1Logger.severe(UTILITIES, "obj2binary failed: object is not serializable!",
                    null, null, null);
            return null;
        }

        ByteArrayOutputStream arrayOfBytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = null;
            if (doCompression) {
                arrayOfBytes.write((byte)4);
                GZIPOutputStream zippedOut = new GZIPOutputStream(arrayOfBytes);
                out = new ObjectOutputStream(zippedOut);
                out.writeObject(obj);
                out.close();
                return arrayOfBytes.toByteArray();
            }
            arrayOfBytes.write((byte)0);
            out = new ObjectOutputStream(arrayOfBytes);
            out.writeObject(obj);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // a write that failed part way gives null, as an object that is not serializable does
            return null;
        }
        return arrayOfBytes.toByteArray();
    }

    public static final Object binary2obj(byte[] b) {

        if (b == null) {
            sE1Logger.severe(UTILITIES, "binary2obj failed: the binary array is null",
                    null, null, null);
            return null;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(b);
        try {
            ObjectInputStream mBais = null;
            int type = bais.read();
            switch (type) {
                case 0:
                    mBais = new ObjectInputStream(bais);
                    return mBais.readObject();
                case 4:
                    GZIPInputStream zipArray = new GZIPInputStream(bais);
                    mBais = new ObjectInputStream(zipArray);
                    return mBais.readObject();
                default:
                    sE1Logger.severe(UTILITIES, "ERROR: binary2obj -> invalid raw data type " +
                            type, null, null, null);
            }
        } catch (Exception e) {
            sE1Logger.warn(UTILITIES, "binary2Object failed desaerializing a byte array", null, null, e);
        }
        return null;
    }

    public static final byte[] ser2B64(Serializable obj) {
        if (obj == null) {
            return null;
        }
        try {
            ByteArrayOutputStream arrayOfBytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(new Base64OutputStream(arrayOfBytes));
            out.writeObject(obj);
            out.close();
            return arrayOfBytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Object deserB64(byte[] b64) {
        if (b64 == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(b64)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    ///////////////////////////////////////////////////////////
    // UTILITY
    ///////////////////////////////////////////////////////////
    /**
     * Prints out a debug message if the logging mode is activated
     * @param s the string to print
     */
    public final static void print(String s) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(UTILITIES, s, null, null, null);
        }
    }

    /**
     * Allows to compare null values without throwing an NPE exception
     * @param s1 first object to compare
     * @param s2 second object to compare
     * @return true if the two objects are equal
     */
    public static boolean cmp(Object s1, Object s2) {

        if (s1 == null) {
            return (s2 == null);   // if s1 null, then s2 == s1
        }
        // if s1 != null, and s2 == null, equals will return false

        return (s1.equals(s2));
    }

    public static void obj2file(Object obj, String filename) {
        try {
            ObjectOutputStream objectoutputstream = new ObjectOutputStream(new FileOutputStream(filename));
            objectoutputstream.writeObject(obj);
            objectoutputstream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object file2obj(String filename) {
        try {
            ObjectInputStream objectinputstream = new ObjectInputStream(new FileInputStream(filename));
            return objectinputstream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Replace an occurrence in a string by another one
     * @param source the string on which to perform the replacement
     * @param from the pattern to replace
     * @param to the string with which to replace a pattern
     * @return the modified string
     */
    public static String replace(String source, String from, String to) {

        if (source == null) {
            return null;
        }
        if (to == null) {
            to = "";
        }
        if (from == null) {
            return source;
        }

        int flen = from.length();
        if (flen == 0) {
            return source;
        }

        StringBuffer buf = null; // only create if necessary

        int idx = 0;
        int start = 0;
        while ((idx = source.indexOf(from, start)) > -1) {

            if (buf == null) // only create if necessary
            {
                buf = new StringBuffer(source.length());
            }
            buf.append(source.substring(start, idx)).append(to);
            start = idx + flen;
        }

        if (buf != null) {
            buf.append(source.substring(start));
            return buf.toString();
        } else {
            return source;
        }
    }

    public static String getCallingMethod() {
        CharArrayWriter wr = new CharArrayWriter();

        new Throwable().printStackTrace(new PrintWriter(wr));

        String traceMsg = "";
        BufferedReader rd = new BufferedReader(new CharArrayReader(wr.toCharArray()));
        try {
            rd.readLine();
            rd.readLine();
            rd.readLine();
            traceMsg = rd.readLine().substring(4);

            int i = traceMsg.indexOf("brivoza");
            if (i != -1) {
                traceMsg = traceMsg.substring(i + 10);
            }

        } catch (IOException ex) {
            sE1Logger.severe(UTILITIES, "Statics.getCallingMethod", null, null, ex);
            traceMsg = "[Can't resolve caller]";
        }

        return traceMsg;
    }

    public static void debugVector(String name, Vector v) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(UTILITIES, "DEBUGGING VECTOR : " + name, null, null, null);
            if (v == null) {
                sE1Logger.debug(UTILITIES, "Vector is null!", null, null, null);
            } else {
                sE1Logger.debug(UTILITIES, "ELEMENTS: " + v.size(), null, null, null);
                for (int idx = 0; idx < v.size(); idx++) {
                    Object val = v.elementAt(idx);
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("VALUE -> '");
                    sb.append(val);
                    sb.append("'  Class:");
                    sb.append((val == null) ? "" : val.getClass().toString());
                    sE1Logger.debug(UTILITIES, sb.toString(), null, null, null);
                }
            }
            sE1Logger.debug(UTILITIES, "END OF DEBUG", null, null, null);
        }
    }

    public static void debugHashtable(String name, Hashtable t) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(UTILITIES, "DEBUGGING HASHTABLE : " + name, null, null, null);
            if (t == null) {
                sE1Logger.debug(UTILITIES, "Hashtable is null!", null, null, null);
            } else {
                sE1Logger.debug(UTILITIES, "SIZE: " + t.size(), null, null, null);
                Enumeration keys = t.keys();
                Enumeration values = t.elements();
                while (keys.hasMoreElements()) {
                    Object key = keys.nextElement();
                    Object val = values.nextElement();
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("KEY->");
                    sb.append(key);
                    sb.append(" VALUE->'");
                    sb.append(val);
                    sb.append("'");
                    sE1Logger.debug(UTILITIES, sb.toString(), null, null, null);
                    if (key != null) {
                        sE1Logger.debug(UTILITIES, "keyClass:" + key.getClass().toString(), null, null, null);
                    }
                    if (val != null) {
                        sE1Logger.debug(UTILITIES, "valClass:" + val.getClass().toString(), null, null, null);
                    }
                }
            }
            sE1Logger.debug(UTILITIES, "END OF DEBUG", null, null, null);
        }
    }

    /**
     * Logs the values of all public fields of the given object
     */
    public static void debugByReflection(String name, Object o) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(UTILITIES, "DEBUGGING OBJECT : " + name, null, null, null);
            if (o == null) {
                sE1Logger.debug(UTILITIES, "Object is null!", null, null, null);
            } else {
                Field fields[] = o.getClass().getFields();
                for (int i = 0; i < fields.length; i++) {
                    try {
                        sE1Logger.debug(UTILITIES, fields[i].getName() + ":" + fields[i].get(o), null, null, null);
                    } catch (Exception e) {
                        sE1Logger.severe(UTILITIES, "debugByReflection", null, null, e);
                    }
                }
            }
            sE1Logger.debug(UTILITIES, "END OF DEBUG", null, null, null);
        }
    }

    /**
     * This method is to remove everything after the first occurrence of a NULL char in a String
     */
    public static String truncateNullTerminatedString(String s) {
        int pos = s.indexOf(0);
        if (pos == -1) {
            return s;
        }
        return s.substring(0, pos);
    }

    public static void codeCommonObjectArray(ObjectOutputStream out, Object[] objArray)
            throws java.io.IOException {
        out.flush();
        DataOutputStream dos = new DataOutputStream(out);
        Object avlbd = null;
        int nullArrayLength = -1;
        if (objArray == null) {
            dos.writeInt(nullArrayLength);
            return;
        }
        int numElem = objArray.length;
        int elemIdx = 0;

        byte[] isElemAvlb = new byte[numElem / (byte)8 + (((numElem % (byte)8 == 0) ? 0 : 1))];
        int avlbMaskI = 0;
        byte avlbMaskJ = 0;
        while (elemIdx < numElem) {
            if (avlbd == null) {
                avlbd = objArray[elemIdx];
            }
            if (objArray[elemIdx++] != null) {
                isElemAvlb[avlbMaskI] |= (1 << avlbMaskJ);
            }
            if (avlbMaskJ == (byte)7) {
                avlbMaskI++;
                avlbMaskJ = (byte)0;
            } else {
                avlbMaskJ++;
            }
        }
        dos.writeInt(numElem);
        dos.write(isElemAvlb, 0, isElemAvlb.length);
        dos.writeUTF(objArray.getClass().getName());
        int i;
        if (avlbd instanceof Boolean) { //---------------------------------- Boolean
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeBoolean(((Boolean)objArray[i]).booleanValue());
                }
            }
        } else if (avlbd instanceof Byte) { //-------------------------------------- Byte
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeByte(((Byte)objArray[i]).byteValue());
                }
            }
        } else if (avlbd instanceof Character) { //--------------------------------- Character
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeChar(((Character)objArray[i]).charValue());
                }
            }
        } else if (avlbd instanceof String) { //------------------------------------ String
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeUTF((String)objArray[i]);
                }
            }
        } else if (avlbd instanceof Double) { //--------------------------------- Double
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeDouble(((Double)objArray[i]).doubleValue());
                }
            }
        } else if (avlbd instanceof Float) { //--------------------------------- Float
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeFloat(((Float)objArray[i]).floatValue());
                }
            }
        } else if (avlbd instanceof Integer) { //--------------------------------- Integer
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeInt(((Integer)objArray[i]).intValue());
                }
            }
        } else if (avlbd instanceof Long) { //--------------------------------- Long
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeLong(((Long)objArray[i]).longValue());
                }
            }
        } else if (avlbd instanceof Short) { //--------------------------------- Short
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    dos.writeShort(((Short)objArray[i]).shortValue());
                }
            }
        } else { //------------------------------------------------------------- serializable
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(UTILITIES, "Unknown object type : " + avlbd, null, null, null);
            }
            for (i = 0; i < numElem; i++) {
                if (objArray[i] != null) {
                    out.writeObject(objArray[i]);
                }
            }
        }
        dos.flush();
    }

    public static Object[] decodeCommonObjectarray(InputStream obj) {
        return new Object[0];
    }

    /**
     * Converts a color to an HTML hex string
     * @param color the color to convert
     * @return the HTML color string, or null if the color is null
     */
    public static String convertColorToHexString(Color color) {
        if (color != null) {
            return convertColorToHexString(color.getRed(), color.getGreen(), color.getBlue());
        }
        return null;
    }

    /**
     * Converts a color in RGB format to an HTML hex string (e.g. #FFFFFF)
     * @param r red component
     * @param g green component
     * @param b blue component
     * @return the HTML color string
     */
    public static String convertColorToHexString(int r, int g, int b) {
        StringBuffer buf = new StringBuffer(10);
        buf.append("#");
        String hexString = Integer.toHexString(r);
        if (hexString.length() == 1) {
            buf.append("0");
        }
        buf.append(hexString);

        String hexString2 = Integer.toHexString(g);
        if (hexString2.length() == 1) {
            buf.append("0");
        }
        buf.append(hexString2);

        String hexString3 = Integer.toHexString(b);
        if (hexString3.length() == 1) {
            buf.append("0");
        }
        buf.append(hexString3);

        return buf.toString();
    }

    /**
     * Returns a copy of the argument string without all trailing blanks.  Leading blanks, and blanks in
     * the middle are kept;  this means that 'abc oo d' will return unchanged, but ' a b   ' will return ' a b'.
     * <br>
     * The only exception to the stripping of trailing blanks:
     * if all of the input is blank, then we return one space.
     * <br>
     * If the argument is null, return null.
     */
    public static String stripTrailingBlanks(String arg) {

        if (null != arg) {
            int LastNonBlank = arg.length() - 1;
            int origLast = LastNonBlank;

            while ((LastNonBlank > 0) && (arg.charAt(LastNonBlank) == ' ')) {
                LastNonBlank--;
            }

            if (origLast == LastNonBlank) {
                return arg;
            }

            // if there were no non blanks  then we return one space ' '
            if ((LastNonBlank == 0) && (arg.charAt(0) == ' ')) {
                return " ";
            } else { // we have at least one non blank
                return arg.substring(0, LastNonBlank + 1);
            }
        }
        return null;
    }

    /**
     * Strips trailing blanks like stripTrailingBlanks, but returns an empty string
     * instead of a single space when the input consists of blanks only.
     */
    public static String stripAllTrailingBlanks(String arg) {

        String theString = Statics.stripTrailingBlanks(arg);
        if ((null != theString) && " ".equals(theString)) {
            theString = "";
        }

        return theString;
    }


    /**
     * Returns a copy of the argument string with each sequence of consecutive blanks replaced by a single blank.
     * This means that 'abc oo d' will return unchanged, but ' a b   ' will return ' a b '.
     */

    public static String trimPooledSpaces(String src) {
        int strlen = 0;
        int idx = 0;
        String result = null;
        if (null == src) {
            return null;
        }
        strlen = src.length();
        StringBuffer strbuf = new StringBuffer(strlen);
        while (idx < strlen) {
            while ((idx < strlen) && (src.charAt(idx) != ' ')) {
                strbuf.append(src.charAt(idx));
                idx++;
            }
            if (idx < strlen) {
                idx++;   // allow one blank

                // skip to the next non-blank character
                while ((idx < strlen) && (src.charAt(idx) == ' ')) {
                    idx++;
                }

                // copy the one blank in place of the sequence of blanks.
                strbuf.append(' ');
            }
        }
        result = strbuf.toString();
        return result;
    }

    /**
     * Take a string and returns a SqlDate object.  The input string has a pivot used
     * to determinine 20th or 21st century dates.  Two digit years after the pivot are considered
     * 20th century, the others 21st century.
     */
    public static SqlDate string2Date(String str, String delimiter, String dateOrder, int default20cent) {
        return string2Date(str, delimiter, dateOrder, default20cent, 0, 0, 0);
    }

    /**
     * See string2Date(String str, String delimiter, String dateOrder, int default20cent);
     * the given time of day is set on the resulting date.
     */
    public static SqlDate string2Date(String str,
                                      String delimiter,
                                      String dateOrder,
                                      int default20cent,
                                      int hour,
                                      int minute,
                                      int second) {

        int year,
                month,
                day;
        year = month = day = 0;

        // return null for a null string
        if (null == str || null == delimiter || null == dateOrder) {
            return null;
        }

        // break up the string
        String[] tokens = new String[3];
        StringTokenizer stk = new StringTokenizer(str, delimiter, false);

        int numTokens = stk.countTokens();
        if (numTokens != 3) {
            if (numTokens == 1) {
                // a date without delimiters: either prefixed by 'U' or packed in 6 or 8 digits
                boolean ok = false;
                int dtLen = str.length();
                if (str.charAt(0) == 'U') {
                    if (dtLen == 9) {
                        try {
                            year = Integer.parseInt(str.substring(1, 5));
                            month = Integer.parseInt(str.substring(5, 7));
                            day = Integer.parseInt(str.substring(7));
                            ok = true;
                        } catch (Exception e) {
                            return null;
                        }
                    } else if (dtLen == 17) {
                        try {
                            year = Integer.parseInt(str.substring(3, 7));
                            month = Integer.parseInt(str.substring(7, 9));
                            day = Integer.parseInt(str.substring(9, 11));
                            ok = true;
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }
                if (dtLen == 6 || dtLen == 8) {
                    try {
                        int posx = 0;
                        for (int i = 0; i < dateOrder.length() && i < 3; i++) {
                            if (dateOrder.charAt(i) == 'M') {
                                month = Integer.parseInt(str.substring(posx, posx + 2));
                                posx = posx + 2;
                            } else if (dateOrder.charAt(i) == 'D') {
                                day = Integer.parseInt(str.substring(posx, posx + 2));
                                posx = posx + 2;
                            } else if (dateOrder.charAt(i) == 'Y') {
                                if (dtLen == 8) {
                                    year = Integer.parseInt(str.substring(posx, posx + 4));
                                    posx += 4;
                                } else {
                                    year = Integer.parseInt(str.substring(posx, posx + 2));
                                    posx += 2;
                                }
                            } else if (dateOrder.charAt(i) == 'E') {
                                if (dtLen == 6) {
                                    year = Integer.parseInt(str.substring(posx, posx + 2));
                                    posx += 2;
                                } else {
                                    year = Integer.parseInt(str.substring(posx, posx + 4));
                                    posx += 4;
                                }
                            }
                        }
                        ok = true;
                    } catch (Exception e) {
                        return null;
                    }
                }

                if (!ok) {
                    return null;
                }
            } else {
                return null;
            }

        } else {


            tokens[0] = stk.nextToken();
            tokens[1] = stk.nextToken();
            tokens[2] = stk.nextToken();

            try {

                // get the numbers in the right order
                for (int i = 0; i < dateOrder.length() && i < 3; i++) {
                    if (dateOrder.charAt(i) == 'M') {
                        month = Integer.parseInt(tokens[i]);
                    } else if (dateOrder.charAt(i) == 'D') {
                        day = Integer.parseInt(tokens[i]);
                    } else if ((dateOrder.charAt(i) == 'Y') || // 'Y' and 'E' both denote the year
                            (dateOrder.charAt(i) == 'E')) {
                        year = Integer.parseInt(tokens[i]);
                    }
                }
            } catch (Exception e) {
                return null;  // last ditch "won't parse", we return null
            }


        }
        // quick test on reasonable month (required below)
        if (!((month >= 1) && (month <= 12))) {
            return null;
        }
        // quick test on reasonable day
        if (!((day >= 1) && (day <= numberOfDays(year, month)))) {
            return null;
        }


        // do the 20th/21st century thing, but only if year less than 1000.
        if (year < 1000) {
            if (year <= default20cent) {
                year += 2000;
            } else {
                year += 1900;
            }
        }

        // the year has to be within 1753..2899
        if (year < 1753 || year > 2899) {
            return null;
        }

        SqlDate date = new SqlDate(year, month, day, hour, minute, second);

        return date;
    }

    /**
     * Number of days in a month, taking into account leap year
     */
    public static int numberOfDays(int year, int month) {

        int days;

        if (month == 2) {
            // leap year
            if ((((year % 4) == 0) && ((year % 100) != 0)) || ((year % 400) == 0)) {
                days = 29;
            } else {
                days = 28;
            }
        } else {
            days = days_per_month[month - 1];
        }
        return days;

    }

    public static boolean isNullOrBlank(Object obj) {

        return (obj == null || obj.toString().trim().length() == 0);
    }

    /**
     * Returns true if the blob holds non-blank data, false if it is null or blank.
     */
    public static boolean isBlobEmpty(byte blobLoc[]) {
        boolean isBlobValid = true;

        if (blobLoc != null) {
            // if length of the trimmed data is zero it is an empty blob else a valid Blob.
            String blobData = new String(blobLoc);
            if (blobData.trim().length() < 1) {
                isBlobValid = false;    //return false if the value is blank
            }

        } else {
            isBlobValid = false;        //return false if the value is null

        }

        return isBlobValid;
    }

    public static String TrimEscapeChar(String inputStr, char escapeChar) {
        if (inputStr == null) {
            return inputStr;
        }

        boolean shouldRemove = false;
        StringBuffer result = new StringBuffer(inputStr.length());
        for (int i = 0; i < inputStr.length(); i++) {
            char currChar = inputStr.charAt(i);
            if ((currChar == escapeChar) && !shouldRemove) {
                shouldRemove = true;
            } else {
                result.append(currChar);
                shouldRemove = false;
            }
        }
        return result.toString();
    }

    /**
     * Returns a copy of <code>str</code> in which each "\r\n" pair and each "\n\0" pair
     * is replaced by a single '\n'.  A string consisting only of one '\0' yields an empty string.
     * A carriage return that is not followed by a newline is kept.
     */
    public static String stripAllCarriageReturns(String str) {

        StringBuffer sb = new StringBuffer(str.length());
        if (str.length() == 1 && str.charAt(0) == '\0') {
            sb.append("");
        } else {
            int l = str.length();
            for (int i = 0; i < l; i++) {
                char currChar = str.charAt(i);
                if ((currChar == '\n') && (i + 1 < l) && (str.charAt(i + 1) == '\0')) {
                    sb.append('\n');
                    i++;
                } else if ((currChar == '\r') && (i + 1 < l) && (str.charAt(i + 1) == '\n')) {
                    sb.append('\n');
                    i++;
                } else {
                    sb.append(currChar);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Escape strings for using it in JS alerts
     */
    public static String escapeForAlert(String inputStr) {
        if (inputStr == null) {
            return null;
        }

        int len = inputStr.length();
        if (len == 0) {
            return inputStr;
        }

        // to allocate the result buffer
        StringBuffer result = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            char currChar = inputStr.charAt(i);
            if (currChar == '\'' || currChar == '"') // escape ' or "
            {
                result.append("\\\'");
            } else if (currChar == '(') {
                result.append("\\(");
            } else if (currChar == ')') {
                result.append("\\)");
            } else {
                result.append(currChar);
            }
        }

        // escape \r \n
        String finalResult = new String(result);
        return replace(replace(finalResult, "\r", "\\r"), "\n", "\\n");
    }

    /**
     * Retrieves the host of the running JVM
     * @return host name
     */
    public static String getJOBN() {
        String host = "";
        try {
            host = InetAddress.getLocalHost().getHostName();
            if (host != null && host.length() > 10) {
                host = host.substring(0, 10).toUpperCase();
            }
        } catch (UnknownHostException uhe) {
            //do nothing. default (empty) will be returned
        }
        return host;
    }

    public static String getAsterisk(int n) {
        if (n < ASTERISKS.length) {
            return ASTERISKS[n];
        } else {
            StringBuffer ast = new StringBuffer(n);
            for (int index = 0; index < n; index++) {
                ast.append("*");
            }
            return ast.toString();
        }
    }

    /**
     * Default constructor
     */
    public Statics() {
    }

    /**
     * Joins the elements of the vector, separated by stateInfoStrBar
     * @param inputs
     * @return represantion
     */
    public static String toBarredString(Vector inputs) {
        String returnStr = null;

        if (null != inputs && inputs.size() > 0) {
            StringBuffer retString = new StringBuffer(20 * inputs.size());
            Iterator eachInput = inputs.iterator();
            retString.append(String.valueOf(eachInput.next()));
            while (eachInput.hasNext()) {
                retString.append(stateInfoStrBar);
                retString.append(String.valueOf(eachInput.next()));
            }
            returnStr = retString.toString();
        }
        return returnStr;
    }

    /** 
     * Joins the elements of the array, separated by stateInfoStrBar
     * @param inputs  - the  array object to be the string
     * @return string - the input details are formatted with split bar in barredformated string.
     */
    public static String toBarredString(Object[] inputs) {
        String returnStr = null;

        if (null != inputs && inputs.length > 0) {
            StringBuffer retString = new StringBuffer(20 * inputs.length);
            // result looks like: [A] | [B] | [C]
            retString.append(String.valueOf(inputs[0]));

            for (int i = 1; i < inputs.length; i++) {
                retString.append(stateInfoStrBar);
                retString.append(String.valueOf(inputs[i]));
            }
            returnStr = retString.toString();
        }
        return returnStr;
    }

    /**
     * Joins the elements of the list, separated by stateInfoStrBar
     * @param inputs
     * @return represantion
     */
    public static String toBarredString(List inputs) {
        String returnStr = null;

        if (null != inputs && !inputs.isEmpty()) {
            StringBuffer retString = new StringBuffer(20 * inputs.size());
            retString.append(String.valueOf(inputs.get(0)));

            for (int i = 1; i < inputs.size(); i++) {

                retString.append(stateInfoStrBar);
                retString.append(String.valueOf(inputs.get(i)));
            }
            returnStr = retString.toString();
        }
        return returnStr;
    }

    /**
     * Converts a string object to a String representation and split's the
     * <br>Vector elements with new line character on call.
     * <br>
     * @param inputs
     * @return string format with newline
     */
    public static String toLineSplitString(Vector inputs) {
        String returnStr = null;

        if (null != inputs && inputs.size() > 0) {
            StringBuffer retString = new StringBuffer(20 * inputs.size());
            Iterator eachInput = inputs.iterator();
            retString.append(String.valueOf(eachInput.next()));

            while (eachInput.hasNext()) {
                retString.append(Statics.gotoNewLine);
                retString.append(String.valueOf(eachInput.next()));
            }
            returnStr = retString.toString();
        }
        return returnStr;
    }

    /**
     * Converts a string object to a String representation and split's the 
     * array elements with new line character on call.
     *
     */
    public static String toLineSplitString(Object[] inputs) {
        String returnStr = null;

        if (null != inputs && inputs.length > 0) {
            StringBuffer retString = new StringBuffer(20 * inputs.length);
            retString.append(String.valueOf(inputs[0]));

            for (int i = 1; i < inputs.length; i++) {
                retString.append(Statics.gotoNewLine);
                retString.append(String.valueOf(inputs[i]));
            }
            returnStr = retString.toString();
        }
        return returnStr;
    }

    /**
     * Converts a string object to a String representation and split's the
     * hashmap elements with new line character on call.
     *
     */
    public static String toLineSplitString(HashMap inputs) {
        String returnStr = null;

        if (null != inputs && inputs.size() > 0) {
            StringBuffer retString = new StringBuffer(20 * inputs.size());
            Object[] keySet = inputs.keySet().toArray();
            Arrays.sort(keySet);
            retString.append(printMap(keySet[0], inputs));
            for (int i = 1; i < inputs.size(); i++) {
                retString.append(Statics.gotoNewLine);
                retString.append(printMap(keySet[i], inputs));
            }
            returnStr = retString.toString();
        }
        return returnStr;
    }

    /**
     * Print the parameters used in Hashmap
     * @param dataMap Hashmap
     * @param type currentRequest mode
     * @return String representation of parameters
     */
    public static String printParams(HashMap dataMap, String type) {
        return printParams(stateInfoStrBar + type, dataMap);
    }

    /**
     * Print the parameters used in Hashmap, starting on a new line
     * @param extDat Hashmap
     * @param newlinetxt text following the title
     * @param title title of the listing
     * @return String representation of parameters
     */
    public static String printParams(HashMap extDat, String newlinetxt, String title) {

        return printParams(gotoNewLine + title + newlinetxt, extDat);

    }

    /**
     * Print the parameters used in Hashmap
     *
     * @param type currentRequest mode
     * @param dataMap Hashmap
     * @return String representation of parameters
     */
    private static String printParams(String type, HashMap dataMap) {
        if (null != dataMap && dataMap.size() > 0) {
            StringBuffer retString = new StringBuffer(20 * dataMap.size());
            retString.append(type);
            retString.append(": ");
            retString.append(printMap(dataMap));
            return retString.toString();
        } else {
            return "";
        }
    }

    /**
     * Converts the map into bar delimited Type, value pair
     * @param  inputs map
     * @return the barred formatted listing of types and inputs
     */
    public static String printMap(HashMap inputs) {
        if (null != inputs && inputs.size() > 0) {
            StringBuffer retString = new StringBuffer(20 * inputs.size());
            Object[] keySet = inputs.keySet().toArray();
            Arrays.sort(keySet);
            retString.append(printMap(keySet[0], inputs));
            for (int i = 1; i < inputs.size(); i++) {
                retString.append(stateInfoStrBar);
                retString.append(printMap(keySet[i], inputs));
            }
            return retString.toString();
        } else {
            return "";
        }
    }

    /**
     *Gets each value of the key and appends the barset formats
     * @param  key the key to print
     * @param  inputs the map holding the value
     * @return String representation of key value pair
     */
    private static String printMap(Object key, HashMap inputs) {
        StringBuffer retString = new StringBuffer(30);
        retString.append(String.valueOf(key));
        retString.append(stateInfoStrBar);
        retString.append(String.valueOf(inputs.get(key)));
        return retString.toString();
    }

    public static final String getSafeDirNameFromSessionId(String sessionid) {
        // replace characters not allowed in directory names, limiting the length to 50
        char[] invalidChars = new char[]{'/', '?', '<', '>', '\\', ':', '*', '|', '"', '!', '[', ']', '(', ')', '^', ';', '#', '%', '&', '@', '+', '=', '{', '}', '\'', '~', '.'};
        char[] replacements = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '1'};
        char[] chars = sessionid.toCharArray();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(UTILITIES, "Passed in un-sanitized SessionId", null, null, null);
        }
        for (int cnt = 0; cnt < invalidChars.length; cnt++) {
            for (int kntt = 0; kntt < chars.length; kntt++) {
                if (chars[kntt] == invalidChars[cnt]) {
                    chars[kntt] = replacements[cnt];
                }
            }
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(UTILITIES, "Returning sanitized SessionId", null, null, null);
        }
        if (chars.length >= 50) {
            String shortenedName = new String(chars);
            return shortenedName.substring(0, 50);
        }


        return new String(chars);
    }

    /**
     * This method splits.substring the given string to the parts of given partSize.
     *
     * @param str - input String to be split based on size.
     * @param partSize  - int size of max parts to be split or substring.
     * @return splitString - array of parts split based on size.
     */
    public static String[] splitParts(String str, int partSize) {
        int strLen = str.length();
        int arrSize = (strLen + partSize - 1) / partSize;
        String[] splitString = new String[arrSize];

        int index = 0, endIndex = 0;
        for (int i = 0; i < arrSize; i++) {
            endIndex = Math.min(index + partSize, strLen);
            splitString[i] = str.substring(index, endIndex);
            index = index + partSize;
        }

        return splitString;
    }

    /**
     * Trims the string; a null string is returned as "".
     * @param str the string to check
     * @return the trimmed string, or "" if it is null
     */
    public static String checkNull(String str) {
        return checkNull(str, false);
    }

    /**
     * Trims the string. If <code>b</code> is true, null or blank strings are returned as null,
     * otherwise a null string is returned as "".
     */
    public static String checkNull(String str, boolean b) {
        if ((str == null) && (b == false)) {
            return "";
        } else if ((str == null) && (b == true)) {
            return null;
        } else if ((str.trim().length() <= 0) && (b == true)) {
            return null;
        } else {
            return str.trim();
        }
    }
}
