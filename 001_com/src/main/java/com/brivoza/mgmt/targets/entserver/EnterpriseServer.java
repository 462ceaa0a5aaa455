package com.brivoza.mgmt.targets.entserver;

import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.File;

/**
 * The base of an enterprise server instance: where its ini files live and whether its binaries
 * are 64-bit (which selects the 64-bit macro values of its metrics).
 */
public abstract class EnterpriseServer extends ManagedTarget {

    /** True when the instance runs 64-bit binaries. */
    protected boolean target64Bit = false;

    protected EnterpriseServer(String targetType, String instanceName) throws Exception {
        super(targetType, instanceName);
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
