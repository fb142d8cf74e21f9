package app.data;

/**
 * The security checks a scan runs; each finding names the check that raised it. The order is the
 * one the scan screen's group titles follow (FindingSummaryCard matches them by ordinal).
 */
public enum CheckCategory {
    /**
     * Reordering or inserting constants shifts every later ordinal and puts findings under the
     * wrong group titles.
     */
    ACCESSIBILITY_SERVICE,
    DEVICE_ADMIN,
    PERMISSION_CLUSTER,
    SIDELOADED_APP,
    KNOWN_STALKERWARE,
    ROGUE_VPN,
    CERTIFICATE_ANOMALY,
    OVERLAY_ADWARE,
    KNOWN_ADWARE,
    SYSTEM_APP_ANOMALY,
    CLONE_APP,
    FULLSCREEN_AD_ACTIVITY,
    PERSISTENT_MALWARE
}
