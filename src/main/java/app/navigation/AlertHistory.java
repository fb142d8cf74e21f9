/*
 * Defines the alert-history navigation destination as one shared instance with route "alerts",
 * label "Alerts" and the library's outlined notifications icon. Any two AlertHistory objects are
 * equal, and all of them share one fixed hash and name.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.outlined.NotificationsKt;
import androidx.compose.material.icons.Icons;

public final class AlertHistory extends NavItem {
    public static final AlertHistory alertHistory = new AlertHistory("alerts", "Alerts", NotificationsKt.getNotifications(Icons.Outlined.INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which matches equals because equals ignores every field.
        return -143354651;
    }

    @Override
    public final String toString() {
        return "AlertHistory";
    }

    public AlertHistory(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
