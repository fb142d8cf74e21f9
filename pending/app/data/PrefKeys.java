package app.data;

public abstract class PrefKeys {
    public static final j1.d_2 autoUpdateKey;
    public static final j1.d_2 blockMalwareKey;
    public static final j1.d_2 blockTrackersKey;
    public static final j1.d_2 byoVpnAltKey;
    public static final j1.d_2 byoVpnKey;
    public static final j1.d_2 dailySecurityScanKey;
    public static final j1.d_2 ignoredPackagesKey;
    public static final j1.d_2 lastUpdateKey;
    public static final j1.d_2 onboardingCompleteKey;
    public static final CreateScanHistoryMigration scanHistoryMigration;
    public static final j1.d_2 vpnAccountIdKey;
    public static final j1.d_2 vpnPassword;
    public static final j1.d_2 vpnServerCountry;
    public static final j1.d_2 vpnServerEndpoint;
    public static final j1.d_2 vpnServerHost;
    public static final j1.d_2 vpnServerPublicKey;
    public static final j1.d_2 vpnUsername;
    public static final j1.d_2 vpnWgIp;
    public static final j1.d_2 vpnWgPrivateKey;
    public static final j1.d_2 protectionEnabledKey;

    static {
        // Registered with versions 1 to 2, which must match the migration's schema step.
        scanHistoryMigration = new CreateScanHistoryMigration(1, 2);
        // These keys are built but never stored in a field, so nothing here reads them.
        new j1.d_2("onboarded");
        new j1.d_2("block_trackers");
        new j1.d_2("block_malware");
        new j1.d_2("custom_allowlist");
        ignoredPackagesKey = new j1.d_2("ignored_packages");
        byoVpnKey = new j1.d_2("byo_vpn");
        new j1.d_2("vpn_api_token");
        vpnAccountIdKey = new j1.d_2("vpn_account_id");
        vpnUsername = new j1.d_2("vpn_username");
        vpnPassword = new j1.d_2("vpn_password");
        vpnServerHost = new j1.d_2("vpn_server_host");
        vpnServerCountry = new j1.d_2("vpn_server_country");
        vpnWgPrivateKey = new j1.d_2("vpn_wg_private_key");
        vpnWgIp = new j1.d_2("vpn_wg_ip");
        vpnServerPublicKey = new j1.d_2("vpn_server_public_key");
        vpnServerEndpoint = new j1.d_2("vpn_server_endpoint");
        dailySecurityScanKey = new j1.d_2("daily_security_scan");
        onboardingCompleteKey = new j1.d_2("onboarding_complete");
        protectionEnabledKey = new j1.d_2("protection_enabled");
        // Uses the same name as the unstored key above, so both refer to a single stored value.
        blockTrackersKey = new j1.d_2("block_trackers");
        blockMalwareKey = new j1.d_2("block_malware");
        autoUpdateKey = new j1.d_2("auto_update");
        // Has the same name as byoVpnKey, so both fields address a single preference.
        byoVpnAltKey = new j1.d_2("byo_vpn");
        lastUpdateKey = new j1.d_2("last_update");
    }
}
