package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.asn1der.asn1.ASN1OctetString;
import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.scheme.CurveList;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;

/**
 * An EC private key: the private exponent bytes together with the curve
 * parameters they belong to.
 */
public class ECPrivateKeySpec implements ECPrivateKey {

    /** The raw key, these are the exponent bytes */
    private byte[] keyBytes;
    /** The EC parameters relevant for this private key */
    private ECParams curveParams;

    private int version;

    /** codec that is used to encode/decode this key */
    private transient CryptoCodec codec = null;

    /** create a new private key spec, parsing an encoded form */
    public ECPrivateKeySpec (int version, ECParams params, byte[] encoded, int start, int count) {
        // version must be set before getCodec, since the codec is created from it on first use.
        this.version = version;
        this.curveParams = params;
        String oid = null;
        if (curveParams != null) {
            oid = curveParams.getOID ();
        }
        
        // 2 selects decoding
        getCodec().init (2, (oid == null ? null : new Object[] { oid }));

        // Element 1 of the result is the curve name or OID, element 2 the exponent.
        Object[] ret = getCodec ().codecToObject (encoded, start, count, true);

        // extract encoded key
        if (ret[2] instanceof ASN1OctetString) {
            keyBytes = ((ASN1OctetString)ret[2]).toByteArray ();
        } else {
            keyBytes = (byte[])ret[2];
        }

        // the curve is referenced by name; ImplicitlyCA is accepted as well,
        // explicit ECParameters are not supported
        String curve = ret[1].toString ();

        // Checked on the decoded curve name; when it differs from the given OID or no OID was
        // given, the name from the encoding replaces the given params.
        if (curve.equals ("ECParameters")) {
            throw new IllegalArgumentException ("cannot decode full params");
        } else if (curve.equals ("ImplicitlyCA") || oid == null || !curve.equals (oid)) {
            // map param name into ECParams
            this.curveParams = CurveList.byName (curve);
        }
    }

    /** create a new private key spec */
    public ECPrivateKeySpec (int version, BigInteger key, ECParams params) {
        this.version = version;
        this.curveParams = params;

        // copy keyBytes and make same length as order
        byte[] temp = key.toByteArray ();

        int start = 0;
        for (; start < temp.length; start++) {
            if (temp[start] == 0) {
                // accommodate 2's complement encoding of the BigInteger)
            } else {
                break;
            }
        }

        // keyBytes always has the byte length of the curve order, so equal keys built from
        // BigInteger have the same width.
        keyBytes = new byte[params.getPointOrder ().length];

        // Example: a 3-byte order and key 0x80 gives temp {0x00,0x80}; start skips the sign byte,
        // so padding is 3-1=2 and keyBytes is {0,0,0x80}. A key with more significant bytes than
        // the order makes padding negative and arraycopy throws.
        int padding = keyBytes.length - (temp.length - start);
        System.arraycopy (temp, start, keyBytes, padding, temp.length - start);
    }

    /**
     * accessor method to the privateKey codec - lazy instantiation
     *
     * @return the codec.
     */
    private CryptoCodec getCodec () {
        if (codec == null) {
            codec = CryptoCodec.getInstance ("ECPrivateKey", version);
        }
        return codec;
    }

    public boolean equals (Object obj) {
        if (obj instanceof ECPrivateKeySpec) {
            ECPrivateKeySpec tmp = (ECPrivateKeySpec) obj;

            // Uses tmp.getECParams, which may fill tmp's curve with ImplicitlyCA; this side's
            // curveParams must be non-null or this throws.
            if (this.curveParams.equals (tmp.getECParams ())) {
                // leading bytes may not count here
                int start = 0;
                for (; start < keyBytes.length; start++) {
                    // account for leading zeroes in exponent
                    if (keyBytes[start] != 0) {
                        break;
                    }
                }

                int j=0;
                for (; j < tmp.keyBytes.length; j++) {
                    if (tmp.keyBytes[j] != 0) {
                        break;
                    }
                }

                // Keys are compared by value: leading zero bytes are skipped on both sides, so
                // {0,5} equals {5}.
                if ((keyBytes.length - start) != (tmp.keyBytes.length - j)) {
                    return false;
                }

                /* now compare ... */
                int count = keyBytes.length - start;
                // Compares from the last byte backwards over the significant length, which the
                // check above made equal for both keys.
                for (int i = 0; count > 0; count--, i++) {
                    if (this.keyBytes[this.keyBytes.length - i - 1]
                            != tmp.keyBytes[tmp.keyBytes.length - i - 1]) {
                        return false;
                    }
                }
                // they match
                return true;
            }
        }
        return false;
    }

    public java.lang.String getAlgorithm () {
        return new String ("ECC");
    }

    public ECParams getECParams () {
        // A key without curve params is treated as ImplicitlyCA, and the result is kept.
        if (this.curveParams == null) {
            this.curveParams = CurveList.byName ("ImplicitlyCA");
        }
        return this.curveParams;
    }

    public byte[] getEncoded () {
        String oid = null;
        if (curveParams != null) {
            oid = curveParams.getOID ();
        }
        // get the encoded form; 1 selects encoding
        getCodec ().init (1, (oid == null ? null : new Object[] { oid }));

        // Element 1 of the codec result holds the encoded bytes.
        return (byte[])getCodec ().codecToObject (keyBytes, 0, keyBytes.length, true)[1];
    }

    public byte[] getExp () {
        // Returns a copy so callers cannot change the stored exponent.
        byte[] tmp = new byte[keyBytes.length];
        System.arraycopy (keyBytes, 0, tmp, 0, tmp.length);
        return tmp;
    }

    public java.lang.String getFormat () {
        return getCodec ().getFormat ();
    }

    public String toString () {
        return new StringBuffer ("[ key: ").append (Conversion.OS2Hex (keyBytes, 2)).append (" curve: ").append (curveParams.toString ()).append (" ] ").toString ();
    }
}
