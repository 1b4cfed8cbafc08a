/*
 * A function object for a form input page that returns a value chosen by kind. Kind 0 returns the
 * parent pager fragment's viewModel. Other kinds look up this page's FormLayoutInfo.Page in the
 * viewModel's pages list, using the "page_index" argument.
 */
package app.form2.support

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment

class Form2ProviderFunction(
    val fragment: Form2InputPageFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = fragment
                val companion = Form2InputPageFragment.Companion
                return (fragment.parentFragment as Form2InputPagerFragment).viewModel
            }

            else -> {
                val arguments = fragment.arguments ?: throw IllegalStateException()
                // Bundle.getInt returns 0 for an absent key, so a missing index selects the first
                // page.
                val pageIndex = arguments.getInt("page_index")
                // A null pages value yields null. An index past the end of the list throws
                // IndexOutOfBoundsException.
                val pages = fragment.viewModel.pages.value as List<*>?
                return if (pages != null) pages[pageIndex] as FormLayoutInfo.Page else null
            }
        }
    }

}
