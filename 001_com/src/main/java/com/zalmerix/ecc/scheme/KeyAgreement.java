package com.zalmerix.ecc.scheme;

/**
 * Base of the key agreement schemes. The scheme computes the shared secret
 * in init (modes 6 and 7); the final transform outputs it.
 */
public abstract class KeyAgreement extends ECTransform
{
    /** the agreed secret, set by the scheme's init */
    protected byte[] sharedSecret;
    /** optional data shared by both parties */
    protected byte[] sharedInfo;

    protected KeyAgreement (String algorithm)
    {
        super (algorithm);
    }

    public void reset()
    {
        super.reset();
        sharedSecret = null;
        // Both are cleared, so a reset instance outputs nothing until a scheme's init sets the
        // secret again.
        sharedInfo = null;
    }

    public int outputSize (int inputSize, boolean isFinal)
        throws IllegalStateException
    {
        // Modes 6 and 7 are the only agreement modes.
        if (mode != 6 && mode != 7)
            throw new IllegalStateException ("wrong mode");
        // Non-final calls, and a final call made before the secret exists, report 0.
        return (isFinal && sharedSecret != null) ? sharedSecret.length : 0;
    }

    /**
     * Outputs the shared secret on the final call; input is ignored.
     */
    public int transform (byte[] input, int inOffset, int inLength, byte[] output, int outOffset, boolean isFinal)
        throws IllegalArgumentException, IllegalStateException
    {
        if ((mode != 6 && mode != 7) || sharedSecret == null)
            throw new IllegalStateException ("not initialized.");
        // Non-final calls write nothing, so any number of them may come before the final one.
        if (!isFinal)
            return 0;
        // This needs room from outOffset to the end. A 20-byte secret at offset 10 needs a buffer
        // of at least 30 bytes.
        if (output.length - outOffset < sharedSecret.length)
            throw new IllegalArgumentException ("output buffer too short.");
        System.arraycopy (sharedSecret, 0, output, outOffset, sharedSecret.length);
        return sharedSecret.length;
    }
}  //KeyAgreement
