/*
 * Keeps a process-wide registry of algorithm schemes and provider property sets, and builds scheme
 * instances by reflection on request. The static initializer runs the private constructor once,
 * which stores a fixed provider property set and then registers numbered scheme triples through
 * addScheme. getInstance scans the registered schemes for a matching type name and algorithm name,
 * loads the implementing class with its no-argument constructor and, when the entry names a
 * different adapter class, wraps the instance through adaptInstance. The registries are static
 * Vectors shared by every caller, and getProviders and getSchemes hand out new arrays rather than
 * the Vectors themselves.
 */
package com.zalmerix.ecc.system;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public final class CryptoManager
{
    /**
     * One registered scheme: an algorithm name, the class name of the type it is looked up under,
     * the class that is instantiated and the class its instance is adapted to. Identity is name
     * plus type only, so two entries that differ only in their classes count as the same scheme.
     */
    public static final class SchemeEntry
    {
        public final String name;
        public final String type;
        public final String implClass;
        public final String adaptTo;

        /**
         * A null adaptTo, or one equal to implClass, stores implClass, so adaptTo is never null
         * and equal fields tell getInstance that no adaptation is needed.
         */
        protected SchemeEntry(String name, String type, String implClass, String adaptTo)
        {
            if ((name == null) || (type == null) || (implClass == null))
                throw new IllegalArgumentException ("args cannot be null.");
            this.name = name;
            this.type = type;
            this.implClass = implClass;

            if ((adaptTo == null) || adaptTo.equals (implClass))
                this.adaptTo = implClass;
            else
                this.adaptTo = adaptTo;
        }

        /**
         * Ignores implClass and adaptTo, which is what lets the contains check in addScheme keep
         * only the first entry for a given name and type.
         */
        public final boolean equals (Object entry)
        {
            if (entry instanceof SchemeEntry)
            {
                SchemeEntry se = (SchemeEntry)entry;
                return (name.equals (se.name) && type.equals (se.type));
            }
            else
                return false;
        }
    }
    /**
     * SchemeEntry objects in registration order; getInstance returns the first one that matches.
     */
    private static Vector schemes = new Vector();
    /**
     * Properties copies accepted by addECProvider, never the caller's own object.
     */
    private static Vector providers = new Vector();
    /**
     * Filled only by the constructor and then passed to addECProvider, which stores a clone, so
     * later edits here do not reach providers.
     */
    private static Properties ecProviderProps = new Properties();
    private static Properties schemeProps = new Properties();

    //Must follow the field initializers above, the constructor fills them
    static
    {
        // The instance is discarded; its only effect is the registrations the constructor makes,
        // and since the constructor is private this is the only place it runs.
        new CryptoManager();
    }  //static

    private CryptoManager()
    {

        // addECProvider ignores any set lacking the "eccpresso.provider" key, so this entry is
        // what gets the set registered.
        ecProviderProps.put("eccpresso.provider", "Example Vendor");
        ecProviderProps.put("FF.FP.GENERAL.1", "com.zalmerix.ecc.provider.FpIntElement");
        ecProviderProps.put("FF.FP.GENERAL.2", "com.zalmerix.ecc.provider.FpElement");
        ecProviderProps.put("FF.F2M.GENERAL.1", "com.zalmerix.ecc.provider.F2mIntElement");
        ecProviderProps.put("ECA.FP.GENERAL.1", "com.zalmerix.ecc.provider.FpProjPoint");
        ecProviderProps.put("ECA.F2M.GENERAL.1", "com.zalmerix.ecc.provider.F2mMontPoint");
        ecProviderProps.put("MOD.GENERAL.1", "com.zalmerix.ecc.provider.GeneralMod");

        if (!ecProviderProps.isEmpty())
            addECProvider (ecProviderProps);

        // Each scheme is three keys sharing a number N: Scheme.N.name is the lookup name,
        // Scheme.N.impl the name of the type a caller passes to getInstance, and Scheme.N.implBy
        // the class instantiated. The loop below also reads an optional Scheme.N.adaptTo, which
        // none of these entries set.
        schemeProps.put ("Scheme.1.name", "SHA-1");
        schemeProps.put ("Scheme.1.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.1.implBy", "com.zalmerix.ecc.scheme.SHA1");

        schemeProps.put ("Scheme.2.name", "HMAC");
        schemeProps.put ("Scheme.2.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.2.implBy", "com.zalmerix.ecc.scheme.HMAC");

        schemeProps.put ("Scheme.3.name", "KDF");
        schemeProps.put ("Scheme.3.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.3.implBy", "com.zalmerix.ecc.scheme.KDF");

        schemeProps.put ("Scheme.4.name", "KEYGEN");
        schemeProps.put ("Scheme.4.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.4.implBy", "com.zalmerix.ecc.scheme.ECKeyGen");

        schemeProps.put ("Scheme.5.name", "KEYFAC");
        schemeProps.put ("Scheme.5.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.5.implBy", "com.zalmerix.ecc.scheme.ECKeyFactory");

        schemeProps.put ("Scheme.6.name", "ECDSA");
        schemeProps.put ("Scheme.6.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.6.implBy", "com.zalmerix.ecc.scheme.ECDSA");

        schemeProps.put ("Scheme.7.name", "ECDH");
        schemeProps.put ("Scheme.7.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.7.implBy", "com.zalmerix.ecc.scheme.ECDH");

        schemeProps.put ("Scheme.8.name", "ECMQV");
        schemeProps.put ("Scheme.8.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.8.implBy", "com.zalmerix.ecc.scheme.ECMQV");

        schemeProps.put ("Scheme.9.name", "ECES");
        schemeProps.put ("Scheme.9.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.9.implBy", "com.zalmerix.ecc.scheme.ECES");

        schemeProps.put ("Scheme.10.name", "ECAES");
        schemeProps.put ("Scheme.10.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.10.implBy", "com.zalmerix.ecc.scheme.ECAES");

        //
        //ARC4 and RSA algorithms
        //
        schemeProps.put ("Scheme.11.name", "ARC4");
        schemeProps.put ("Scheme.11.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.11.implBy", "com.zalmerix.ecc.scheme.ARC4");

        schemeProps.put ("Scheme.12.name", "MGF1");
        schemeProps.put ("Scheme.12.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.12.implBy", "com.zalmerix.ecc.rsa.MGF1");

        schemeProps.put ("Scheme.13.name", "EME-OAEP-Encode");
        schemeProps.put ("Scheme.13.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.13.implBy", "com.zalmerix.ecc.rsa.OAEPEnc");

        schemeProps.put ("Scheme.14.name", "EME-OAEP-Decode");
        schemeProps.put ("Scheme.14.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.14.implBy", "com.zalmerix.ecc.rsa.OAEPDec");

        schemeProps.put ("Scheme.15.name", "EMSA-PKCS1-v1_5-Encode");
        schemeProps.put ("Scheme.15.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.15.implBy", "com.zalmerix.ecc.rsa.EMSA");

        schemeProps.put ("Scheme.16.name", "EME-PKCS1-v1_5-Encode");
        schemeProps.put ("Scheme.16.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.16.implBy", "com.zalmerix.ecc.rsa.PKCS1_5Enc");

        schemeProps.put ("Scheme.17.name", "EME-PKCS1-v1_5-Decode");
        schemeProps.put ("Scheme.17.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.17.implBy", "com.zalmerix.ecc.rsa.PKCS1_5Dec");

        schemeProps.put ("Scheme.18.name", "RSA");
        schemeProps.put ("Scheme.18.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.18.implBy", "com.zalmerix.ecc.rsa.RSA");

        schemeProps.put ("Scheme.19.name", "RSAKEYGEN");
        schemeProps.put ("Scheme.19.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.19.implBy", "com.zalmerix.ecc.rsa.RSAKeyGen");

        schemeProps.put ("Scheme.20.name", "RSAKEYFAC");
        schemeProps.put ("Scheme.20.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.20.implBy", "com.zalmerix.ecc.rsa.RSAKeyFactory");

        schemeProps.put ("Scheme.21.name", "NOHASH");
        schemeProps.put ("Scheme.21.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.21.implBy", "com.zalmerix.ecc.rsa.NoHash");

        schemeProps.put ("Scheme.22.name", "RawRSA");
        schemeProps.put ("Scheme.22.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.22.implBy", "com.zalmerix.ecc.rsa.RawRSA");

        //
        //Raw codecs
        //
        schemeProps.put ("Scheme.23.name", "ECPublicKey/Raw");
        // Codec entries are registered under a different type name, so getInstance finds them only
        // when called with that class, even though names like "ECDSA/Raw" resemble transform
        // names.
        schemeProps.put ("Scheme.23.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.23.implBy", "com.zalmerix.ecc.codec.ECPubKeyRaw");

        schemeProps.put ("Scheme.24.name", "ECDSA/Raw");
        schemeProps.put ("Scheme.24.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.24.implBy", "com.zalmerix.ecc.codec.ECSigRaw");

        schemeProps.put ("Scheme.25.name", "ECPrivateKey/Raw");
        schemeProps.put ("Scheme.25.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.25.implBy", "com.zalmerix.ecc.codec.ECPrivKeyRaw");

        //
        //ASN.1 codecs
        schemeProps.put ("Scheme.26.name", "ECPrivateKey/Asn1");
        schemeProps.put ("Scheme.26.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.26.implBy", "com.zalmerix.ecc.asn1.PKCSPrivKeyCodec");

        schemeProps.put ("Scheme.27.name", "ECPublicKey/Asn1");
        schemeProps.put ("Scheme.27.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.27.implBy", "com.zalmerix.ecc.asn1.ECPubKeyCodec");

        schemeProps.put ("Scheme.28.name", "ECDSA/Asn1");
        schemeProps.put ("Scheme.28.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.28.implBy", "com.zalmerix.ecc.asn1.ECSigCodec");

        schemeProps.put ("Scheme.29.name", "ECParams/Asn1");
        schemeProps.put ("Scheme.29.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.29.implBy", "com.zalmerix.ecc.asn1.ECParamCodec");

        schemeProps.put ("Scheme.30.name", "MD2");
        schemeProps.put ("Scheme.30.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.30.implBy", "com.zalmerix.ecc.scheme.MD2");

        schemeProps.put ("Scheme.31.name", "MD5");
        schemeProps.put ("Scheme.31.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.31.implBy", "com.zalmerix.ecc.scheme.MD5");

        schemeProps.put ("Scheme.32.name", "RC5");
        schemeProps.put ("Scheme.32.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.32.implBy", "com.zalmerix.ecc.scheme.RC5");

        schemeProps.put ("Scheme.33.name", "DESKEYGEN");
        schemeProps.put ("Scheme.33.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.33.implBy", "com.zalmerix.ecc.scheme.DESKeyGen");

        schemeProps.put ("Scheme.34.name", "DES");
        schemeProps.put ("Scheme.34.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.34.implBy", "com.zalmerix.ecc.scheme.DES");

        schemeProps.put ("Scheme.35.name", "DSAKEYGEN");
        schemeProps.put ("Scheme.35.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.35.implBy", "com.zalmerix.ecc.scheme.IDLCKeyGen");

        schemeProps.put ("Scheme.36.name", "DSA");
        schemeProps.put ("Scheme.36.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.36.implBy", "com.zalmerix.ecc.scheme.DSA");

        schemeProps.put ("Scheme.37.name", "DSA/Raw");
        schemeProps.put ("Scheme.37.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.37.implBy", "com.zalmerix.ecc.codec.DSASigRaw");

        schemeProps.put ("Scheme.38.name", "DSA/Asn1");
        schemeProps.put ("Scheme.38.impl", "com.zalmerix.ecc.codec.CryptoCodec");
        schemeProps.put ("Scheme.38.implBy", "com.zalmerix.ecc.asn1.DSASigCodec");

        schemeProps.put ("Scheme.39.name", "ECNR");
        schemeProps.put ("Scheme.39.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.39.implBy", "com.zalmerix.ecc.scheme.ECNR");

        schemeProps.put ("Scheme.40.name", "DHKEYGEN");
        schemeProps.put ("Scheme.40.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        // Same implementing class as DSAKEYGEN; both register because entries are told apart by
        // name and type, not by implementing class.
        schemeProps.put ("Scheme.40.implBy", "com.zalmerix.ecc.scheme.IDLCKeyGen");

        schemeProps.put ("Scheme.41.name", "DH");
        schemeProps.put ("Scheme.41.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.41.implBy", "com.zalmerix.ecc.scheme.DH");

        schemeProps.put ("Scheme.42.name", "AES");
        schemeProps.put ("Scheme.42.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.42.implBy", "com.zalmerix.ecc.scheme.AES");

	// Numbers must continue without gaps: the loop below stops at the first missing number, so any
	// entries after a gap would not be registered.
	schemeProps.put ("Scheme.43.name", "ARC2");
        schemeProps.put ("Scheme.43.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.43.implBy", "com.zalmerix.ecc.scheme.ARC2");

	schemeProps.put ("Scheme.44.name", "SHA-256");
        schemeProps.put ("Scheme.44.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.44.implBy", "com.zalmerix.ecc.scheme.SHA256");

	schemeProps.put ("Scheme.45.name", "SHA-384");
        schemeProps.put ("Scheme.45.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.45.implBy", "com.zalmerix.ecc.scheme.SHA384");

	schemeProps.put ("Scheme.46.name", "SHA-512");
        schemeProps.put ("Scheme.46.impl", "com.zalmerix.ecc.scheme.CryptoTransform");
        schemeProps.put ("Scheme.46.implBy", "com.zalmerix.ecc.scheme.SHA512");


        //Register schemes in numeric order until the first incomplete entry
        if (!schemeProps.isEmpty())
        {
            // With entries 1 through 46 present, the loop makes 46 addScheme calls and stops when
            // Scheme.47.name is missing.
            int schemeCount = 1;
            while (true)
            {
                String schemeName = schemeProps.getProperty ("Scheme." + schemeCount + ".name");
                String implType   = schemeProps.getProperty ("Scheme." + schemeCount + ".impl");
                String implClass  = schemeProps.getProperty ("Scheme." + schemeCount + ".implBy");
                // Usually null here; SchemeEntry then uses implClass as the adapter, meaning no
                // wrapping.
                String adaptableClass  = schemeProps.getProperty ("Scheme." + schemeCount + ".adaptTo");
                if ((schemeName == null) || (implType == null) || (implClass == null))
                    break;  //No more customization required
                addScheme (schemeName, implType, implClass, adaptableClass);
                schemeCount++;
            }
        }

    }

    /**
     * Cached String class, filled the first time adaptInstance runs.
     */
    static Class stringClassRef;
    /**
     * Wraps nativeInstance in a new object of implType by calling one of its public constructors,
     * tried in getConstructors order. A one-parameter constructor whose parameter accepts the
     * native class is called with the instance alone. A two-parameter constructor with String in
     * either slot and the other slot accepting the native class gets the algorithm name and the
     * instance, but only when the instance has a public getAlgorithm returning String. The first
     * match wins; null arguments, a constructor that throws, and no match all surface as
     * ClassCastException.
     */
    public static final Object adaptInstance (Class implType, Object nativeInstance)
        throws ClassCastException
    {
        if ((implType == null) || (nativeInstance == null))
            throw new ClassCastException ("args are null!");

        Object replacementObject = null;
        Constructor targetConstructor[] = implType.getConstructors();

        //Get the actual class of the provider instance
        Class nativeClass = nativeInstance.getClass();

        //Get class 'java.lang.String' in case we need it
        Class classString = (stringClassRef != null) ? stringClassRef : (stringClassRef = classForName ("java.lang.String"));
        //Try to get name of algo for the instance
        String algoName = null;
        // The algorithm name is optional: a missing getAlgorithm, a non-String return type or an
        // exception while invoking it leaves algoName null, which rules out every two-argument
        // constructor below.
        try
        {
            Method m = nativeClass.getMethod ("getAlgorithm");
            if (m.getReturnType().equals (classString))
            {
                try
                {
                    algoName = (String)m.invoke (nativeInstance);
                }
                catch(Exception e) {}
            }
        }
        catch (NoSuchMethodException nme)
        {
        }
        //Try to get an appropriate constructor to call
        //constructor signature must match one of:
        //
        //new Class(String, class)     where class is instanceof native class
        //new Class(class, String)     where class is instanceof native class
        //new Class(class)             where class is instanceof native class
        //
        for (int i = 0; i < targetConstructor.length; i++)
        {
            Class arglist[] = targetConstructor[i].getParameterTypes();
            try
            {
                if (arglist.length == 1)
                {
                    if (arglist[0].isAssignableFrom (nativeClass))
                        return targetConstructor[i].newInstance (nativeInstance);
                }
                else if ((arglist.length == 2) && (algoName != null))
                {
                    // For a (String, String) constructor stringArg becomes 0, so the check below
                    // tests whether the second parameter accepts the native class.
                    int stringArg = -1; //-1=not found,0=first param,1=secondparam
                    if (arglist[0].equals (classString))
                        stringArg = 0;
                    else if (arglist[1].equals (classString))
                        stringArg = 1;
                    if (stringArg > -1) //found String argument, stringArg gets which param.
                    {
                        //the other argument must match nativeClass, but careful!
                        //It is legal to have TWO string arguments as long as the native
                        //class isn't one of those strings. So check!
                        if (arglist[((stringArg==0) ? 1 : 0)].isAssignableFrom (nativeClass))
                        {
                            //go for broke
                            Object cargs[] = null;
                            // Argument order mirrors the parameter positions; for a constructor
                            // taking (String, X) stringArg is 0 and the array is {algoName,
                            // nativeInstance}.
                            if (stringArg == 0)
                                cargs = new Object[] {(Object)algoName, nativeInstance};
                            else
                                cargs = new Object[] {nativeInstance, (Object)algoName};
                            return targetConstructor[i].newInstance (cargs);
                        }
                    }
                } //two params.
            }
            catch(Exception inste)
            {
                //Bad luck
                throw new ClassCastException (inste.getMessage());
            }
        }  //for
        // Reached when no constructor matched, including when implType has no public constructors
        // at all.
        throw new ClassCastException ("no compatible constructor found.");
    }  //adaptInstance

    /**
     * Stores a clone only if the set has the "eccpresso.provider" key and no equal set is already
     * stored; Properties equality compares contents, so registering the same contents twice adds
     * one copy. A null set is ignored.
     */
    public static final void addECProvider (Properties props)
    {
        if (props == null)
            return;
        if ((props.getProperty ("eccpresso.provider") != null) &&  //Provider name
            !providers.contains(props))
            providers.addElement (props.clone());
    }  //addECProvider

    /**
     * SchemeEntry throws IllegalArgumentException for a null name, type or implClass. An entry
     * with an existing name and type is dropped without notice, so the first registration wins and
     * cannot be replaced through this method.
     */
    public static final void addScheme (String name, String type, String implClass, String adaptTo)
    {
        SchemeEntry entry = new SchemeEntry (name, type, implClass, adaptTo);
        if (!schemes.contains(entry))
            schemes.addElement (entry);
    }  //addScheme

    /**
     * Converts the checked ClassNotFoundException into an unchecked error, keeping its message, so
     * the call can sit inside an expression.
     */
    static Class classForName(String name) 
    {
        try { return Class.forName (name); }
        catch(ClassNotFoundException cne)
        {
            throw new NoClassDefFoundError (cne.getMessage());
        }
    } //classForName

    /**
     * Matches type.getName() and algo exactly and case-sensitively against each entry. For
     * example, a type named com.zalmerix.ecc.scheme.CryptoTransform with algo "SHA-1" finds entry
     * 1 and loads com.zalmerix.ecc.scheme.SHA1. A null type throws NullPointerException before the
     * search, and a missing match throws IllegalArgumentException.
     */
    public static final Object getInstance (Class type, String algo)
        throws IllegalArgumentException
    {
        String typeName = type.getName();
        Enumeration schms = schemes.elements();
        SchemeEntry entry = null;
        //Search for a match
        while(schms.hasMoreElements())
        {
            entry = (SchemeEntry)schms.nextElement();
            if (typeName.equals (entry.type) && algo.equals (entry.name))
                break;
            // Reset on each mismatch so that running off the end without a break leaves entry
            // null.
            entry = null;
        }
        if (entry == null)
            throw new IllegalArgumentException (algo + " not found.");
        //Found a match, try to instantiate an instance
        try
        {
            //Lookup by encapsulated name
            Class implCls = Class.forName (entry.implClass);
            // Needs an accessible no-argument constructor; its failures, class-loading failures
            // and adaptation failures are all caught below and rethrown as
            // IllegalArgumentException carrying the original message.
            Object impl = implCls.newInstance();
            //Adapt the instance to the adaptable class
            if (!entry.implClass.equals (entry.adaptTo))
            {
                implCls = Class.forName (entry.adaptTo);
                impl = adaptInstance(implCls, impl);
            }
            // Without adaptation implCls is the class that was just instantiated, so the test
            // passes; with adaptation it checks the wrapper against the adapter class.
            if (implCls.isAssignableFrom (impl.getClass()))  //Should never be false!
                return impl;
            throw new IllegalArgumentException ("not derived.");
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(e.getMessage());
        }
    }  //getInstance

    /**
     * Each element is a clone, so callers can change what they receive without touching the
     * registry; an empty registry gives a zero-length array.
     */
    public static final Properties[] getProviders()
    {
        Properties props[] = new Properties[providers.size()];
        Enumeration provs = providers.elements();
        int count = 0;
        while (provs.hasMoreElements())
            props[count++] = (Properties)((Properties)provs.nextElement()).clone();
        return props;
    }  //getProviders

    /**
     * A fresh array each call; the entries are shared with the registry, but all their fields are
     * final.
     */
    public static final SchemeEntry[] getSchemes()
    {
        if (schemes.size() > 0)
        {
            SchemeEntry e[] = new SchemeEntry[schemes.size()];
            schemes.copyInto (e);
            return e;
        }
        return new SchemeEntry[0];
    }
}  //CryptoManager
