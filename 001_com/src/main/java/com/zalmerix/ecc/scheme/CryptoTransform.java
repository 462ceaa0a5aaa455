package com.zalmerix.ecc.scheme;

import java.util.Random;

/**
 * Base of the transforms that CryptoManager makes by name: digests,
 * signature schemes, key agreement and key generation. A transform is
 * initialized in a mode, takes its input in one or more calls and produces
 * its output on the final call.
 */
public abstract class CryptoTransform
{
    /** The type under which transforms are registered in CryptoManager. */
    public static final Class TYPE = CryptoTransform.class;

    /** the mode given to init, 0 when not initialized */
    protected int mode;
    /** the source of randomness given to init */
    protected Random rnd;

    private final String algorithm;

    protected CryptoTransform (String algorithm)
    {
        this.algorithm = algorithm;
    }

    /**
     * @return the name under which this transform is registered.
     */
    public String getAlgorithm()
    {
        return algorithm;
    }

    /**
     * Initializes this transform in the given mode.
     * @param mode the operational mode.
     * @param params scheme-specific parameters, keys first.
     * @param rand a source of randomness, to be used as necessary.
     */
    public void init (int mode, Object[] params, Random rand)
        throws IllegalArgumentException
    {
        // Only mode and rand are stored here. Subclasses check their own parameters and keep their
        // own state.
        this.mode = mode;
        this.rnd = rand;
    }

    /**
     * Returns this transform to the uninitialized state.
     */
    public void reset()
    {
        // Only the mode is cleared, and rnd is kept. A transform checks mode, so it refuses work
        // until init is called again. Subclasses clear their own state after calling this.
        mode = 0;
    }

    /**
     * @return the maximum number of bytes output for inputSize bytes of input.
     */
    public abstract int outputSize (int inputSize, boolean isFinal)
        throws IllegalStateException;

    /**
     * Takes input and writes output into the given buffer.
     * @return the number of bytes written to output.
     */
    public abstract int transform (byte[] input, int inOffset, int inLength, byte[] output, int outOffset, boolean isFinal)
        throws IllegalArgumentException, IllegalStateException;

    /**
     * Takes input and returns the output in a new array of its exact length.
     */
    public byte[] transform (byte[] input, int inOffset, int inLength, boolean isFinal)
        throws IllegalArgumentException, IllegalStateException
    {
        // outputSize is an upper bound, so the buffer may be longer than what transform writes.
        byte[] out = new byte[outputSize (inLength, isFinal)];
        int length = transform (input, inOffset, inLength, out, 0, isFinal);
        // When the bound was exact, the buffer is returned without a copy.
        if (length == out.length)
            return out;
        // A bound of 64 bytes with 40 written gives a 40-byte copy here.
        byte[] exact = new byte[length];
        System.arraycopy (out, 0, exact, 0, length);
        return exact;
    }

    /**
     * Takes input and returns the output as an object; by default the bytes
     * of {@link #transform(byte[], int, int, boolean)}.
     */
    public Object transformToObject (byte[] input, int inOffset, int inLength, boolean isFinal)
        throws IllegalArgumentException, IllegalStateException
    {
        // Transforms whose output is an object, such as key pairs, override this.
        return transform (input, inOffset, inLength, isFinal);
    }

    /**
     * @return true if this transform verifies signatures.
     */
    public boolean isVerifiable()
    {
        // A transform that returns true here must also override verify. The default verify always
        // throws.
        return false;
    }

    /**
     * Verifies a signature over the input taken so far.
     * @exception IllegalStateException if this transform does not verify.
     */
    public boolean verify (byte[] input, int offset, int length)
    {
        throw new IllegalStateException (algorithm + " does not verify.");
    }
}  //CryptoTransform
