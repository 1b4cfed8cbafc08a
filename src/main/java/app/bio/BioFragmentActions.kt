/*
 * One callable object switches on the case index to act on the fragment, returning the created
 * view model or adapter, Unit for the other actions, or null when the needed activity or context
 * is missing.
 */
package app.bio

import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.telretor.YLBioFragment
import li.yapp.sdk.features.telretor.YLBioRepository
import li.yapp.sdk.features.telretor.YLBioUseCase
import li.yapp.sdk.features.telretor.YLBioViewModel
import li.yapp.sdk.features.telretor.view.YLBioAdapter

/**
 * Actions of a [YLBioFragment], chosen by [caseIndex]: view model creation,
 * adapter creation, reload, retry after an error and back navigation.
 */
class BioFragmentActions(
    val fragment: YLBioFragment,
    val caseIndex: Int
) : () -> Any? {

    /**
     * Any index outside 0 to 3 falls to back navigation, so 4 and -1 alike press back.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Without an attached activity there is no application for the factory, so nothing
                // is built and null is returned.
                val app = fragment.activity?.application ?: return null
                val repository = YLBioRepository(fragment.remoteDataSource)
                val bioUseCase = YLBioUseCase(
                    app,
                    repository,
                    fragment.searchBarHistoryRepository
                )
                val factory = YLBioViewModel.Factory(
                    app,
                    bioUseCase,
                    fragment.activationManager
                )
                // Going through the fragment's ViewModelStore gives back the stored YLBioViewModel
                // on later calls; the factory only creates one when none is stored yet.
                ViewModelProvider(
                    fragment.viewModelStore,
                    factory,
                    fragment.defaultViewModelCreationExtras
                ).get(YLBioViewModel::class.java)
            }

            1 -> {
                // Yields null when the fragment has no context; otherwise the adapter shares the
                // fragment's player pool.
                fragment.context?.let { context ->
                    YLBioAdapter(
                        context,
                        this@BioFragmentActions.fragment.exoPlayerInstancePool,
                        fragment
                    )
                }
            }

            2 -> {
                fragment.reloadData()
                Unit
            }

            3 -> {
                // Unlike case 2, the error view is hidden before the reload.
                fragment.hideErrorView()
                fragment.reloadData()
                Unit
            }

            else -> {
                // With no activity nothing happens, yet Unit is still returned.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
        }
    }
}
