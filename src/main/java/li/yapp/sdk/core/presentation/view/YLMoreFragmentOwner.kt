/*
 * Returns the same fragment it was given on every call.
 */
package li.yapp.sdk.core.presentation.view

import androidx.fragment.app.Fragment

internal class YLMoreFragmentOwner(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
