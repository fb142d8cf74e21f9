package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;
import app.ui.IconAdapters;

/**
 * Singleton security-scan destination; its route is used by NavigationAction kind 0.
 */
public final class SecurityScan extends NavItem {
    private static ImageVector iconCache;

    public static final SecurityScan securityScan;

    static {
        // Build the vector icon once and cache it
        ImageVector icon = iconCache;
        // The icon is built only when the shared iconCache slot is empty, and is then stored
        // there for reuse.
        if (icon == null) {
            ImageVector.Builder builder = IconAdapters.iconBuilder("Outlined.Security", false);
            long color = IconAdapters.getBLACK();
            SolidColor brush = IconAdapters.solidColor(color);
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(12.0f, 1.0f);
            pathBuilder.lineTo(3.0f, 5.0f);
            pathBuilder.verticalLineToRelative(6.0f);
            // The curveToRelative calls are relative cubic curves with two control points and an end point, all
            // as offsets from the current point.
            pathBuilder.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
            pathBuilder.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
            pathBuilder.lineTo(21.0f, 5.0f);
            pathBuilder.lineToRelative(-9.0f, -4.0f);
            pathBuilder.close();
            // A second subpath is started after the close, forming the inner detail of the same
            // icon.
            pathBuilder.moveTo(12.0f, 11.99f);
            pathBuilder.horizontalLineToRelative(7.0f);
            pathBuilder.curveToRelative(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f);
            pathBuilder.lineTo(12.0f, 12.0f);
            pathBuilder.lineTo(5.0f, 12.0f);
            pathBuilder.lineTo(5.0f, 6.3f);
            pathBuilder.lineToRelative(7.0f, -3.11f);
            pathBuilder.verticalLineToRelative(8.8f);
            pathBuilder.close();
            IconAdapters.addPath(builder, pathBuilder.getNodes(), brush);
            icon = builder.build();
            // The cached icon must be the same object that is passed to the constructor below.
            iconCache = icon;
        }
        securityScan = new SecurityScan("security_scan", "Security Scan", icon);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityScan)) {
            return false;
        }
        // Equality depends only on type, so every instance is equal and shares the constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1491186474;
    }

    @Override
    public final String toString() {
        return "SecurityScan";
    }

    public SecurityScan(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
