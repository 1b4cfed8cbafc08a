/*
 * Function object that always returns the fragment it was built with.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
