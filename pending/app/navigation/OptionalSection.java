package app.navigation;

import F.C0_2;

import U3.A_2;

import java.util.List;

import v1.z_2;

/**
 * Shows the navigation bar for the given entries only when visible is true; otherwise it emits
 * nothing.
 */
public final class OptionalSection implements h4.d_2 {
    public final boolean visible;
    public final List entries;
    public final String title;
    public final z_2 navigator;

    public OptionalSection(boolean visible, List entries, String title, z_2 navigator) {
        this.visible = visible;
        this.entries = entries;
        this.title = title;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.p_2 composer = (I.p_2) obj;
        // A value of 2 in the low two bits with a skipping composer means nothing changed, so the
        // body is skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            if (this.visible) {
                List list = this.entries;
                // The final argument 196608 is the packed flags word passed to C0_2.a as given.
                C0_2.a(null, 0L, 0L, 0.0f, null, Q.f_2.b(-88714875, new NavigationBarContent(list, this.title, this.navigator), composer), composer, 196608);
            }
        } else {
            // The skip path must still notify the composer so the group stays consistent.
            composer.L();
        }
        return A_2.a;
    }
}
