/*
 * Returns the fragment it was built with as the view model owner.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(
    val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
