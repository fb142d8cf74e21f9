/*
 * Defines the settings navigation destination as one shared instance whose outlined icon is drawn
 * during class initialization. The static block traces four black subpaths on one PathBuilder: an
 * outer outline, a smaller outline inside it, and two loops around the point (12, 12). It passes
 * their nodes to IconAdapters.addPath, builds the ImageVector, stores it in iconCache and only
 * then constructs settings with it. Every Settings object compares equal to every other and shares
 * one constant hash and one string.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;
import app.ui.IconAdapters;

public final class Settings extends NavItem {
    /**
     * Holds the built icon; the static block below reads it before drawing and writes it right
     * after build.
     */
    private static ImageVector iconCache;

    /**
     * Assigned in the static block only once the icon exists, because NavItem.icon is final and
     * fixed by the constructor.
     */
    public static final Settings settings;

    static {
        // Build the vector icon once and cache it
        ImageVector icon = iconCache;
        // Building the path costs many allocations, so it runs only when iconCache is still
        // empty, and the result is cached there.
        if (icon == null) {
            ImageVector.Builder builder = IconAdapters.iconBuilder("Outlined.Settings", false);
            long color = IconAdapters.getBLACK();
            SolidColor brush = IconAdapters.solidColor(color);
            // A single builder collects all four subpaths, so the one brush created above colors
            // the whole icon through one addPath call.
            PathBuilder pathBuilder = new PathBuilder();
            // The first subpath is the outer outline, traced with relative lines and relative
            // cubics from this start point.
            pathBuilder.moveTo(19.43f, 12.98f);
            // Starting at (19.43, 12.98), these two curves end at (19.5, 12.0) and then (19.43,
            // 11.02), bulging 0.07 to the right along the edge.
            pathBuilder.curveToRelative(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f);
            pathBuilder.curveToRelative(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f);
            // Each lineToRelative adds its offset to the current point: (19.43, 11.02) plus (2.11,
            // -1.65) gives (21.54, 9.37).
            pathBuilder.lineToRelative(2.11f, -1.65f);
            pathBuilder.curveToRelative(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f);
            // From (21.66, 8.73) this step reaches (19.66, 5.27); the left side later takes the
            // mirrored step (-2, 3.46), from (4.34, 5.27) down to (2.34, 8.73).
            pathBuilder.lineToRelative(-2.0f, -3.46f);
            pathBuilder.curveToRelative(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f);
            pathBuilder.curveToRelative(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f);
            pathBuilder.lineToRelative(-2.49f, 1.0f);
            pathBuilder.curveToRelative(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f);
            pathBuilder.lineToRelative(-0.38f, -2.65f);
            // curveTo takes absolute control and end points, unlike curveToRelative, so these
            // values are viewport coordinates.
            pathBuilder.curveTo(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f);
            // From (14.0, 2.0) the pen moves left 4 to (10.0, 2.0), the topmost edge. The matching
            // bottom edge later runs right 4 from (10.0, 22.0) to (14.0, 22.0), so the outline
            // spans y 2 to 22.
            pathBuilder.horizontalLineToRelative(-4.0f);
            pathBuilder.curveToRelative(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f);
            pathBuilder.lineToRelative(-0.38f, 2.65f);
            pathBuilder.curveToRelative(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f);
            pathBuilder.lineToRelative(-2.49f, -1.0f);
            pathBuilder.curveToRelative(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f);
            pathBuilder.curveToRelative(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f);
            pathBuilder.lineToRelative(-2.0f, 3.46f);
            pathBuilder.curveToRelative(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f);
            pathBuilder.lineToRelative(2.11f, 1.65f);
            // These two curves mirror the first two across x = 12: they pass through (4.5, 12.0)
            // and end at (4.57, 12.98), just as 19.5 and 19.43 reflect to 4.5 and 4.57.
            pathBuilder.curveToRelative(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f);
            pathBuilder.curveToRelative(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f);
            pathBuilder.lineToRelative(-2.11f, 1.65f);
            pathBuilder.curveToRelative(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f);
            pathBuilder.lineToRelative(2.0f, 3.46f);
            pathBuilder.curveToRelative(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f);
            pathBuilder.curveToRelative(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f);
            pathBuilder.lineToRelative(2.49f, -1.0f);
            pathBuilder.curveToRelative(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f);
            pathBuilder.lineToRelative(0.38f, 2.65f);
            pathBuilder.curveToRelative(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f);
            pathBuilder.horizontalLineToRelative(4.0f);
            pathBuilder.curveToRelative(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f);
            pathBuilder.lineToRelative(0.38f, -2.65f);
            pathBuilder.curveToRelative(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f);
            pathBuilder.lineToRelative(2.49f, 1.0f);
            pathBuilder.curveToRelative(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f);
            pathBuilder.curveToRelative(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f);
            pathBuilder.lineToRelative(2.0f, -3.46f);
            pathBuilder.curveToRelative(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f);
            // This offset takes (21.54, 14.63) to (19.43, 12.98), exactly the start point, so the
            // close that follows adds no visible segment.
            pathBuilder.lineToRelative(-2.11f, -1.65f);
            // Each close ends the current subpath before the next moveTo moves the pen, so the subpaths
            // stay separate.
            pathBuilder.close();
            // The second subpath begins inside the first: its opening curves reach (17.5, 12.0)
            // and (17.45, 12.73), about 2 units left of the outer edge at x 19.43 to 19.5.
            pathBuilder.moveTo(17.45f, 11.27f);
            pathBuilder.curveToRelative(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f);
            pathBuilder.curveToRelative(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f);
            pathBuilder.lineToRelative(-0.14f, 1.13f);
            pathBuilder.lineToRelative(0.89f, 0.7f);
            pathBuilder.lineToRelative(1.08f, 0.84f);
            pathBuilder.lineToRelative(-0.7f, 1.21f);
            pathBuilder.lineToRelative(-1.27f, -0.51f);
            pathBuilder.lineToRelative(-1.04f, -0.42f);
            pathBuilder.lineToRelative(-0.9f, 0.68f);
            pathBuilder.curveToRelative(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f);
            pathBuilder.lineToRelative(-1.06f, 0.43f);
            pathBuilder.lineToRelative(-0.16f, 1.13f);
            pathBuilder.lineToRelative(-0.2f, 1.35f);
            pathBuilder.horizontalLineToRelative(-1.4f);
            pathBuilder.lineToRelative(-0.19f, -1.35f);
            pathBuilder.lineToRelative(-0.16f, -1.13f);
            pathBuilder.lineToRelative(-1.06f, -0.43f);
            pathBuilder.curveToRelative(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f);
            pathBuilder.lineToRelative(-0.91f, -0.7f);
            pathBuilder.lineToRelative(-1.06f, 0.43f);
            pathBuilder.lineToRelative(-1.27f, 0.51f);
            pathBuilder.lineToRelative(-0.7f, -1.21f);
            pathBuilder.lineToRelative(1.08f, -0.84f);
            pathBuilder.lineToRelative(0.89f, -0.7f);
            pathBuilder.lineToRelative(-0.14f, -1.13f);
            pathBuilder.curveToRelative(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f);
            // reflectiveCurveToRelative is a relative smooth curve: its first control point mirrors the previous one, so
            // only two points are given.
            pathBuilder.reflectiveCurveToRelative(0.02f, -0.43f, 0.05f, -0.73f);
            pathBuilder.lineToRelative(0.14f, -1.13f);
            pathBuilder.lineToRelative(-0.89f, -0.7f);
            pathBuilder.lineToRelative(-1.08f, -0.84f);
            pathBuilder.lineToRelative(0.7f, -1.21f);
            pathBuilder.lineToRelative(1.27f, 0.51f);
            pathBuilder.lineToRelative(1.04f, 0.42f);
            pathBuilder.lineToRelative(0.9f, -0.68f);
            pathBuilder.curveToRelative(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f);
            pathBuilder.lineToRelative(1.06f, -0.43f);
            pathBuilder.lineToRelative(0.16f, -1.13f);
            pathBuilder.lineToRelative(0.2f, -1.35f);
            pathBuilder.horizontalLineToRelative(1.39f);
            pathBuilder.lineToRelative(0.19f, 1.35f);
            pathBuilder.lineToRelative(0.16f, 1.13f);
            pathBuilder.lineToRelative(1.06f, 0.43f);
            pathBuilder.curveToRelative(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f);
            pathBuilder.lineToRelative(0.91f, 0.7f);
            pathBuilder.lineToRelative(1.06f, -0.43f);
            pathBuilder.lineToRelative(1.27f, -0.51f);
            pathBuilder.lineToRelative(0.7f, 1.21f);
            pathBuilder.lineToRelative(-1.07f, 0.85f);
            pathBuilder.lineToRelative(-0.89f, 0.7f);
            pathBuilder.lineToRelative(0.14f, 1.13f);
            // close joins the current point straight back to (17.45, 11.27), drawing the last
            // segment if the offsets have not already returned there.
            pathBuilder.close();
            // Four curves with offsets of 4 trace a loop around (12, 12): from (12, 8) to (8, 12),
            // (12, 16), (16, 12) and back to (12, 8).
            pathBuilder.moveTo(12.0f, 8.0f);
            pathBuilder.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
            // The mirrored control point is the previous curve's second control point, (8, 9.79),
            // reflected about the current point (8, 12), which gives (8, 14.21).
            pathBuilder.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
            pathBuilder.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f);
            pathBuilder.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
            pathBuilder.close();
            // The same loop at half size, from (12, 14) through (10, 12), (12, 10) and (14, 12)
            // back to (12, 14), so it lies inside the radius-4 loop.
            pathBuilder.moveTo(12.0f, 14.0f);
            pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
            pathBuilder.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
            pathBuilder.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
            pathBuilder.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
            pathBuilder.close();
            // getNodes hands over every subpath drawn so far, and addPath must come before build
            // for the path to appear in the icon.
            IconAdapters.addPath(builder, pathBuilder.getNodes(), brush);
            icon = builder.build();
            iconCache = icon;
        }
        // Constructed after the if block, so it receives whichever icon the block left in the
        // local variable.
        settings = new Settings("settings", "Settings", icon);
    }

    /**
     * Any two Settings instances are equal whatever their route, label or icon, because only the
     * type is checked.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, which treats all instances
        // alike.
        return 263130096;
    }

    @Override
    public final String toString() {
        return "Settings";
    }

    /**
     * The constructor is public, so callers can make instances besides settings; they still
     * compare equal to it.
     */
    public Settings(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
