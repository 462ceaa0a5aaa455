package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.system.SystemConfig;

import java.util.Random;

/**
 * Base of the elliptic curve schemes. Takes the scheme's settings from the
 * SystemConfig: the encoding format of its output, the conformance of the
 * keys and whether input is hashed by the scheme.
 */
public abstract class ECTransform extends CryptoTransform
{
    /** output format: SystemConfig.RAW or SystemConfig.ASN1 */
    protected int algorithmId;
    /** key conformance: SystemConfig.SB or SystemConfig.ANSI */
    protected int keyFlags;

    /** 1: the input is the digest itself, 2: the scheme hashes its input */
    private int hashMode;

    protected ECTransform (String algorithm)
    {
        super (algorithm);
        SystemConfig config = SystemConfig.getConfig();
        // The format is read once, at construction. Later config changes do not reach this
        // instance.
        algorithmId = config.getFormat (algorithm);
        keyFlags = config.getConformance (algorithm);
        // NOHASH means callers pass the digest itself. Otherwise the scheme hashes its input.
        hashMode = (config.getHashType() == SystemConfig.NOHASH) ? 1 : 2;
    }

    public void init (int mode, Object[] params, Random rand)
        throws IllegalArgumentException
    {
        super.init (mode, params, rand);
        // Conformance is reread on every init, so config changes apply from the next init. Format
        // and hash mode are not reread.
        keyFlags = SystemConfig.getConfig().getConformance (getAlgorithm());
    }

    public int getHashMode()
    {
        return hashMode;
    }

    /**
     * @param hashMode 1 if the input is the digest itself, 2 if the scheme hashes it.
     */
    public void setHashMode (int hashMode)
    {
        // Only 1 and 2 are valid. Anything else is rejected before the field changes.
        if (hashMode != 1 && hashMode != 2)
            throw new IllegalArgumentException ("hash mode unknown.");
        this.hashMode = hashMode;
    }
}  //ECTransform
