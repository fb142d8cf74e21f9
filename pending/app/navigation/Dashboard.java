package app.navigation;

import I.X0_2;

import b0.P_2;
import b0.u_2;

import h0.z_2;

/**
 * Singleton dashboard destination; its icon is built lazily and shared through the static L2.h_2.c
 * cache.
 */
public final class Dashboard extends NavItem {
    public static final Dashboard dashboard;

    static {
        // Build the vector icon once and cache it
        h0.d_2 icon = L2.h_2.c;
        // The cache check ensures the path is built only once; later loads reuse the same icon
        // object.
        if (icon == null) {
            h0.c_2 builder = new h0.c_2("Outlined.Home", false);
            int defaultFillType = z_2.a;
            long color = u_2.b;
            P_2 brush = new P_2(color);
            // Absolute commands such as k and i use viewport coordinates, while h, o and j are
            // relative to the current point.
            X0_2 pathBuilder = new X0_2(4);
            pathBuilder.k(12.0f, 5.69f);
            pathBuilder.j(5.0f, 4.5f);
            pathBuilder.n(18.0f);
            pathBuilder.h(-2.0f);
            pathBuilder.o(-6.0f);
            pathBuilder.g(9.0f);
            pathBuilder.o(6.0f);
            pathBuilder.g(7.0f);
            pathBuilder.o(-7.81f);
            pathBuilder.j(5.0f, -4.5f);
            pathBuilder.k(12.0f, 3.0f);
            pathBuilder.i(2.0f, 12.0f);
            pathBuilder.h(3.0f);
            pathBuilder.o(8.0f);
            pathBuilder.h(6.0f);
            pathBuilder.o(-6.0f);
            pathBuilder.h(2.0f);
            pathBuilder.o(6.0f);
            pathBuilder.h(6.0f);
            pathBuilder.o(-8.0f);
            pathBuilder.h(3.0f);
            pathBuilder.i(12.0f, 3.0f);
            pathBuilder.c();
            // The path is added with a solid brush of color u_2.b.
            h0.c_2.a(builder, pathBuilder.l, brush);
            icon = builder.b();
            // The icon is stored back so other users of L2.h_2.c get the same instance.
            L2.h_2.c = icon;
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

    public Dashboard(String route, String label, h0.d_2 icon) {
        super(route, label, icon);
    }
}
