package oracle.annotation.logging;

/**
 * Whether a message is documented. UNKNOWN leaves the decision to the message's level.
 */
public enum Publish {
    YES,
    NO,
    /**
     * UNKNOWN is the MessageInfo default. The message's level then decides.
     */
    UNKNOWN
}
