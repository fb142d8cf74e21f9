/*
 * Turns stylus handwriting on or off for an EditorInfo by forwarding to the platform setter.
 */
package ui.input;

import android.view.inputmethod.EditorInfo;

public abstract class StylusInputHelper {
    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
