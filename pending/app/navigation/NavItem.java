package app.navigation;

/**
 * Base for the navigation destinations: route is the navigation key, label is the display text,
 * icon is the vector shown.
 */
public abstract class NavItem {
    public final String route;
    public final String label;
    public final h0.d_2 icon;

    public NavItem(String route, String label, h0.d_2 icon) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }
}
