package app.navigation;

import I.X0_2;

import b0.P_2;
import b0.u_2;

import h0.z_2;

/**
 * Singleton security-scan destination; its route is used by NavigationAction kind 0.
 */
public final class SecurityScan extends NavItem {
    public static final SecurityScan securityScan;

    static {
        // Build the vector icon once and cache it
        h0.d_2 icon = Q4.d_2.a_2;
        // The icon is built only when the shared Q4.d_2.a_2 slot is empty, and is then stored
        // there for reuse.
        if (icon == null) {
            h0.c_2 builder = new h0.c_2("Outlined.Security", false);
            int defaultFillType = z_2.a;
            long color = u_2.b;
            P_2 brush = new P_2(color);
            X0_2 pathBuilder = new X0_2(4);
            pathBuilder.k(12.0f, 1.0f);
            pathBuilder.i(3.0f, 5.0f);
            pathBuilder.o(6.0f);
            // The e calls are relative cubic curves with two control points and an end point, all
            // as offsets from the current point.
            pathBuilder.e(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
            pathBuilder.e(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
            pathBuilder.i(21.0f, 5.0f);
            pathBuilder.j(-9.0f, -4.0f);
            pathBuilder.c();
            // A second subpath is started after the close, forming the inner detail of the same
            // icon.
            pathBuilder.k(12.0f, 11.99f);
            pathBuilder.h(7.0f);
            pathBuilder.e(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f);
            pathBuilder.i(12.0f, 12.0f);
            pathBuilder.i(5.0f, 12.0f);
            pathBuilder.i(5.0f, 6.3f);
            pathBuilder.j(7.0f, -3.11f);
            pathBuilder.o(8.8f);
            pathBuilder.c();
            h0.c_2.a(builder, pathBuilder.l, brush);
            icon = builder.b();
            // The cached icon must be the same object that is passed to the constructor below.
            Q4.d_2.a_2 = icon;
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

    public SecurityScan(String route, String label, h0.d_2 icon) {
        super(route, label, icon);
    }
}
