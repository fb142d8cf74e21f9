/*
 * Composable content lambda that draws a navigation bar only when visible is true, handing its
 * entries, title and navigator to the bar's inner NavigationBarContent.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;
import app.ui.ComposeAdaptersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;


public final class OptionalSection implements Function2 {
    public final boolean visible;
    public final List entries;
    public final String title;
    public final NavController navigator;

    public OptionalSection(boolean visible, List entries, String title, NavController navigator) {
        this.visible = visible;
        this.entries = entries;
        this.title = title;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when the low two bits of the flags equal 2 and the composer is
        // skipping. For example, flags 2 while skipping reach skipToGroupEnd, while flags 3 draw.
        // When visible is false nothing is drawn, but the group is still not skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (this.visible) {
                // The final argument 196608 is the packed flags word passed to NavigationBar as
                // given.
                ComposeAdaptersKt.NavigationBar(null, 0L, 0L, 0.0f, null, ComposableLambdaKt.composableLambda(composer, -88714875, true, new NavigationBarContent(this.entries, this.title, this.navigator)), composer, 196608);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
