/*
 * Defines the support navigation destination as one shared instance whose outlined icon is drawn
 * while the class initializes. The static block adds four black paths to one builder. The first is
 * traced with a PathBuilder; the other three are listed directly as PathNode objects, each with
 * its own brush of the same color. The built ImageVector is cached in iconCache and passed to the
 * support instance. All Support objects compare equal and share one hash and one name.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.SolidColor;
import app.ui.IconAdapters;

import java.util.ArrayList;

public final class Support extends NavItem {
    private static ImageVector iconCache;

    public static final Support support;

    static {
        // Build the vector icon once and cache it
        ImageVector icon = iconCache;
        // The iconCache slot caches the icon; building happens only on the first class load that
        // finds it null.
        if (icon == null) {
            // The builder is created first because every later addPath call appends to this same
            // builder before build.
            ImageVector.Builder builder = IconAdapters.iconBuilder("Outlined.SupportAgent", false);
            long color = IconAdapters.getBLACK();
            SolidColor brush = IconAdapters.solidColor(color);
            PathBuilder pathBuilder = new PathBuilder();
            // The first path is the main outline, traced with absolute and relative
            // curves.
            pathBuilder.moveTo(21.0f, 12.22f);
            // From (21, 12.22) the absolute curve ends at (12, 3), and the relative curve then
            // moves (-9, 9.28) to (3, 12.28).
            pathBuilder.curveTo(21.0f, 6.73f, 16.74f, 3.0f, 12.0f, 3.0f);
            pathBuilder.curveToRelative(-4.69f, 0.0f, -9.0f, 3.65f, -9.0f, 9.28f);
            pathBuilder.curveTo(2.4f, 12.62f, 2.0f, 13.26f, 2.0f, 14.0f);
            // Offsets accumulate: (2, 14) goes down 2 to (2, 16), the curve ends 2 right and 2
            // down at (4, 18), and the line moves right 1 to (5, 18).
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.horizontalLineToRelative(1.0f);
            pathBuilder.verticalLineToRelative(-6.1f);
            // From (5, 11.9) the curve rises to (12, 4.9) and the reflective curve falls to (19,
            // 11.9), forming a 7-unit arch on each side.
            pathBuilder.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
            pathBuilder.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
            // verticalLineTo is absolute, so the pen drops from (19, 11.9) straight to y = 19,
            // whatever the previous offsets were.
            pathBuilder.verticalLineTo(19.0f);
            pathBuilder.horizontalLineToRelative(-8.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(8.0f);
            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pathBuilder.verticalLineToRelative(-1.22f);
            pathBuilder.curveToRelative(0.59f, -0.31f, 1.0f, -0.92f, 1.0f, -1.64f);
            pathBuilder.verticalLineToRelative(-2.3f);
            // This curve ends at the starting point (21, 12.22), so close adds no extra segment.
            pathBuilder.curveTo(22.0f, 13.14f, 21.59f, 12.53f, 21.0f, 12.22f);
            pathBuilder.close();
            IconAdapters.addPath(builder, pathBuilder.getNodes(), brush);
            // Each later path gets its own brush, but all of them come from the same color value,
            // so every part draws in the same black.
            SolidColor brush1 = IconAdapters.solidColor(color);
            // The list's initial capacity of 32 only reserves space; this path holds four nodes.
            ArrayList nodes = new ArrayList(32);
            // From (9, 13) the relative move shifts to (8, 13); the pen then goes right to (10,
            // 13) and back again, so the path encloses no area and has no Close.
            nodes.add(new PathNode.MoveTo(9.0f, 13.0f));
            nodes.add(new PathNode.RelativeMoveTo(-1.0f, 0.0f));
            nodes.add(new PathNode.RelativeHorizontalTo(2.0f));
            nodes.add(new PathNode.RelativeHorizontalTo(-2.0f));
            IconAdapters.addPath(builder, nodes, brush1);
            SolidColor brush2 = IconAdapters.solidColor(color);
            ArrayList nodes2 = new ArrayList(32);
            // The same pattern 6 units further right: a move to (14, 13), a line to (16, 13) and
            // back.
            nodes2.add(new PathNode.MoveTo(15.0f, 13.0f));
            nodes2.add(new PathNode.RelativeMoveTo(-1.0f, 0.0f));
            nodes2.add(new PathNode.RelativeHorizontalTo(2.0f));
            nodes2.add(new PathNode.RelativeHorizontalTo(-2.0f));
            IconAdapters.addPath(builder, nodes2, brush2);
            SolidColor brush3 = IconAdapters.solidColor(color);
            ArrayList nodes1 = new ArrayList(32);
            // From (18, 11.03) the curve ends at (12.05, 6), the first relative curve ends at
            // (6.02, 12.45), and the second relative curve ends at (10.88, 6.56).
            nodes1.add(new PathNode.MoveTo(18.0f, 11.03f));
            nodes1.add(new PathNode.CurveTo(17.52f, 8.18f, 15.04f, 6.0f, 12.05f, 6.0f));
            nodes1.add(new PathNode.RelativeCurveTo(-3.03f, 0.0f, -6.29f, 2.51f, -6.03f, 6.45f));
            nodes1.add(new PathNode.RelativeCurveTo(2.47f, -1.01f, 4.33f, -3.21f, 4.86f, -5.89f));
            // The absolute curve ends back at (18, 11.03), the point where this path started.
            nodes1.add(new PathNode.CurveTo(12.19f, 9.19f, 14.88f, 11.0f, 18.0f, 11.03f));
            // PathNode.Close.INSTANCE closes the path, like close on the builder.
            nodes1.add(PathNode.Close.INSTANCE);
            IconAdapters.addPath(builder, nodes1, brush3);
            icon = builder.build();
            // The cached instance is reused by any later class that reads iconCache.
            iconCache = icon;
        }
        // The support instance is created after the if block, so it receives whichever icon the
        // block left in the local variable.
        support = new Support("support", "Support", icon);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Support)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which ignores every field.
        return -507084190;
    }

    @Override
    public final String toString() {
        return "Support";
    }

    public Support(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }
}
