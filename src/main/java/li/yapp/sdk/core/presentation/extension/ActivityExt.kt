package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View

/**
 * The activity's content view (android.R.id.content), the parent of the view set with
 * setContentView.
 */
val Activity.androidContentView: View
    get() = requireViewById<View>(android.R.id.content)
