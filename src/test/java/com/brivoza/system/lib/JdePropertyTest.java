/*
 * Each case points a system property at a file in the temporary directory. It then loads the
 * settings class through a new FreshLoader, so that the one-time static read runs again, and calls
 * the class's static getters by reflection. The reflection is needed because the freshly loaded
 * class is not the one this test was compiled against. In every case, restore puts the earlier
 * property value back in a finally block.
 */
package com.brivoza.system.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun.FreshLoader;

/**
 * Settings read from jas.ini / jde.ini found through -Dconfig_file and -Ddefault_path. JdeProperty,
 * JdeUtil and JdeIniProperty read their file once per class load, so each case loads them afresh.
 */
class JdePropertyTest {
    @TempDir
    Path dir;

    /**
     * getMethod needs the exact parameter types, so int defaults use INT_ARGS with int.class;
     * reflection boxes the int result, which is why the checks compare it with Integer or Long
     * values.
     */
    private static Object call(Class<?> c, String method, Class<?>[] types, Object... args) throws Exception {
        Method m = c.getMethod(method, types);
        return m.invoke(null, args);
    }

    private static final Class<?>[] STRING_ARGS = {String.class, String.class, String.class};
    private static final Class<?>[] INT_ARGS = {String.class, String.class, int.class};

    @Test
    void readsJasIniNamedByConfigFile() throws Exception {
        File ini = dir.resolve("jas.ini").toFile();
        // FtpPwd is stored encoded by EncodeBufferV1 while keystorepasswd is kept in clear text,
        // so both password forms are read back through the same getter.
        Files.writeString(ini.toPath(), "; web server settings\n[JDENET]\nserviceNameConnect=6015\nenterpriseServerTimeout=90000\n"
            + "[SECURITY]\nSecurityServer=localhost\n[OWWEB]\nMaxUser=25\n"
            + "[MEDIAOBJECT]\nFtpPwd=" + E1AgentUtils.EncodeBufferV1("s3cret") + "\n[KEYSTORE]\nkeystorepasswd=plain\n");
        // The old value is saved so that restore can put it back, or clear the property if it was
        // unset.
        String old = System.getProperty("config_file");
        System.setProperty("config_file", ini.getAbsolutePath());
        try {
            // A new FreshLoader yields a JdeProperty whose one-time file read happens now, with
            // config_file already set.
            Class<?> p = new FreshLoader("com.brivoza.").loadClass("com.brivoza.system.lib.JdeProperty");
            // The lowercase key securityserver finds SecurityServer, so key lookup here ignores
            // case.
            assertEquals("localhost", call(p, "getProperty", STRING_ARGS, "SECURITY", "securityserver", "none"));
            assertEquals(6015, call(p, "getProperty", INT_ARGS, "JDENET", "serviceNameConnect", 6003));
            // a missing section and a missing key give the caller's default
            assertEquals("dflt", call(p, "getProperty", STRING_ARGS, "NO SUCH SECTION", "MaxUser", "dflt"));
            assertEquals(7, call(p, "getProperty", INT_ARGS, "OWWEB", "NoSuchKey", 7));
            // getConfigName returns the absolute path that config_file named.
            assertEquals(ini.getAbsolutePath(), call(p, "getConfigName", new Class<?>[0]));
            // stored passwords are decoded on first read; one kept in clear stays as it is
            assertEquals("s3cret", call(p, "getProperty", STRING_ARGS, "MEDIAOBJECT", "FtpPwd", null));
            assertEquals("plain", call(p, "getProperty", STRING_ARGS, "KEYSTORE", "keystorepasswd", null));
            // the JDENET timeout reaches the kernel's default timeout
            Class<?> u = p.getClassLoader().loadClass("com.brivoza.system.lib.JdeUtil");
            assertEquals(90000L, call(u, "getDefaultTimeout", new Class<?>[0]));
        } finally {
            restore("config_file", old);
        }
    }

    @Test
    void missingConfigFileGivesTheDefaults() throws Exception {
        String old = System.getProperty("config_file");
        // The file's folder does not exist; reading still does not throw, and each getter falls
        // back to the caller's default.
        System.setProperty("config_file", dir.resolve("absent/jas.ini").toString());
        try {
            Class<?> p = new FreshLoader("com.brivoza.").loadClass("com.brivoza.system.lib.JdeProperty");
            assertEquals("dflt", call(p, "getProperty", STRING_ARGS, "SECURITY", "SecurityServer", "dflt"));
            assertEquals(6003, call(p, "getProperty", INT_ARGS, "JDENET", "serviceNameConnect", 6003));
        } finally {
            restore("config_file", old);
        }
    }

    @Test
    void readsJdeIniUnderDefaultPath() throws Exception {
        Files.writeString(dir.resolve("jde.ini"), "[SVR]\nEnvironmentName=DV920\n[INSTALL]\nB9=/u01/e1\n");
        String old = System.getProperty("default_path");
        System.setProperty("default_path", dir.toString());
        try {
            // JdeIniProperty finds jde.ini through default_path, not config_file.
            Class<?> p = new FreshLoader("com.brivoza.").loadClass("com.brivoza.system.lib.JdeIniProperty");
            assertEquals("DV920", call(p, "getProperty", STRING_ARGS, "SVR", "EnvironmentName", "x"));
            assertEquals("x", call(p, "getProperty", STRING_ARGS, "SIGNON", "User", "x"));

            // the loader finds the file under default_path; a file that is nowhere is an error
            assertEquals(dir.resolve("jde.ini").toFile().getAbsolutePath(), IniFileLoader.getAbsoluteFileName_NoConfigLocation("jde.ini"));
            IniFile jdeIni = IniFileLoader.load("jde.ini");
            // Section and key are matched regardless of case, so install/b9 finds [INSTALL] B9,
            // and a missing section gives null.
            assertEquals("/u01/e1", jdeIni.getValue("install", "b9"));
            assertEquals(null, jdeIni.getValue("NETWORK QUEUE SETTINGS", "B9"));
            // Unlike the _NoConfigLocation form above, getAbsoluteFileName throws an IOException
            // that names the file when the file is found nowhere.
            IOException e = assertThrows(IOException.class, () -> IniFileLoader.getAbsoluteFileName("nosuch.ini"));
            assertTrue(e.getMessage().contains("nosuch.ini"));
        } finally {
            restore("default_path", old);
        }
    }

    /** The EBCDIC counterpart of the default code page 1252, page 37, is EBCDIC. */
    @Test
    void ebcdicCounterpartOfTheDefaultPageIsEbcdic() {
        String page = JdeUtil.mapASCIItoEBCDICCodePage(JdeUtil.getCodePage());
        assertEquals("37", page);
        assertTrue(JdeUtil.isEBCDIC(page));
    }

    /**
     * A null old value means the property was unset; it is cleared rather than set, because
     * System.setProperty rejects a null value.
     */
    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
