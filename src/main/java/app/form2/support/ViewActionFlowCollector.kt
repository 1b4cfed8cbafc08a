/*
 * Collects the view model's viewAction flow with a ViewActionCollector for the fragment,
 * suspending until collection ends or is cancelled.
 */
package app.form2.support

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

suspend fun ViewActionFlowCollector(fragment: Form2InputPageFragment) {
    fragment.viewModel.viewAction.collect(
        ViewActionCollector(fragment)
    )
}
