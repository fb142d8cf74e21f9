/*
 * Base class for navigation destinations: each one's route, label and icon are set once by the
 * constructor and read as final public fields.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class NavItem {
    public final String route;
    public final String label;
    public final ImageVector icon;

    public NavItem(String route, String label, ImageVector icon) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }
}
