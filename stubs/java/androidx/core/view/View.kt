// Stand-in for androidx.core:core-ktx: the View visibility extension properties the app's Kotlin code uses.
package androidx.core.view

import android.view.View

/** True when the view's visibility is VISIBLE; setting it chooses VISIBLE or GONE. */
inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** True when the view's visibility is GONE; setting it chooses GONE or VISIBLE. */
inline var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }
