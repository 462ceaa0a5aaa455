/*
 * Holds one security entry as a fixed-width record and converts it to and from a JdeNet stream.
 * writeObject and readObject walk the same fields in the same order and with the same character
 * widths: 11, 4, 31, 257, 41 and 2. Changing one field's width or position therefore means
 * changing both methods. readObject decodes the numeric field with the remote code page's encoding
 * when that page is EBCDIC. The public getters implement SecurityEntry and return trimmed values.
 */
package com.brivoza.system.security.proxy;

import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.security.SecurityEntry;

import java.io.IOException;
import java.util.Date;

class X_F98OWSEC implements SecurityEntry
{
    String scuser;
    String scowpwd;
    double scsecfrq;
    Date scseclst;
    String scsecusr;
    String scsecpwd;
    String scsectpe;
    String scugrp;
    String scsecf1;
    String scsecf2;
    String scsecf3;
    String scsecv1;
    String scsecv2;
    String scsecv3;
    String scsecv4;
    String scluser;
    String scowlpwd;
    String scownlpwd;
    String sclpwdflg;


    /**
     * Every string field starts empty, while scsecfrq starts at 0.0 and scseclst at null, since
     * neither is set here.
     */
    protected X_F98OWSEC()
    {
        scuser = "";
        scowpwd = "";
        scsecusr = "";
        scsecpwd = "";
        scsectpe = "";
        scugrp = "";
        scsecf1 = "";
        scsecf2 = "";
        scsecf3 = "";
        scsecv1 = "";
        scsecv2 = "";
        scsecv3 = "";
        scsecv4 = "";
        scluser = "";
        scowlpwd = "";
        scownlpwd = "";
        sclpwdflg = "";
    }

    void writeObject(JdeNetOutputStream s) throws IOException
    {
    	s.writeUnicodeStringPad(scuser, 11, (byte) 0);
        // A null scowpwd is replaced by an empty string in the field itself, so the object keeps
        // that value after writing.
        if(scowpwd == null)
	    scowpwd = "";
	s.writeUnicodeStringPad(scowpwd, 11, (byte) 0);
        // The numeric and date fields sit between the two leading 11-wide strings and scsecusr,
        // matching the order in readObject.
        s.writeMathNumeric(scsecfrq);
        s.writeDate(scseclst);
        s.writeUnicodeStringPad(scsecusr, 11, (byte) 0);
        s.writeUnicodeStringPad(scsecpwd, 11, (byte) 0);
        s.writeUnicodeStringPad(scsectpe, 4,(byte) 0);
        s.writeUnicodeStringPad(scugrp, 11, (byte) 0);
        s.writeUnicodeStringPad(scsecf1, 31, (byte) 0);
        s.writeUnicodeStringPad(scsecf2, 31, (byte) 0);
        s.writeUnicodeStringPad(scsecf3, 31, (byte) 0);
        s.writeUnicodeStringPad(scsecv1, 11, (byte) 0);
        s.writeUnicodeStringPad(scsecv2, 11, (byte) 0);
        s.writeUnicodeStringPad(scsecv3, 11, (byte) 0);
        s.writeUnicodeStringPad(scsecv4, 11, (byte) 0);
        s.writeUnicodeStringPad(scluser, 257, (byte) 0);
        s.writeUnicodeStringPad(scowlpwd, 41, (byte) 0);
        s.writeUnicodeStringPad(scownlpwd, 41, (byte) 0);
        s.writeUnicodeStringPad(sclpwdflg, 2, (byte) 0);
    }

    static X_F98OWSEC readObject(JdeNetInputStream s, boolean packed, String fromCodePage) throws IOException
    {
        X_F98OWSEC sec = new X_F98OWSEC();

        sec.scuser = s.readUnicodeString(11);
        sec.scowpwd = s.readUnicodeString(11);
        // When the code page is EBCDIC, the numeric bytes are decoded with
        // JdeUtil.getEncoding(fromCodePage); for any other page the stream's default reading is
        // used. The BigDecimal is then narrowed to a double, so digits beyond double precision are
        // lost.
        if(JdeUtil.isEBCDIC(fromCodePage))
            sec.scsecfrq = s.readMathNumeric(JdeUtil.getEncoding(fromCodePage)).asBigDecimal().doubleValue();
        else
            sec.scsecfrq = s.readMathNumeric().asBigDecimal().doubleValue();

        // The packed layout has one extra byte between the numeric field and the date; it is read
        // and dropped to keep the date aligned.
        if(packed == true)
        {
            s.readByte();
        }

        sec.scseclst = s.readDate();
        sec.scsecusr = s.readUnicodeString(11);
        sec.scsecpwd = s.readUnicodeString(11);
        sec.scsectpe = s.readUnicodeString(4);
        sec.scugrp = s.readUnicodeString(11);
        sec.scsecf1 = s.readUnicodeString(31);
        sec.scsecf2 = s.readUnicodeString(31);
        sec.scsecf3 = s.readUnicodeString(31);
        sec.scsecv1 = s.readUnicodeString(11);
        sec.scsecv2 = s.readUnicodeString(11);
        sec.scsecv3 = s.readUnicodeString(11);
        sec.scsecv4 = s.readUnicodeString(11);
        sec.scluser = s.readUnicodeString(257);
        sec.scowlpwd = s.readUnicodeString(41);
        sec.scownlpwd = s.readUnicodeString(41);
        sec.sclpwdflg = s.readUnicodeString(2);
        return sec;
    }

    /**
     * Each getter returns its field with leading and trailing whitespace trimmed, for example "ABC
     * " becomes "ABC", and returns null when the field is null.
     */
    public String getUser()
    {
        return (scuser != null ? scuser.trim() : null);
    }

    public String getOneWorldPassword()
    {
        return (scowpwd != null ? scowpwd.trim() : null);
    }

    /**
     * Reads scsecf1, the first of the three 31-wide fields.
     */
    public String getDataSource()
    {
        return (scsecf1 != null ? scsecf1.trim() : null);
    }

    public String getSecurityUser()
    {
        return (scsecusr != null ? scsecusr.trim() : null);
    }

    public String getSecurityPassword()
    {
        return (scsecpwd != null ? scsecpwd.trim() : null);
    }

    public String getUserGroup()
    {
        return(scugrp != null ? scugrp.trim() : null);
    }
}
