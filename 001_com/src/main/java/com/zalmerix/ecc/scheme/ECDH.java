package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.spec.SharedInfoParameterSpec;
import com.zalmerix.ecc.system.SystemConfig;

import java.math.BigInteger;
import java.util.Random;

/**
 * ECDH key agreement. init method of this class should be given an instance
 * of ECPrivateKey (Local Private User Key) and ECPublicKey (Remote Public User Key). Optionally a
 * SharedInfoParameterSpec and/or a Boolean cofactor flag can be given.
 * Resultant key is the shared secret.
 */
public final class ECDH extends KeyAgreement {
    
    /**
     * Null means no flag was supplied; scalarMultiply then decides by keyFlags instead.
     */
    private Boolean cofactorFlag = null;
    
    /**
     * Constructs an instance of the ECDH scheme.
     */
    public ECDH() {
        super("ECDH");
    }

    /**
     * Initializes this algorithm in the given mode, with the specified keys and 
     * random source. Allows for additional scheme-specific parameters to be supplied.
     * @param mode the operational mode to be entered, 6 or 7.
     * @param params     A list of supplemental key material (should have private key first and public key second)
     * @param rand       a source of randomness for the transform, to be used as necessary.
     */
    public void init(int mode, Object[] params, Random rand) throws IllegalArgumentException
    {
        // Only modes 6 and 7 are accepted, with the local private key and remote public key at
        // indexes 0 and 1. Any other type there throws ClassCastException, which is not wrapped.
        if((mode != 6 && mode != 7) || params == null || params.length < 2)
            throw new IllegalArgumentException("wrong params");
        
        ECPrivateKey localPrivateKey = (ECPrivateKey)params[0];
        ECPublicKey remotePublicKey = (ECPublicKey)params[1];
        
        /* third parameter is either the cofactor flag or the sharedInfo */
        if(params.length == 3 && params[2] != null)
        {
            // A non-null third element that is not a Boolean must be a SharedInfoParameterSpec, or
            // the cast throws. With five or more elements, elements 2 and 3 are ignored.
            if(params[2] instanceof Boolean)
                cofactorFlag = new Boolean(((Boolean)params[2]).booleanValue());
            else
                sharedInfo = ((SharedInfoParameterSpec)params[2]).getSharedInfo(0);
        } 
        /* sharedInfo and cofactor flag both given */
        else if(params.length == 4)
        {
            if(params[2] != null)
                sharedInfo = ((SharedInfoParameterSpec)params[2]).getSharedInfo(0);
            if(params[3] != null)
                cofactorFlag = new Boolean(((Boolean)params[3]).booleanValue());
        }
        
        super.init(mode, params, rand);
        
        /* scalar multiply */
        ECParams curve = localPrivateKey.getECParams();
        try
        {
            ECFactory factory = ECFactory.getInstance(curve);
            ECA remotePublicUserKeyPoint = factory.createPoint(remotePublicKey.getX(), remotePublicKey.getY());
            ECA sharedSecretKeyPoint = scalarMultiply(remotePublicUserKeyPoint, localPrivateKey.getExp(), curve);
        
            /* if shared secret turns out to be infinity, abort */
            if(sharedSecretKeyPoint.equals(sharedSecretKeyPoint.getInfinity()))
            {
                reset();
                throw new IllegalArgumentException("keys are invalid.");
            }
        
            /* get the sharedSecret, identity octet string */
            sharedSecret = sharedSecretKeyPoint.getX().toByteArray();
        }catch(Exception e)
        {
            // Every failure, including the infinity check above, leaves the engine reset and
            // surfaces as IllegalArgumentException carrying the original message.
            reset();
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    private ECA scalarMultiply(ECA secretKeyPoint, byte[] exp, ECParams curve)
    {
        /* if either cofactor flag is set or key flags are set cofactor multiply */
        BigInteger k = new BigInteger(1, exp);
        ECA operationPoint = secretKeyPoint;
        // The && binds tighter than ||. The cofactor is applied when the flag is explicitly TRUE,
        // or when no flag was given and keyFlags is ANSI. An explicit FALSE disables it even under
        // ANSI.
        if(cofactorFlag == null && keyFlags == SystemConfig.ANSI || Boolean.TRUE.equals(cofactorFlag))
            operationPoint = operationPoint.multiply(k.multiply(BigInteger.valueOf(curve.getCofactor())).mod(
                            new BigInteger(1, curve.getPointOrder())));
        else
            operationPoint = operationPoint.multiply(k.mod(new BigInteger(1, curve.getPointOrder())));
        return operationPoint;
    }
}
