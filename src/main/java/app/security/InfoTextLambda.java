/*
 * Draws one text from a Remediation, chosen by kind. Kind 0 shows its title with every Text
 * default. Any other kind shows its instruction, with a modifier from heightInScrolling(360).
 */
package app.security;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ComposeAdaptersKt;


import app.scan.Remediation;

public final class InfoTextLambda implements Function2 {

    public final int kind;

    public final Remediation remediation;

    public InfoTextLambda(Remediation remediation, int kind) {
        this.kind = kind;
        this.remediation = remediation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The final Text argument 131068 used below is 131070 with bit 1 cleared. Bit
                    // 1 belongs to the second parameter, matching that only the instruction branch
                    // passes a modifier.
                    ComposeAdaptersKt.Text(this.remediation.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeAdaptersKt.Text(this.remediation.instruction, ComposeAdaptersKt.heightInScrolling(360, composer), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
