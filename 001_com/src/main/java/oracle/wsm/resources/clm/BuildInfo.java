package oracle.wsm.resources.clm;

import java.util.HashMap;
import java.util.Map;

/**
 * Build metadata held as compile-time constants; the text form, the map form and main all read the
 * same four values, so a change here reaches every output.
 */
public class BuildInfo {

    public static final String JAR_FILE      = "wsm-wlst";
    public static final String VIEW_LABEL    = "J2EE_11.1.1.3.0_GENERIC_RELEASE";
    public static final String VIEW_TXN_NAME = "devuser_blr_backport_9938650_11.1.1.3.0";
    public static final String BUILD_TIME    = "08/04/2010 13:38:47";

    /**
     * Get the build info.
     *
     * @return the build info as a string
     */
    public static String getBuildInfo() {
        // Every line ends with "\n", including the last, so callers that join this output with
        // other text get no blank line missing or doubled.
        String sepChar   = "\n";
        StringBuffer sb  = new StringBuffer();
        
        sb.append("JAR_FILE: "        + " " + JAR_FILE     + sepChar);
        sb.append("  VIEW_LABEL"      + "           = " + VIEW_LABEL + sepChar);
        sb.append("  VIEW_TXN_NAME"   + "        = " + VIEW_TXN_NAME + sepChar);
        sb.append("  BUILD_TIME"      + "           = " + BUILD_TIME + sepChar);

        return sb.toString();
    }

    /**
     * Get the build info as a map.
     *
     * @return a map of build info
     */
    public static Map<String, String> getBuildInfoMap() {
        // A new HashMap on each call, so a caller may change the returned map without affecting
        // later calls; its iteration order is not the insertion order.
        Map<String, String> map  = new HashMap<String, String>();

        map.put("JAR_FILE",      JAR_FILE);
        map.put("VIEW_LABEL",    VIEW_LABEL);
        map.put("VIEW_TXN_NAME", VIEW_TXN_NAME);
        map.put("BUILD_TIME",    BUILD_TIME);

        return map;
    }

    /**
     * Prints the view label, transaction name and build time.
     */
    
    public static void main(String[] args) {
      System.out.println(
        "VIEW_LABEL:     " + VIEW_LABEL      + "\n" +
        "VIEW_TXN_NAME:  " + VIEW_TXN_NAME   + "\n" +
        "BUILD_TIME:     " + BUILD_TIME
      );
    }
}
