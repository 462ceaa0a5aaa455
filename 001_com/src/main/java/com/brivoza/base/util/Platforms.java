package com.brivoza.base.util;

/**
 * The platform this code runs on, as the spec layouts depend on it, and whether specs are being
 * read or written in the layout of a 32 bit ESU (optionally on a 64 bit platform).
 */
public final class Platforms {
    public static final int PC_CLIENT = 1;
    public static final int AS400 = 2;
    public static final int SERVER = 3;

    private static final int CURRENT;
    private static final boolean SIXTY_FOUR_BIT;
    /**
     * Volatile, so a setting made on one thread is seen by the others. The 64-in-32 flag is only
     * set together with the 32 bit flag.
     */
    private static volatile boolean using32BitESU = false;
    private static volatile boolean using64In32BitESU = false;

    static {
        String os = System.getProperty("os.name", "").toUpperCase();
        // OS/400 is checked first; any system that is neither this nor Windows counts as SERVER.
        if (os.contains("OS/400") || os.contains("OS400")) {
            CURRENT = AS400;
        } else if (os.startsWith("WINDOWS")) {
            CURRENT = PC_CLIENT;
        } else {
            CURRENT = SERVER;
        }
        // sun.arch.data.model gives the JVM's width; when it is absent, an os.arch containing 64,
        // such as amd64, counts as 64 bit.
        String model = System.getProperty("sun.arch.data.model");
        SIXTY_FOUR_BIT = model != null ? model.equals("64") : System.getProperty("os.arch", "").contains("64");
    }

    private Platforms() {
    }

    public static int getCurrentPlatform() {
        return CURRENT;
    }

    public static boolean is64BitPlatform() {
        return SIXTY_FOUR_BIT;
    }

    public static boolean isUsing32BitESU() {
        return using32BitESU;
    }

    public static boolean isUsing64Bitwith32BitESU() {
        return using64In32BitESU;
    }

    /** Specs follow the 32 bit ESU layout. */
    public static void set32BitESUPlatform() {
        using32BitESU = true;
        using64In32BitESU = false;
    }

    /** Specs follow the 32 bit ESU layout as applied on a 64 bit platform. */
    public static void setUse64In32BitESU() {
        using32BitESU = true;
        using64In32BitESU = true;
    }

    public static void remove32BitESUPlatform() {
        using32BitESU = false;
        using64In32BitESU = false;
    }
}
