/*
 * Draws top app bar parts for two screens from one Function2 class, chosen by kind and sharing
 * only the back action. Kind 1 builds a bar titled with ScreenComposables.deviceScanTitle and
 * wraps a new kind 0 instance as its navigation icon, so the icon runs the same onBack. The
 * default branch does the same with a kind 2 instance, StatusComposables content and an explicit
 * colour set. Kinds 0 and 2 are the icon buttons themselves and differ only in which icon they
 * draw.
 */
package app.security;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ComposeAdaptersKt;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;

public final class ComposeSectionLambda implements Function2 {

    /**
     * 0 and 2 give navigation icon buttons; 1 and any other value give a whole bar.
     */
    public final int kind;

    /**
     * Bar kinds pass this on to the icon instance they create, so the bar and its button share one
     * action.
     */
    public final Function0 onBack;

    public ComposeSectionLambda(Function0 onBack, int kind) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 onBack = this.onBack;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the changed value equal 2 and composer.getSkipping() holds,
                // nothing is drawn and composer.skipToGroupEnd() runs instead. Each kind uses the same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda icon = ScreenComposables.backButton;
                    ComposeAdaptersKt.IconButton(this.onBack, null, false, null, null, icon, composer, 196608);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // composableLambda with this composer remembers the wrapper under its key, so
                    // the nested kind 0 instance keeps its identity across recompositions while
                    // its block is updated.
                    ComposeAdaptersKt.TopAppBar(ScreenComposables.deviceScanTitle, ComposableLambdaKt.composableLambda(composer, 614237509, true, new ComposeSectionLambda(onBack, 0)), null, composer, 390);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda icon = StatusComposables.backButton;
                    ComposeAdaptersKt.IconButton(this.onBack, null, false, null, null, icon, composer, 196608);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda title = StatusComposables.supportTitle;
                    ComposableLambda navigationIcon = ComposableLambdaKt.composableLambda(composer, -1748095959, true, new ComposeSectionLambda(onBack, 2));
                    // Colours are given as long constants and converted by packedColor before
                    // topAppBarColors builds the bar's colour set.
                    long containerColor = ComposeAdaptersKt.packedColor(4278849293L);
                    long titleColor = ComposeAdaptersKt.packedColor(0xFFFFFFFFL);
                    long navigationIconColor = ComposeAdaptersKt.packedColor(4284081063L);
                    // The action colour is left unspecified, so the theme's is used.
                    long actionColor = 16L;
                    TopAppBarColors colors = ComposeAdaptersKt.topAppBarColors(containerColor, titleColor, navigationIconColor, actionColor, composer);
                    // Unlike kind 1, which passes null for colours, this bar gets the explicit
                    // colour set built above.
                    ComposeAdaptersKt.TopAppBar(title, navigationIcon, colors, composer, 390);
                }
                return unit;
            }
        }
    }
}
