/*
 * Holds the library-wide settings — encoding format, conformance level, point compression, hash
 * choice and curve name — as entries of a Hashtable, with one shared instance built with defaults
 * when the class loads. Global values sit under the key prefix followed by ".global"; the
 * one-argument getters first look up the prefix followed by a scheme name and fall back to the
 * global value. The setters accept only the matching int constants and write only global keys. The
 * shared instance can be serialized with store and replaced by reading a serialized one through
 * getConfig(InputStream).
 */
package com.zalmerix.ecc.system;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public final class SystemConfig extends Hashtable
{
    public static final int RAW = 10;
    public static final int ASN1 = 11;

    /**
     * Point compression modes accepted by setPtCompression.
     */
    public static final int UNCOMPRESSED = 4;
    public static final int COMPRESSED = 2;
    public static final int HYBRID = 6;

    /**
     * Conformance levels accepted by setConformance.
     */
    public static final int SB = 16;
    public static final int ANSI = 32;

    public static final int EXPAND = 1;

    public static final int HASH = 17;
    public static final int NOHASH = 18;

    public static final String ECDSA = "ECDSA";
    public static final String ECDH = "ECDH";
    public static final String ECMQV = "ECMQV";
    public static final String ECES = "ECES";
    public static final String ECAES = "ECAES";

    private static final String formatKey = "format";
    private static final String conformanceKey = "conformance";
    private static final String curveKey = "curve";
    private static final String compressionKey = "compression";
    private static final String hashKey = "hash";

    /**
     * Returned by getConfig(); a successful getConfig(InputStream) replaces it wholesale.
     */
    private static SystemConfig current = new SystemConfig();

    /**
     * Defaults are ASN1, SB, COMPRESSED, HASH and curve "sect163k1". Because the constructor is
     * private, every other instance comes from deserialization.
     */
    private SystemConfig()
    {
        put (formatKey + ".global", new Integer(ASN1));
        put (conformanceKey + ".global", new Integer (SB));
        put (compressionKey + ".global", new Integer (COMPRESSED));
        put (hashKey + ".global", new Integer(HASH));
        put (curveKey + ".global", "sect163k1");
    }  //ctor

    public static SystemConfig getConfig()
    {
        return current;
    }  //getConfig

    /**
     * Reads one object; if it is a SystemConfig it becomes the shared instance that later
     * getConfig() calls return. An unknown class or any other object type gives IOException and
     * leaves current unchanged. The stream is not closed here.
     */
    public static SystemConfig getConfig (InputStream stream)
        throws IOException
    {
        ObjectInputStream ois = new ObjectInputStream(stream);
        Object config = null;
        try
        {
            config = ois.readObject();
        }
        catch(ClassNotFoundException cne)
        {
            throw new IOException (cne.getMessage());
        }
        if (config instanceof SystemConfig)
        {
            current = (SystemConfig)config;
            return current;
        }
        throw new IOException ("not a system config file.");
    }

    public int getConformance()
    {
        // Throws only if the global entry is absent, which the constructor's defaults prevent
        // unless it was removed or the config was read from a stream without it.
        Object globalObj = get (conformanceKey + ".global");
        
        if (globalObj != null)
            return ((Integer)globalObj).intValue();
        throw new IllegalStateException ("no global conformance.");
    }  //getConformance

    public int getConformance (String scheme)
    {
        // The scheme is appended directly to the prefix, so scheme "ECDSA" gives the key
        // "conformanceECDSA"; with no such key the global value is returned.
        Object conf = get (conformanceKey + scheme);
        if (conf != null)
            return ((Integer)conf).intValue();
        return getConformance();
    }  //getConformance

    public String getCurve()
    {
        Object globalObj = get (curveKey + ".global");

        // Returns a new String rather than the stored object.
        if (globalObj != null)
            return new String ((String)globalObj);
        throw new IllegalStateException ("no global curve.");
    }  //getCurve

    public String getCurve (String scheme)
    {
        Object curve = get (curveKey + scheme);
        if (curve != null)
            return new String ((String)curve);
        return getCurve();
    }  //getCurve

    public int getFormat()
    {
        Object globalObj = get (formatKey + ".global");

        if (globalObj != null)
            return ((Integer)globalObj).intValue();
        throw new IllegalStateException ("no global format.");
    }

    public int getFormat (String scheme)
    {
        Object fmt = get (formatKey + scheme);
        if (fmt != null)
            return((Integer)fmt).intValue();
        return getFormat();
    }  //getFormat

    public int getHashType()
    {
        Object globalObj = get (hashKey + ".global");

        if (globalObj != null)
            return ((Integer)globalObj).intValue();
        throw new IllegalStateException ("no global hash-type.");
    }

    public int getPtCompression()
    {
        Object globalObj = get (compressionKey + ".global");

        if (globalObj != null)
            return ((Integer)globalObj).intValue();
        throw new IllegalStateException ("no global compression.");
    }

    public int getPtCompression (String scheme)
    {
        Object cmpr = get (compressionKey + scheme);
        if (cmpr != null)
            return((Integer)cmpr).intValue();
        return getPtCompression();
    }  //getPtCompression

    /**
     * Only 16 and 32 are accepted; any other value throws and leaves the stored level unchanged.
     */
    public void setConformance (int level)
    {
        switch (level)
        {
        case SB:
        case ANSI:
            put (conformanceKey + ".global", new Integer (level));
            break;
        default:
            throw new IllegalStateException ("conformance unknown.");
        }
    }  //setConformance

    public void setCurve (String curveName)
    {
        if (curveName == null)
            throw new IllegalArgumentException ("curve is null.");
        // Stores a copy of the name; whether such a curve exists is not checked here.
        put (curveKey + ".global", new String (curveName));
    }  //setCurve

    public void setFormat (int format)
    {
        switch (format)
        {
        case ASN1:
        case RAW:
            put (formatKey + ".global", new Integer (format));
            break;
        default:
            throw new IllegalStateException ("format unknown.");
        }
    }  //setFormat

    public void setHashType (int hash)
    {
        switch (hash)
        {
        case HASH:
        case NOHASH:
            put (hashKey + ".global", new Integer (hash));
            break;
        default:
            throw new IllegalStateException ("conformance unknown.");
        }
    }  //setHashType

    /**
     * Only 4, 2 and 6 are accepted; any other value throws without changing the setting.
     */
    public void setPtCompression (int mode)
    {
        switch (mode)
        {
        case UNCOMPRESSED:
        case COMPRESSED:
        case HYBRID:
            put (compressionKey + ".global", new Integer (mode));
            break;
        default:
            throw new IllegalStateException ("compression unknown.");
        }
    }  //setPtCompression

    /**
     * Serializes the whole table, per-scheme entries included, through a new ObjectOutputStream;
     * the caller's stream is left open.
     */
    public void store (OutputStream stream)
        throws IOException
    {
        ObjectOutputStream oos = new ObjectOutputStream(stream);
        oos.writeObject(this);
    }  //store
}  //SystemConfig
