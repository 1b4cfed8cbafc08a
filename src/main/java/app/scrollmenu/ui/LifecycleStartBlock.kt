/*
 * Runs two jobs side by side for the scroll menu screen: one gets the fragment, binding and shared
 * data holder, and the other gets only the fragment.
 */
package app.scrollmenu.ui

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

/**
 * What the scroll menu screen follows while started: its UI state and the cache errors.
 */
internal class LifecycleStartBlock(
    private val fragment: YLScrollMenuFragment,
    private val binding: FragmentScrollmenuBinding,
    private val dataHolder: Ref.ObjectRef<ScrollMenuData?>,
    @Suppress("unused") private val view: View,
) {
    /**
     * coroutineScope returns only after both launched jobs end. If either one throws, the other is
     * cancelled and the exception leaves invoke.
     */
    suspend operator fun invoke() = coroutineScope {
        launch { UiStateObserveJob(fragment, binding, dataHolder).invoke() }
        launch { ShowCacheErrorJob(fragment).invoke() }
    }
}
