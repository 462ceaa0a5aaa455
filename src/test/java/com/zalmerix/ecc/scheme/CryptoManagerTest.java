/*
 * Gets transforms by name from CryptoManager and drives each through init and then transform:
 * SHA-1, key generation, ECDSA signing and verifying, and ECDH agreement. Every init takes a
 * numeric mode, an argument array and a random source. Init must be called again before each new
 * operation on the same transform.
 */
package com.zalmerix.ecc.scheme;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.system.CryptoManager;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.junit.jupiter.api.Test;

class CryptoManagerTest
{
    private final SecureRandom rnd = new SecureRandom();

    /**
     * Element 0 of the returned pair is the key that the signer and each ECDH side keep; element 1
     * is the key given to the other party.
     */
    private Object[] keyPair (ECParams curve)
    {
        CryptoTransform keygen = (CryptoTransform)CryptoManager.getInstance (CryptoTransform.TYPE, "KEYGEN");
        keygen.init (5, new Object[] {curve}, rnd);
        return (Object[])keygen.transformToObject (null, 0, 0, true);
    }

    @Test
    void sha1OfAbc()
    {
        CryptoTransform sha = (CryptoTransform)CryptoManager.getInstance (CryptoTransform.TYPE, "SHA-1");
        sha.init (5, null, null);
        byte[] digest = sha.transform ("abc".getBytes(), 0, 3, true);
        // The 20-byte digest becomes an unsigned BigInteger printed as 40 zero-padded hex digits,
        // so a leading zero byte would not shorten the text.
        assertEquals ("a9993e364706816aba3e25717850c26c9cd0d89d", String.format ("%040x", new BigInteger (1, digest)));
    }

    @Test
    void ecdsaSignVerifyAndTamperedMessageFails()
    {
        Object[] pair = keyPair (CurveList.byName ("sect163k1"));
        byte[] msg = "transfer 100 to account 42".getBytes();

        CryptoTransform ecdsa = (CryptoTransform)CryptoManager.getInstance (CryptoTransform.TYPE, "ECDSA");
        ecdsa.init (1, new Object[] {pair[0]}, rnd);
        // With last set to true, transform returns the signature over the whole message.
        byte[] sig = ecdsa.transform (msg, 0, msg.length, true);

        // Verifying re-inits with the other key, feeds the message and then checks the signature.
        // A changed message, or a key from another pair, makes verify return false.
        ecdsa.init (2, new Object[] {pair[1]}, rnd);
        ecdsa.transform (msg, 0, msg.length, true);
        assertTrue (ecdsa.verify (sig, 0, sig.length));

        byte[] changed = "transfer 900 to account 42".getBytes();
        ecdsa.init (2, new Object[] {pair[1]}, rnd);
        ecdsa.transform (changed, 0, changed.length, true);
        assertFalse (ecdsa.verify (sig, 0, sig.length));

        Object[] other = keyPair (CurveList.byName ("sect163k1"));
        ecdsa.init (2, new Object[] {other[1]}, rnd);
        ecdsa.transform (msg, 0, msg.length, true);
        assertFalse (ecdsa.verify (sig, 0, sig.length));
    }

    @Test
    void ecdsaSignNeedsRandomSource()
    {
        Object[] pair = keyPair (null);
        CryptoTransform ecdsa = (CryptoTransform)CryptoManager.getInstance (CryptoTransform.TYPE, "ECDSA");
        // Signing with a null random source is refused at init with IllegalArgumentException.
        assertThrows (IllegalArgumentException.class, () -> ecdsa.init (1, new Object[] {pair[0]}, null));
    }

    @Test
    void ecdhBothSidesAgree()
    {
        Object[] alice = keyPair (null);
        Object[] bob = keyPair (null);
        CryptoTransform ecdh = (CryptoTransform)CryptoManager.getInstance (CryptoTransform.TYPE, "ECDH");
        // Each side combines its own key with the other's public one and transforms no input. The
        // two secrets must be equal, and the test also pins their length.
        ecdh.init (6, new Object[] {alice[0], bob[1]}, rnd);
        byte[] aliceSecret = ecdh.transform (null, 0, 0, true);
        ecdh.init (7, new Object[] {bob[0], alice[1]}, rnd);
        byte[] bobSecret = ecdh.transform (null, 0, 0, true);
        assertArrayEquals (aliceSecret, bobSecret);
        assertEquals (21, aliceSecret.length);
    }
}
