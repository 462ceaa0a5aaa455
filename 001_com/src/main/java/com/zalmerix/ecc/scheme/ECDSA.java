package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.FFFactory;
import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECKey;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;

import java.math.BigInteger;
import java.util.Random;

/**
 * A ECDSA sign and verify engine. Depending on the hash mode it either takes
 * hash values as input or hashes the input documents itself with SHA-1.
 */
public final class ECDSA extends ECTransform 
{
    
    /**
     * Holds the private key when signing and the public key when verifying; transform and init
     * cast it accordingly.
     */
    private ECKey key;
    private FFFactory field;
    
    private CryptoTransform hashFunction;
    
    /**
     * Holds the generator point G, which verify combines with Q.
     */
    private ECA curve;
    private ECA publicKeyPointQ;
    
    /**
     * In hash mode 1 this is the caller's digest. In hash mode 2 it is filled from hashFunction
     * when truncated.
     */
    private byte[] digest;
    
    private CryptoCodec codec;

    /**
     * Constructs an instance of the ECDSA scheme.
     */
    public ECDSA() 
    {
        super("ECDSA");
        setHashMode(getHashMode());
        hashFunction = (CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, "SHA-1");
        codec = CryptoCodec.getInstance("ECDSA", algorithmId);
    }
    
    /**
     * Finds the number of bits of an integer given as an octet string. The beginning zeros are not counted.
     * @param num octet array.
     * @return number of bits of num.
     */
    private static int bitLength(byte[] num)
    {
        if(num == null)
            throw new IllegalArgumentException("array is null");
    
        /* find beginning of integer */
        int i = 0;
        // Leading zero bytes are skipped. An empty or all-zero array yields 0.
        while(i < num.length && num[i] == 0)
            i++;
    
        if(i == num.length)
            return 0;
        else
        {
            /* find how much bits the left most byte occupies */
            int ret = (num.length - i - 1) * 8;
            int j = 7;
            while(true)
            {
                // The byte is sign-extended to int, but shifts of at most 7 still test its own
                // bits 0..7.
                if(((num[i] >>> j) & 0x01) == 1)
                    return ret + j + 1;
                j--;
                if(j < 0)
                    return ret;
            }
        }
    }
    
    private byte[] truncateDigest()
    {
        /* hash mode 2: the digest is computed by this engine */
        if(getHashMode() == 2)
            digest = hashFunction.transform(null, 0, 0, true);
        if(keyFlags == SystemConfig.SB)
        {
            // For SB, the leading bits of the 160-bit digest are cleared so it has one bit fewer
            // than n. For a 150-bit n, shiftCount is 11: byte 0 becomes 0, byte 1 is masked with
            // 0x1F, and 149 bits remain. For n of 160 bits or more, shiftCount is below 1 and
            // nothing changes.
            int shiftCount = 160 - bitLength(key.getECParams().getPointOrder()) + 1;
            if(shiftCount >= 1)
            {
                int i;
                for(i = 0; i < shiftCount / 8; i++)
                    digest[i] = 0;
                if(shiftCount % 8 != 0)
                    digest[i] &= (1 << (8 - shiftCount % 8)) - 1;
            }
        }
        return digest;
    }
    
    /**
     * 
     * Initializes this algorithm in the given mode, with the specified keys and 
     * random source. Allows for additional scheme-specific parameters to be supplied.
     * @param mode the operational mode to be entered: 1 to sign or 2 to verify.
     * @param params A list of supplemental key material relevant to the choice of scheme.
     * For signer, param is a private key. For verifier, params is a public key.
     * @param rand a source of randomness for the transform, to be used as necessary.
     * @exception IllegalArgumentException if params is null, if the random source is null when signing, or if the mode is neither sign nor verify.
     */
    public void init(int mode, Object[] params, Random rand) throws IllegalArgumentException
    {
        reset();
        super.init(mode, params, rand);
        
        // Signing needs rand because each signature draws a new ephemeral key from KEYGEN with it.
        if(params == null || (mode == 1 && rand == null) || (mode != 2 && mode != 1))
        {
            reset();
            throw new IllegalArgumentException("wrong params");
        }
        
        // The hash engine is always put in digest mode, even in hash mode 1, where it is not fed.
        hashFunction.init(5, null, rand);
        
        /* get key and points */
        key = (ECKey)params[0];
        
        ECFactory ecFactory;
        try{
            ecFactory = ECFactory.getInstance(key.getECParams());
            field = FFFactory.getInstance("FP");
            // r, s, the hash and k are all worked as integers mod the point order n.
            field.init(key.getECParams().getPointOrder(), null);
            curve = ecFactory.getGenerator();
            /* if mode is verifier then get P here */
            if(mode == 2)
            {
                // Verify mode requires an ECPublicKey here; any other key type throws
                // ClassCastException, which is not caught.
                ECPublicKey publicKey = (ECPublicKey)key;
                publicKeyPointQ = ecFactory.createPoint(publicKey.getX(), publicKey.getY());
            }
            
        }catch(ECException e)
        {
            reset();
            throw new IllegalStateException("cannot do ec operations.");
        }
    }
    
    
    public boolean isVerifiable() {
        return true;
    }
    
    /**
     * @param inputSize the length of the data to be inputted, in bytes
     * @param isFinal true if input size will be concluded with final transform
     * @return the maximum number of bytes that may output in order to process inputSize bytes of data given the current state of this transform
     * @exception IllegalStateException when this transform is not initialized.
     */
    public int outputSize(int inputSize, boolean isFinal) throws IllegalStateException
    {
        if(mode != 1 && mode != 2)
            throw new IllegalStateException("wrong mode");
        else if(!isFinal || (isFinal && mode == 2))
            return 0;
        else
        {
            /* twice the number of bytes of the point order */
            int size = (bitLength(key.getECParams().getPointOrder()) + 7) / 8 * 2;
            if(algorithmId == SystemConfig.RAW)
                return size;
            else if(algorithmId == SystemConfig.ASN1)
                return size + 9;
            else
                return 0;
        }
    }
    
    /**
     * Resets the state of this engine.
     */
    public void reset()
    {
        super.reset();
        key = null;
        field = null;
        hashFunction.reset();
        curve = null;

        publicKeyPointQ = null;
    }

    /**
     * Takes input and, when final and in sign mode, generates the signature. In verify mode nothing is output.
     * @param input     document to take as input.
     * @param inOffset  where to start from input as an offset
     * @param inLength     how many bytes of input is given
     * @param output     signature material to output
     * @param outOffset output offset when copying
     * @param isFinal   if true this transform is a complete transform, not a beginning phase of a multi-block transform
     * @return the length of the signature buffer, or 0 if nothing was output
     * @exception IllegalArgumentException when output buffer is too short.
     * @exception IllegalStateException when this engine is not initialized. 
     */
    public int transform(byte[] input, int inOffset, int inLength, byte[] output, int outOffset, boolean isFinal) throws IllegalArgumentException, IllegalStateException
    {
        byte[] finalOut = null;
        Object[] decodeOut = null;
        if(mode != 1 && mode != 2)
            throw new IllegalStateException("wrong mode");
        
        /* eats a document */
        if(input != null)
        {
            /* hash mode 1: the input is the digest itself */
            if(getHashMode() == 1)
            {
                // Each non-null input replaces the digest, so in hash mode 1 the whole digest must
                // arrive in one call.
                digest = new byte[inLength];
                System.arraycopy(input, inOffset, digest, 0, inLength);
            }
            else
                hashFunction.transform(input, inOffset, inLength, false);
        }
        
        // Only a final call in sign mode produces output. Verify mode just gathers input for
        // verify().
        if(!isFinal || (isFinal && mode == 2))
        {
            return 0;
        }
        
        /* truncate hash */
        FF hash = field.createElement(truncateDigest());
        
        /* Get a KPair for K.G. from the keygen engine */
        FF kParam;
        ECA kPointQ;
        try{
            // A fresh key pair per signature gives k as its private exponent and the point kG as
            // its public key.
            CryptoTransform keygen = (CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, "KEYGEN");
            keygen.init(5, new Object[]{key.getECParams()}, rnd);
            Object[] p = (Object[])keygen.transformToObject(null, 0, 0, true);
            FFFactory kGenField = FFFactory.getInstance("FP");
            kGenField.init(key.getECParams().getPointOrder(), null);
            kParam = kGenField.createElement(((ECPrivateKey)p[0]).getExp());

            ECFactory ecF = ECFactory.getInstance(key.getECParams());
            kPointQ = ecF.createPoint(((ECPublicKey)p[1]).getX(), ((ECPublicKey)p[1]).getY());
        }catch(ECException e)
        {
            reset();
            throw new IllegalStateException("cannot do ec operations.");
        }
            
        /* get xq to get r, mod n */
        FF r = field.createElement(kPointQ.getX().toByteArray());
        /* current private key is needed to get s */
        FF privateKey = field.createElement(((ECPrivateKey) key).getExp());
        /* get s = k-1 * (h + dr) mod n */
        FF kInv = kParam.inverse();
        FF privateKeyTimesRDiv = privateKey.multiply(r);
        FF hashPlusPrivatePart = privateKeyTimesRDiv.add(hash);
        // s = k^-1 * (h + d*r) mod n.
        FF s = kInv.multiply(hashPlusPrivatePart);
        
        /* concatenate */
        byte[] rBytes = r.toByteArray();
        byte[] sBytes = s.toByteArray();
        
        // In mode 1 the codec buffers r on the first call and returns the encoded r,s at index 1
        // on the final call.
        this.codec.init(1, null);
        Object[] concat = this.codec.codecToObject(rBytes, 0, rBytes.length, false);
        concat = this.codec.codecToObject(sBytes, 0, sBytes.length, true);
        byte[] signature = (byte[])concat[1];
        
        // By this point the signature has already been computed with a fresh k, so a short buffer
        // still consumes the truncated digest.
        if(output.length - outOffset < signature.length)
            throw new IllegalArgumentException("output buffer too short.");
        
        System.arraycopy(signature, 0, output, outOffset, signature.length);
        return signature.length;
    }

    /**
     * Verifies signature when this engine is in verify mode. 
     * @param input     the signature as input.
     * @param offset  where to start from input as an offset
     * @param length     how many bytes of input is given
     * @return returns true if signature is verifiable, false otherwise
     * @exception IllegalStateException when the transform mode is not verify. 
     */
    public boolean verify(byte[] input, int offset, int length)
    {
        if(mode != 2)
            throw new IllegalStateException("wrong mode.");
        
        /* decode r and s */
        codec.init(2, null);
        // In mode 2 the codec decodes the signature into r at index 1 and s at index 2.
        Object[] list = codec.codecToObject(input, offset, length, true);
        byte[] rBytes = (byte[])list[1];
        byte[] sBytes = (byte[])list[2];
        
        /* r and s must lie in [1, n-1] */
        BigInteger order = new BigInteger(1, key.getECParams().getPointOrder());
        BigInteger rInt = new BigInteger(1, rBytes);
        BigInteger sInt = new BigInteger(1, sBytes);
        // Rejecting out-of-range values first means s = 0, which has no inverse, never reaches
        // inverse(). Values of n or more are refused rather than reduced.
        if(rInt.signum() == 0 || rInt.compareTo(order) >= 0 || sInt.signum() == 0 || sInt.compareTo(order) >= 0)
            return false;
        
        /* truncate hash and get FFs */
        FF truncHash = field.createElement(truncateDigest());
        FF r = field.createElement(rBytes);
        FF sInverse = field.createElement(sBytes).inverse(); /* s-1 mod n */
        
        /* get u1 = ((hash) * ((s)**(-1))) */
        FF u1 = truncHash.multiply(sInverse);
        
        /* get u2 = (r * ((s)**(-1))) */
        FF u2 = r.multiply(sInverse);
            
        /* get d in A = uG + vQ */
        ECA secretKeyPointD = curve.multiplyAndAdd(u1.getValue(), publicKeyPointQ, u2.getValue());
        
        /* get xA */
        byte[] x1 = secretKeyPointD.getX().toByteArray();
        // The x coordinate is reduced mod n before it is compared with r.
        FF E = field.createElement(x1);
        
        /* if E == R then verify */
        return E.equals(r);
    }
}
