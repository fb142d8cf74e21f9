// Stand-in for the posted request of androidx.core's keyboard controller, a library lambda that
// app.analytics.ServiceAdapter's copied showKeyboard names under the generated name C3.B_2: it
// shows the soft keyboard for the view. No job of the app runs it.
package C3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class B_2(kind: Int, private val view: View) : Runnable {
    override fun run() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }
}
