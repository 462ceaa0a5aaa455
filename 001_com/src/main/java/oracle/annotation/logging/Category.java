package oracle.annotation.logging;

/**
 * The area a registered message belongs to. UNASSIGNED stands for "not given": such a message takes
 * the default category of its bundle.
 */
public enum Category {
    BACKUP_AND_RECOVERY,
    BROWSER,
    CLONING,
    COMPLIANCE,
    CONFIGURATION,
    DATA,
    DEPLOYMENT,
    HIGH_AVAILABILITY,
    FAILOVER,
    FILES,
    INSTALLATION,
    LOGGING,
    MEMORY,
    NETWORK,
    OPERATING_SYSTEM,
    PERFORMANCE,
    PORTS,
    PROCESS,
    PROGRAMMATIC,
    REQUESTS_RESPONSES,
    SECURITY,
    SESSION,
    THREADS,
    TOPOLOGY,
    TRANSACTIONING,
    UPGRADE,
    OTHER,
    /**
     * UNASSIGNED is the MessageInfo default and means the bundle's category applies. OTHER is the
     * RegistryInfo default.
     */
    UNASSIGNED
}
