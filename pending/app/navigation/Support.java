package app.navigation;

import I.X0_2;

import b0.P_2;
import b0.u_2;

import h0.z_2;

import java.util.ArrayList;

/**
 * Singleton support destination whose icon is made from four separately added paths, each with its
 * own brush of the same color.
 */
public final class Support extends NavItem {
    public static final Support support;

    static {
        // Build the vector icon once and cache it
        h0.d_2 icon = Y3.g_2.e;
        // The Y3.g_2.e slot caches the icon; building happens only on the first class load that
        // finds it null.
        if (icon == null) {
            h0.c_2 builder = new h0.c_2("Outlined.SupportAgent", false);
            int defaultFillType = z_2.a;
            long color = u_2.b;
            P_2 brush = new P_2(color);
            X0_2 pathBuilder = new X0_2(4);
            // The first path is the main outline, traced with absolute (d) and relative (e, l)
            // curves.
            pathBuilder.k(21.0f, 12.22f);
            pathBuilder.d(21.0f, 6.73f, 16.74f, 3.0f, 12.0f, 3.0f);
            pathBuilder.e(-4.69f, 0.0f, -9.0f, 3.65f, -9.0f, 9.28f);
            pathBuilder.d(2.4f, 12.62f, 2.0f, 13.26f, 2.0f, 14.0f);
            pathBuilder.o(2.0f);
            pathBuilder.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.h(1.0f);
            pathBuilder.o(-6.1f);
            pathBuilder.e(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
            pathBuilder.l(7.0f, 3.13f, 7.0f, 7.0f);
            pathBuilder.n(19.0f);
            pathBuilder.h(-8.0f);
            pathBuilder.o(2.0f);
            pathBuilder.h(8.0f);
            pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pathBuilder.o(-1.22f);
            pathBuilder.e(0.59f, -0.31f, 1.0f, -0.92f, 1.0f, -1.64f);
            pathBuilder.o(-2.3f);
            pathBuilder.d(22.0f, 13.14f, 21.59f, 12.53f, 21.0f, 12.22f);
            pathBuilder.c();
            h0.c_2.a(builder, pathBuilder.l, brush);
            P_2 brush1 = new P_2(color);
            // The later paths are built directly from node objects in lists with initial capacity
            // 32; the capacity only sizes the list.
            ArrayList nodes = new ArrayList(32);
            // Move to 9,13, a relative arc of radius 1, then relative horizontal moves of +2 and
            // -2 that draw a dot at 9,13.
            nodes.add(new h0.k_2(9.0f, 13.0f));
            nodes.add(new h0.q_2(-1.0f, 0.0f));
            nodes.add(new h0.m_2(2.0f));
            nodes.add(new h0.m_2(-2.0f));
            h0.c_2.a(builder, nodes, brush1);
            P_2 brush2 = new P_2(color);
            ArrayList nodes2 = new ArrayList(32);
            // The same dot shape is drawn at 15,13.
            nodes2.add(new h0.k_2(15.0f, 13.0f));
            nodes2.add(new h0.q_2(-1.0f, 0.0f));
            nodes2.add(new h0.m_2(2.0f));
            nodes2.add(new h0.m_2(-2.0f));
            h0.c_2.a(builder, nodes2, brush2);
            P_2 brush3 = new P_2(color);
            ArrayList nodes1 = new ArrayList(32);
            nodes1.add(new h0.k_2(18.0f, 11.03f));
            nodes1.add(new h0.h_2(17.52f, 8.18f, 15.04f, 6.0f, 12.05f, 6.0f));
            nodes1.add(new h0.n_2(-3.03f, 0.0f, -6.29f, 2.51f, -6.03f, 6.45f));
            nodes1.add(new h0.n_2(2.47f, -1.01f, 4.33f, -3.21f, 4.86f, -5.89f));
            nodes1.add(new h0.h_2(12.19f, 9.19f, 14.88f, 11.0f, 18.0f, 11.03f));
            // h0.g_2.b closes the path, like c on the builder.
            nodes1.add(h0.g_2.b);
            h0.c_2.a(builder, nodes1, brush3);
            icon = builder.b();
            // The cached instance is reused by any later class that reads Y3.g_2.e.
            Y3.g_2.e = icon;
        }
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
        // Equality depends only on type; hashCode is a fixed constant to stay consistent with it.
        return true;
    }

    @Override
    public final int hashCode() {
        return -507084190;
    }

    @Override
    public final String toString() {
        return "Support";
    }

    public Support(String route, String label, h0.d_2 icon) {
        super(route, label, icon);
    }
}
