package com.brivoza.mgmt.targets.was;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

/**
 * A WebSphere Application Server 8 (8.0, 8.5) install. Besides what WAS7 does it may name a
 * trust store and key store (with their passwords) for the SOAP connections of a secured cell,
 * and it finds the Java home among the SDKs the install holds.
 */
public class WAS8 extends WAS7 {

    private String trustStoreFile = null;
    private String trustStoreFilePass = null;
    private String keyStoreFile = null;
    private String keyStoreFilePass = null;

    public WAS8(String instanceName, String wasHome) throws Exception {
        this(instanceName, wasHome, null, null, null, null);
    }

    public WAS8(String instanceName, String wasHome, String trustStoreFile, String trustStoreFilePass,
            String keyStoreFile, String keyStoreFilePass) throws Exception {
        super("was8", instanceName, wasHome, "8");
        this.trustStoreFile = trustStoreFile;
        this.trustStoreFilePass = trustStoreFilePass;
        this.keyStoreFile = keyStoreFile;
        this.keyStoreFilePass = keyStoreFilePass;
    }

    public String getTrustStoreFile() {
        return trustStoreFile;
    }

    public String getTrustStoreFilePass() {
        return trustStoreFilePass;
    }

    public String getKeyStoreFile() {
        return keyStoreFile;
    }

    public String getKeyStoreFilePass() {
        return keyStoreFilePass;
    }

    /**
     * The install's "java" folder; an 8.5 install that has none holds its SDKs as java_&lt;version&gt;
     * folders, of which the last by name is taken.
     */
    public String getJavaHome() {
        File home = new File(wasHome, "java");
        if (!home.isDirectory()) {
            File[] sdks = new File(wasHome).listFiles(new FileFilter() {
                public boolean accept(File f) {
                    return f.isDirectory() && f.getName().startsWith("java_");
                }
            });
            if (sdks != null && sdks.length > 0) {
                Arrays.sort(sdks);
                home = sdks[sdks.length - 1];
            }
        }
        return home.getAbsolutePath();
    }
}
