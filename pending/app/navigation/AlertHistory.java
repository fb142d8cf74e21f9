package app.navigation;

/**
 * Singleton destination; every instance compares equal, and the hash code is a constant.
 */
public final class AlertHistory extends NavItem {
    /**
     * The icon is evaluated once, when the class is initialised.
     */
    public static final AlertHistory alertHistory = new AlertHistory("alerts", "Alerts", J2.a.c0());

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertHistory)) {
            return false;
        }
        // Any AlertHistory equals any other, whatever its route, label or icon, because equality
        // is by type alone.
        return true;
    }

    @Override
    public final int hashCode() {
        return -143354651;
    }

    @Override
    public final String toString() {
        return "AlertHistory";
    }

    public AlertHistory(String route, String label, h0.d_2 icon) {
        super(route, label, icon);
    }
}
