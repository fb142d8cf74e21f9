/*
 * Edit block for a MutablePreferences that clears the stored VPN account fields and writes new wg
 * key and wg ip values. The create method copies the four captured strings into a fresh instance
 * and points scope at the preferences being edited. The invoke method then runs that instance's
 * invokeSuspend right away.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ResetVpnSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String privateKey;
    public final String ip;
    public final String publicKey;
    public final String endpoint;
    /**
     * Set only by create. The invokeSuspend method casts it to MutablePreferences, so it must run
     * on an instance produced by create.
     */
    public Object scope;

    public ResetVpnSettingsAction(String privateKey, String ip, String publicKey, String endpoint, Continuation completion) {
        super(2, completion);
        this.privateKey = privateKey;
        this.ip = ip;
        this.publicKey = publicKey;
        this.endpoint = endpoint;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ResetVpnSettingsAction action = new ResetVpnSettingsAction(this.privateKey, this.ip, this.publicKey, this.endpoint, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        MutablePreferences store = (MutablePreferences) prefs;
        ResetVpnSettingsAction action = (ResetVpnSettingsAction) create(store, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.scope;
        // Account id, username, password, host and country are overwritten with 0 or empty strings
        // rather than removed, so later reads find the entries present but empty.
        prefs.set(PrefKeys.vpnAccountIdKey, new Integer(0));
        prefs.set(PrefKeys.vpnUsername, "");
        prefs.set(PrefKeys.vpnPassword, "");
        prefs.set(PrefKeys.vpnServerHost, "");
        prefs.set(PrefKeys.vpnServerCountry, "");
        // The private key and ip are written even when blank.
        prefs.set(PrefKeys.vpnWgPrivateKey, this.privateKey);
        prefs.set(PrefKeys.vpnWgIp, this.ip);
        String publicKey = this.publicKey;
        // A blank public key or endpoint leaves the stored value in place. For example, an
        // endpoint of "  " keeps the old endpoint.
        if (!StringsKt.isBlank(publicKey)) {
            prefs.set(PrefKeys.vpnServerPublicKey, publicKey);
        }
        String endpoint = this.endpoint;
        if (!StringsKt.isBlank(endpoint)) {
            prefs.set(PrefKeys.vpnServerEndpoint, endpoint);
        }
        return Unit.INSTANCE;
    }
}
