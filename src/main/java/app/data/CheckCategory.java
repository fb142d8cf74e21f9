package app.data;

/**
 * The security checks a scan runs; each finding names the check that raised it.
 */
public enum CheckCategory {
    ACCESSIBILITY_SERVICE,
    CERTIFICATE_ANOMALY,
    CLONE_APP,
    DEVICE_ADMIN,
    FULLSCREEN_AD_ACTIVITY,
    KNOWN_ADWARE,
    KNOWN_STALKERWARE,
    OVERLAY_ADWARE,
    PERMISSION_CLUSTER,
    PERSISTENT_MALWARE,
    ROGUE_VPN,
    SIDELOADED_APP,
    SYSTEM_APP_ANOMALY
}
