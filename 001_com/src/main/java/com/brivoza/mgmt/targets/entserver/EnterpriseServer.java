package com.brivoza.mgmt.targets.entserver;

import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.File;

/**
 * An enterprise server instance (target type entserver) installed in its install path: where its
 * ini files live and whether its binaries are 64-bit (which selects the 64-bit macro values of its
 * metrics). Its metrics come from its software component; the agent does not run its processes.
 */
public class EnterpriseServer extends ManagedTarget {

    /** True when the instance runs 64-bit binaries. */
    protected boolean target64Bit = false;

    public EnterpriseServer(String instanceName, String installPath) throws Exception {
        super("entserver", instanceName);
        // The path is made absolute so later checks do not depend on the working directory. It
        // must be set before the bitness check below reads it.
        this.installPath = new File(installPath).getAbsolutePath();
        detectEntServerBitness();
    }

    /**
     * The agent does not run this target's processes, so start and stop always throw.
     */
    public void start(String userName) {
        throw new UnsupportedOperationException("start");
    }

    public void stop(String userName) {
        throw new UnsupportedOperationException("stop");
    }

    /** The install is in place already: registering it installs nothing. */
    public boolean install() {
        return true;
    }

    public boolean uninstall() {
        return true;
    }

    /** The instance's private management directory. */
    public File getScfTargetDirectory() {
        return scfTargetDir;
    }

    /**
     * Tells from the install whether the enterprise server binaries are 64-bit: a 64-bit install
     * holds its binaries in system/bin64. The result is kept for isTarget64Bit.
     */
    public boolean detectEntServerBitness() {
        // The result is true only when <installPath>/system/bin64 is a directory. It is false when
        // installPath is null.
        target64Bit = installPath != null
            && new File(installPath, "system" + File.separator + "bin64").isDirectory();
        return target64Bit;
    }

    public boolean isTarget64Bit() {
        return target64Bit;
    }

    /**
     * @return the directories that hold the instance's ini files, separated by ';': its install
     *         path and its configuration directory.
     */
    public String getINIDirectoryPaths() {
        // Each path is followed by ';', e.g. "/e1/srv;/e1/srv/cfg;". The result is an empty string
        // when neither path is set, and an empty configDir is skipped.
        StringBuilder paths = new StringBuilder();
        if (installPath != null) {
            paths.append(new File(installPath).getAbsolutePath()).append(';');
        }
        if (configDir != null && configDir.length() != 0) {
            paths.append(new File(configDir).getAbsolutePath()).append(';');
        }
        return paths.toString();
    }
}
