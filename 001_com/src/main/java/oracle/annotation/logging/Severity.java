package oracle.annotation.logging;

/**
 * Severity of a registered message. SET_AT_RUNTIME messages get their level when they are logged;
 * SET_IN_MESSAGE_BUNDLE messages take it from the bundle entry "key_SEVERITY"; SKIP marks a bundle
 * entry that is not a message.
 */
public enum Severity {
    /**
     * ClassAnnotator writes this severity on the constants it annotates.
     */
    SET_AT_RUNTIME,
    INCIDENT_ERROR,
    SEVERE,
    WARNING,
    CONFIG,
    INFO,
    FINE,
    FINER,
    FINEST,
    /**
     * Marks a bundle entry that is not a message.
     */
    SKIP,
    SET_IN_MESSAGE_BUNDLE
}
