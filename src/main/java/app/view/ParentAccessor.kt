package app.view

import android.view.ViewParent

/** Reference to [ViewParent.getParent], for walking up a view hierarchy. */
val GET_PARENT: (ViewParent) -> ViewParent? = ViewParent::getParent
