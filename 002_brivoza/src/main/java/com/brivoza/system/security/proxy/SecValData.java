/*
 * Carries a security validation record across a JdeNet stream: a one-byte storage type, the remote
 * code page, remote OS and status as ints, an embedded X_F98OWSEC entry, and an 11-character role.
 * writeObject and readObject handle these in the same order. In the packed layout, readObject also
 * skips three bytes after the storage type. The setters write into the embedded entry, and
 * getSecurityEntry returns that same entry through the SecurityEntry interface.
 */
package com.brivoza.system.security.proxy;

import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.security.SecurityEntry;

import java.io.IOException;

public class SecValData
{
    public static final byte WIN32_NATURAL_STORAGE = 0;
    public static final byte WIN32_PACKED_STORAGE = 1;
    public static final byte AS400_NATURAL_STORAGE = 2;
    public static final byte AS400_PACKED_STORAGE = 3;
    public static final byte AIX_NATURAL_STORAGE = 4;
    public static final byte AIX_PACKED_STORAGE = 5;
    public static final byte HPUX_NATURAL_STORAGE = 6;
    public static final byte HPUX_PACKED_STORAGE = 7;
    public static final byte MVS_NATURAL_STORAGE = 8;
    public static final byte MVS_PACKED_STORAGE = 9;
    public static final byte SNI_NATURAL_STORAGE = 10;
    public static final byte SNI_PACKED_STORAGE = 11;
    public static final byte SUN_NATURAL_STORAGE = 12;
    public static final byte SUN_PACKED_STORAGE = 13;
    public static final byte LINUX_NATURAL_STORAGE = 14;
    public static final byte LINUX_PACKED_STORAGE = 15;

    char cStorageType;
    int nRemoteCP;
    int nRemoteOS;
    int status;
    X_F98OWSEC sec;


    /**
     * Leaves sec null and role empty; readObject uses it and then assigns every field itself.
     */
    protected SecValData()
    {
    }

    /**
      * A normal SecValData constructor.
      */
    SecValData(char storageType, int remoteCP, int remoteOS)
    {
        cStorageType = storageType;
        nRemoteCP = remoteCP;
        nRemoteOS = remoteOS;
        // Gives the setters below an entry to write into, with all of its string fields starting
        // empty.
        sec = new X_F98OWSEC();
    }

    /**
     * This field order is the wire layout that readObject reads back, so change both methods
     * together.
     */
    void writeObject(JdeNetOutputStream s) throws IOException
    {
        s.writeByte(cStorageType);
        s.writeInt(nRemoteCP);
        s.writeInt(nRemoteOS);
        s.writeInt(status);

        // Write out the sec object
        sec.writeObject(s);

        // Write out the user role
        s.writeUnicodeStringPad(role, 11, (byte)0);
    }

    static SecValData readObject(JdeNetInputStream s, boolean packed) throws IOException
    {
        SecValData secPackData = new SecValData();

        secPackData.cStorageType = (char)s.readByte();
        // The packed layout has three extra bytes after the storage byte; they are read and
        // dropped so the following ints start at the right offset.
        if(packed == true)
        {
            s.readByte();
            s.readByte();
            s.readByte();
        }
        // The code page must be read before the entry, because its decimal string form tells
        // X_F98OWSEC.readObject how to decode its numeric field.
        secPackData.nRemoteCP = s.readInt();
        secPackData.nRemoteOS = s.readInt();
        secPackData.status = s.readInt();

        // Read the sec object
        secPackData.sec = X_F98OWSEC.readObject(s, packed, String.valueOf(secPackData.nRemoteCP));

        // Read the user role
        secPackData.role = s.readUnicodeString(11);

        return secPackData;
    }
    /**
     * Starts empty so that a newly built instance writes a blank, padded role.
     */
    String role = "";

    /**
     * Each setter writes straight into sec, so it throws NullPointerException on an instance whose
     * sec was never created.
     */
    void setOneWorldUser(String user)
    {
        sec.scuser = user;
    }

    void setOneWorldPassword(String password)
    {
        sec.scowpwd = password;
    }

    void setNewOneWorldPassword(String newpassword)
    {
        sec.scsecv1 = newpassword;
    }

    void setOneWorldLongUser(String user)
    {
        sec.scluser = user;
    }

    void setOneWorldLongPassword(String password)
    {
        sec.scowlpwd = password;
    }

    void setNewOneWorldLongPassword(String newpassword)
    {
        sec.scownlpwd = newpassword;
    }

    /**
     * Returns the live entry, so later setter calls show through it.
     */
    SecurityEntry getSecurityEntry()
    {
        return sec;
    }
}
