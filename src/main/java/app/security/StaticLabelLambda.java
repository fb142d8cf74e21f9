/*
 * Draws fixed labels and icons for app bars and buttons, one branch per kind: four text labels and
 * two back-arrow icons. The six kinds exist as public singletons, which the composable holder
 * classes wrap with composableLambdaInstance. Every branch runs the same skip test and reads no
 * state other than kind, so one singleton serves every place that wraps it.
 */
package app.security;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ComposeAdaptersKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;


public final class StaticLabelLambda implements Function2 {

    /**
     * 0 to 4 pick their own branch; 5 and any other value draw the back icon in the default
     * branch.
     */
    public final int kind;
    /**
     * Wrapped by SupportComposables.chooseLocationTitle.
     */
    public static final StaticLabelLambda chooseLocation = new StaticLabelLambda(0);
    /**
     * Wrapped by AccountComposables.accountEmailLabel.
     */
    public static final StaticLabelLambda accountEmail = new StaticLabelLambda(1);
    /**
     * Wrapped by ScreenComposables.deviceScanTitle.
     */
    public static final StaticLabelLambda deviceScan = new StaticLabelLambda(2);
    /**
     * Wrapped by ScreenComposables.backButton.
     */
    public static final StaticLabelLambda backButton = new StaticLabelLambda(3);
    /**
     * Wrapped by StatusComposables.supportTitle, the title of ComposeSectionLambda's default bar.
     */
    public static final StaticLabelLambda supportTitle = new StaticLabelLambda(4);
    /**
     * Wrapped by StatusComposables.backButton; it draws the same arrow as backButton, through the
     * default branch.
     */
    public static final StaticLabelLambda backButtonDefault = new StaticLabelLambda(5);

    public StaticLabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the changed value equal 2 and composer.getSkipping() holds,
                // composer.skipToGroupEnd() runs and no text is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every text branch passes the same trailing values, 6 and 0 after the
                    // composer and then 131070, so only the string differs between them.
                    ComposeAdaptersKt.Text("Choose VPN location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeAdaptersKt.Text("Account email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeAdaptersKt.Text("Device security scan", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The auto-mirrored arrow flips in right-to-left layouts; "Back" is the
                    // content description read by accessibility services.
                    ComposeAdaptersKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeAdaptersKt.Text("Acme Support", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same icon call as kind 3.
                    ComposeAdaptersKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
