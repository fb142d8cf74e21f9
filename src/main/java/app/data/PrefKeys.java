/*
 * Holds the preference keys and the scan-history migration as static constants, all built once in
 * the static initializer. Preference keys compare by name, so the string passed to each
 * Preferences.Key is the entry that is read and written. Two constants built from the same name
 * therefore address the same stored value.
 */
package app.data;

import androidx.datastore.preferences.core.Preferences;

/**
 * Abstract with only static members, so it serves as a constant holder and is never instantiated.
 */
public abstract class PrefKeys {
    public static final Preferences.Key<Boolean> autoUpdateKey;
    public static final Preferences.Key<Boolean> blockMalwareKey;
    public static final Preferences.Key<Boolean> blockTrackersKey;
    /**
     * Built from the same name as byoVpnKey, so both constants read and write one entry.
     */
    public static final Preferences.Key<Boolean> byoVpnAltKey;
    public static final Preferences.Key<Boolean> byoVpnKey;
    public static final Preferences.Key<Boolean> dailySecurityScanKey;
    /**
     * Its value is a single newline-separated string, maintained by SaveIgnoredPackagesAction.
     */
    public static final Preferences.Key<String> ignoredPackagesKey;
    public static final Preferences.Key<Long> lastUpdateKey;
    public static final Preferences.Key<Boolean> onboardingCompleteKey;
    public static final CreateScanHistoryMigration scanHistoryMigration;
    /**
     * An Integer entry; ResetVpnSettingsAction writes 0 here rather than removing it.
     */
    public static final Preferences.Key<Integer> vpnAccountIdKey;
    public static final Preferences.Key<String> vpnPassword;
    public static final Preferences.Key<String> vpnServerCountry;
    public static final Preferences.Key<String> vpnServerEndpoint;
    public static final Preferences.Key<String> vpnServerHost;
    public static final Preferences.Key<String> vpnServerPublicKey;
    public static final Preferences.Key<String> vpnUsername;
    public static final Preferences.Key<String> vpnWgIp;
    public static final Preferences.Key<String> vpnWgPrivateKey;
    public static final Preferences.Key<Boolean> protectionEnabledKey;

    static {
        // Runs when Room upgrades the schema from version 1 to version 2.
        scanHistoryMigration = new CreateScanHistoryMigration(1, 2);
        new Preferences.Key("onboarded");
        new Preferences.Key("block_trackers");
        new Preferences.Key("block_malware");
        new Preferences.Key("custom_allowlist");
        ignoredPackagesKey = new Preferences.Key<>("ignored_packages");
        byoVpnKey = new Preferences.Key<>("byo_vpn");
        new Preferences.Key("vpn_api_token");
        vpnAccountIdKey = new Preferences.Key<>("vpn_account_id");
        vpnUsername = new Preferences.Key<>("vpn_username");
        vpnPassword = new Preferences.Key<>("vpn_password");
        vpnServerHost = new Preferences.Key<>("vpn_server_host");
        vpnServerCountry = new Preferences.Key<>("vpn_server_country");
        vpnWgPrivateKey = new Preferences.Key<>("vpn_wg_private_key");
        vpnWgIp = new Preferences.Key<>("vpn_wg_ip");
        vpnServerPublicKey = new Preferences.Key<>("vpn_server_public_key");
        vpnServerEndpoint = new Preferences.Key<>("vpn_server_endpoint");
        dailySecurityScanKey = new Preferences.Key<>("daily_security_scan");
        onboardingCompleteKey = new Preferences.Key<>("onboarding_complete");
        protectionEnabledKey = new Preferences.Key<>("protection_enabled");
        blockTrackersKey = new Preferences.Key<>("block_trackers");
        blockMalwareKey = new Preferences.Key<>("block_malware");
        autoUpdateKey = new Preferences.Key<>("auto_update");
        byoVpnAltKey = new Preferences.Key<>("byo_vpn");
        lastUpdateKey = new Preferences.Key<>("last_update");
    }
}
