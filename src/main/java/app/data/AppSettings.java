/*
 * Holds an immutable snapshot of seven settings values: six on/off flags and the time of the last
 * blocklist update. Equality, hashing and the text form all cover the same seven fields. As a
 * result, two snapshots built from the same values compare equal, hash alike and print alike.
 */
package app.data;

public final class AppSettings {
    public final boolean blockMalware;
    public final boolean blockTrackers;
    public final boolean onboardingComplete;

    public final boolean protectionEnabled;
    public final boolean autoUpdate;
    public final boolean byoVpn;
    public final long lastBlocklistUpdate;

    /**
     * Argument order differs from field declaration order, and all but the last are plain
     * booleans. A swapped pair still compiles, so callers must pass onboardingComplete first and
     * lastBlocklistUpdate last.
     */
    public AppSettings(boolean onboardingComplete, boolean protectionEnabled, boolean blockTrackers, boolean blockMalware, boolean autoUpdate, boolean byoVpn, long lastBlocklistUpdate) {
        this.onboardingComplete = onboardingComplete;
        this.protectionEnabled = protectionEnabled;
        this.blockTrackers = blockTrackers;
        this.blockMalware = blockMalware;
        this.autoUpdate = autoUpdate;
        this.byoVpn = byoVpn;
        this.lastBlocklistUpdate = lastBlocklistUpdate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false without reaching
        // the field checks.
        if (!(other instanceof AppSettings)) return false;
        AppSettings that = (AppSettings) other;
        if (this.onboardingComplete != that.onboardingComplete) return false;
        if (this.protectionEnabled != that.protectionEnabled) return false;
        if (this.blockTrackers != that.blockTrackers) return false;
        if (this.blockMalware != that.blockMalware) return false;
        if (this.autoUpdate != that.autoUpdate) return false;
        if (this.byoVpn != that.byoVpn) return false;
        return this.lastBlocklistUpdate == that.lastBlocklistUpdate;
    }

    @Override
    public final int hashCode() {
        // Folds each flag in declaration order as hash = (hash + h) * 31, then adds the long's
        // hash without a final multiply. Boolean.hashCode gives 1231 for true and 1237 for false.
        // Overflow simply wraps, which hash codes allow.
        int hash = Boolean.hashCode(this.onboardingComplete) * 31;
        hash = (hash + Boolean.hashCode(this.protectionEnabled)) * 31;
        hash = (hash + Boolean.hashCode(this.blockTrackers)) * 31;
        hash = (hash + Boolean.hashCode(this.blockMalware)) * 31;
        hash = (hash + Boolean.hashCode(this.autoUpdate)) * 31;
        hash = (hash + Boolean.hashCode(this.byoVpn)) * 31;
        // Long.hashCode xors the upper and lower 32 bits, so timestamps that differ only in the
        // upper half still change the hash.
        return Long.hashCode(this.lastBlocklistUpdate) + hash;
    }

    @Override
    public final String toString() {
        return "AppSettings(onboardingComplete=" + this.onboardingComplete + ", protectionEnabled=" + this.protectionEnabled + ", blockTrackers=" + this.blockTrackers + ", blockMalware=" + this.blockMalware + ", autoUpdate=" + this.autoUpdate + ", byoVpn=" + this.byoVpn + ", lastBlocklistUpdate=" + this.lastBlocklistUpdate + ")";
    }
}
