package app.data;

/**
 * Clears the account credentials and server details and stores fresh tunnel key material.
 */
public final class ResetVpnSettingsAction extends a4.i_2 implements h4.d_2 {
    public final String privateKey;
    public final String ip;
    public final String publicKey;
    public final String endpoint;
    public Object scope;

    public ResetVpnSettingsAction(String privateKey, String ip, String publicKey, String endpoint, Y3.d_2 completion) {
        super(2, completion);
        this.privateKey = privateKey;
        this.ip = ip;
        this.publicKey = publicKey;
        this.endpoint = endpoint;
    }

    @Override
    public final Y3.d_2 h(Y3.d_2 completion, Object scope) {
        ResetVpnSettingsAction action = new ResetVpnSettingsAction(this.privateKey, this.ip, this.publicKey, this.endpoint, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        j1.b_2 store = (j1.b_2) prefs;
        ResetVpnSettingsAction action = (ResetVpnSettingsAction) h((Y3.d_2) completion, store);
        U3.A_2 unit = U3.A_2.a;
        action.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        U3.a.e(result);
        j1.b_2 prefs = (j1.b_2) this.scope;
        // The account id goes back to 0 and the text fields become empty strings instead of being
        // removed.
        prefs.d(PrefKeys.vpnAccountIdKey, new Integer(0));
        prefs.d(PrefKeys.vpnUsername, "");
        prefs.d(PrefKeys.vpnPassword, "");
        prefs.d(PrefKeys.vpnServerHost, "");
        prefs.d(PrefKeys.vpnServerCountry, "");
        prefs.d(PrefKeys.vpnWgPrivateKey, this.privateKey);
        prefs.d(PrefKeys.vpnWgIp, this.ip);
        String publicKey = this.publicKey;
        // A blank public key or endpoint keeps the previously stored value.
        if (!p4.g_2.e0(publicKey)) {
            prefs.d(PrefKeys.vpnServerPublicKey, publicKey);
        }
        String endpoint = this.endpoint;
        if (!p4.g_2.e0(endpoint)) {
            prefs.d(PrefKeys.vpnServerEndpoint, endpoint);
        }
        return U3.A_2.a;
    }
}
