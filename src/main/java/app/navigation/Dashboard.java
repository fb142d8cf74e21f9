package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;
import app.ui.IconAdapters;

/**
 * Singleton dashboard destination; its icon is built lazily and shared through the static iconCache
 * cache.
 */
public final class Dashboard extends NavItem {
    private static ImageVector iconCache;

    public static final Dashboard dashboard;

    static {
        // Build the vector icon once and cache it
        ImageVector icon = iconCache;
        // The cache check ensures the path is built only once; later loads reuse the same icon
        // object.
        if (icon == null) {
            ImageVector.Builder builder = IconAdapters.iconBuilder("Outlined.Home", false);
            long color = IconAdapters.getBLACK();
            SolidColor brush = IconAdapters.solidColor(color);
            // Absolute commands such as moveTo and lineTo use viewport coordinates, while the *Relative ones are
            // relative to the current point.
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(12.0f, 5.69f);
            pathBuilder.lineToRelative(5.0f, 4.5f);
            pathBuilder.verticalLineTo(18.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.verticalLineToRelative(-6.0f);
            pathBuilder.horizontalLineTo(9.0f);
            pathBuilder.verticalLineToRelative(6.0f);
            pathBuilder.horizontalLineTo(7.0f);
            pathBuilder.verticalLineToRelative(-7.81f);
            pathBuilder.lineToRelative(5.0f, -4.5f);
            pathBuilder.moveTo(12.0f, 3.0f);
            pathBuilder.lineTo(2.0f, 12.0f);
            pathBuilder.horizontalLineToRelative(3.0f);
            pathBuilder.verticalLineToRelative(8.0f);
            pathBuilder.horizontalLineToRelative(6.0f);
            pathBuilder.verticalLineToRelative(-6.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(6.0f);
            pathBuilder.horizontalLineToRelative(6.0f);
            pathBuilder.verticalLineToRelative(-8.0f);
            pathBuilder.horizontalLineToRelative(3.0f);
            pathBuilder.lineTo(12.0f, 3.0f);
            pathBuilder.close();
            // The path is added with a solid black brush.
            IconAdapters.addPath(builder, pathBuilder.getNodes(), brush);
            icon = builder.build();
            // The icon is stored back so other users of iconCache get the same instance.
            iconCache = icon;
        }
        dashboard = new Dashboard("dashboard", "Dashboard", icon);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dashboard)) {
            return false;
        }
        // Equality depends only on type, so the route, label and icon are ignored.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1290310759;
    }

    @Override
    public final String toString() {
        return "Dashboard";
    }

    public Dashboard(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
