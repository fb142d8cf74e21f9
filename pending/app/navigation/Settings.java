package app.navigation;

import I.X0_2;

import b0.P_2;
import b0.u_2;

import h0.z_2;

/**
 * Singleton settings destination whose icon is built from four closed subpaths.
 */
public final class Settings extends NavItem {
    public static final Settings settings;

    static {
        // Build the vector icon once and cache it
        h0.d_2 icon = Q4.l_2.a_2;
        // Building the path costs many allocations, so it runs only when Q4.l_2.a_2 is still
        // empty, and the result is cached there.
        if (icon == null) {
            h0.c_2 builder = new h0.c_2("Outlined.Settings", false);
            int defaultFillType = z_2.a;
            long color = u_2.b;
            P_2 brush = new P_2(color);
            X0_2 pathBuilder = new X0_2(4);
            // The first subpath is the outer outline, traced with relative lines (j) and relative
            // cubics (e) from this start point.
            pathBuilder.k(19.43f, 12.98f);
            pathBuilder.e(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f);
            pathBuilder.e(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f);
            pathBuilder.j(2.11f, -1.65f);
            pathBuilder.e(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f);
            pathBuilder.j(-2.0f, -3.46f);
            pathBuilder.e(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f);
            pathBuilder.e(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f);
            pathBuilder.j(-2.49f, 1.0f);
            pathBuilder.e(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f);
            pathBuilder.j(-0.38f, -2.65f);
            // d takes absolute control and end points, unlike the relative e, so these values are
            // viewport coordinates.
            pathBuilder.d(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f);
            pathBuilder.h(-4.0f);
            pathBuilder.e(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f);
            pathBuilder.j(-0.38f, 2.65f);
            pathBuilder.e(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f);
            pathBuilder.j(-2.49f, -1.0f);
            pathBuilder.e(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f);
            pathBuilder.e(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f);
            pathBuilder.j(-2.0f, 3.46f);
            pathBuilder.e(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f);
            pathBuilder.j(2.11f, 1.65f);
            pathBuilder.e(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f);
            pathBuilder.e(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f);
            pathBuilder.j(-2.11f, 1.65f);
            pathBuilder.e(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f);
            pathBuilder.j(2.0f, 3.46f);
            pathBuilder.e(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f);
            pathBuilder.e(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f);
            pathBuilder.j(2.49f, -1.0f);
            pathBuilder.e(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f);
            pathBuilder.j(0.38f, 2.65f);
            pathBuilder.e(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f);
            pathBuilder.h(4.0f);
            pathBuilder.e(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f);
            pathBuilder.j(0.38f, -2.65f);
            pathBuilder.e(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f);
            pathBuilder.j(2.49f, 1.0f);
            pathBuilder.e(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f);
            pathBuilder.e(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f);
            pathBuilder.j(2.0f, -3.46f);
            pathBuilder.e(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f);
            pathBuilder.j(-2.11f, -1.65f);
            // Each c closes the current subpath before the next k moves the pen, so the subpaths
            // stay separate.
            pathBuilder.c();
            // The second subpath traces the inner outline just inside the outer one, which leaves
            // a ring.
            pathBuilder.k(17.45f, 11.27f);
            pathBuilder.e(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f);
            pathBuilder.e(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f);
            pathBuilder.j(-0.14f, 1.13f);
            pathBuilder.j(0.89f, 0.7f);
            pathBuilder.j(1.08f, 0.84f);
            pathBuilder.j(-0.7f, 1.21f);
            pathBuilder.j(-1.27f, -0.51f);
            pathBuilder.j(-1.04f, -0.42f);
            pathBuilder.j(-0.9f, 0.68f);
            pathBuilder.e(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f);
            pathBuilder.j(-1.06f, 0.43f);
            pathBuilder.j(-0.16f, 1.13f);
            pathBuilder.j(-0.2f, 1.35f);
            pathBuilder.h(-1.4f);
            pathBuilder.j(-0.19f, -1.35f);
            pathBuilder.j(-0.16f, -1.13f);
            pathBuilder.j(-1.06f, -0.43f);
            pathBuilder.e(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f);
            pathBuilder.j(-0.91f, -0.7f);
            pathBuilder.j(-1.06f, 0.43f);
            pathBuilder.j(-1.27f, 0.51f);
            pathBuilder.j(-0.7f, -1.21f);
            pathBuilder.j(1.08f, -0.84f);
            pathBuilder.j(0.89f, -0.7f);
            pathBuilder.j(-0.14f, -1.13f);
            pathBuilder.e(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f);
            // l is a relative smooth curve: its first control point mirrors the previous one, so
            // only two points are given.
            pathBuilder.l(0.02f, -0.43f, 0.05f, -0.73f);
            pathBuilder.j(0.14f, -1.13f);
            pathBuilder.j(-0.89f, -0.7f);
            pathBuilder.j(-1.08f, -0.84f);
            pathBuilder.j(0.7f, -1.21f);
            pathBuilder.j(1.27f, 0.51f);
            pathBuilder.j(1.04f, 0.42f);
            pathBuilder.j(0.9f, -0.68f);
            pathBuilder.e(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f);
            pathBuilder.j(1.06f, -0.43f);
            pathBuilder.j(0.16f, -1.13f);
            pathBuilder.j(0.2f, -1.35f);
            pathBuilder.h(1.39f);
            pathBuilder.j(0.19f, 1.35f);
            pathBuilder.j(0.16f, 1.13f);
            pathBuilder.j(1.06f, 0.43f);
            pathBuilder.e(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f);
            pathBuilder.j(0.91f, 0.7f);
            pathBuilder.j(1.06f, -0.43f);
            pathBuilder.j(1.27f, -0.51f);
            pathBuilder.j(0.7f, 1.21f);
            pathBuilder.j(-1.07f, 0.85f);
            pathBuilder.j(-0.89f, 0.7f);
            pathBuilder.j(0.14f, 1.13f);
            pathBuilder.c();
            // The third subpath draws a circle of radius 4 centred at 12,12 using four quarter
            // curves, from 12,8 round to 12,16.
            pathBuilder.k(12.0f, 8.0f);
            pathBuilder.e(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
            pathBuilder.l(1.79f, 4.0f, 4.0f, 4.0f);
            pathBuilder.l(4.0f, -1.79f, 4.0f, -4.0f);
            pathBuilder.l(-1.79f, -4.0f, -4.0f, -4.0f);
            pathBuilder.c();
            // The fourth subpath draws a circle of radius 2 inside the third one, starting at its
            // bottom point 12,14.
            pathBuilder.k(12.0f, 14.0f);
            pathBuilder.e(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
            pathBuilder.l(0.9f, -2.0f, 2.0f, -2.0f);
            pathBuilder.l(2.0f, 0.9f, 2.0f, 2.0f);
            pathBuilder.l(-0.9f, 2.0f, -2.0f, 2.0f);
            pathBuilder.c();
            // All four subpaths go in one path with a single brush, so the fill rule decides which
            // regions are hollow.
            h0.c_2.a(builder, pathBuilder.l, brush);
            icon = builder.b();
            // The cache is written only after build, so a failure during building leaves it null
            // and the next load retries.
            Q4.l_2.a_2 = icon;
        }
        settings = new Settings("settings", "Settings", icon);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings)) {
            return false;
        }
        // Any Settings instance equals any other; hashCode is constant to match.
        return true;
    }

    @Override
    public final int hashCode() {
        return 263130096;
    }

    @Override
    public final String toString() {
        return "Settings";
    }

    public Settings(String route, String label, h0.d_2 icon) {
        super(route, label, icon);
    }
}
