/*
 * Runs LifecycleStartBlock each time the fragment reaches STARTED and cancels it when the fragment
 * drops below STARTED; invoke suspends until the lifecycle is destroyed.
 */
package app.scrollmenu.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal class LifecycleStartJob(
    private val fragment: YLScrollMenuFragment,
    private val binding: FragmentScrollmenuBinding,
    private val view: View,
) {
    suspend operator fun invoke() {
        // Created once outside repeatOnLifecycle, so every restart of the block gets this same
        // holder rather than a fresh empty one.
        val dataHolder = Ref.ObjectRef<ScrollMenuData?>()
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LifecycleStartBlock(fragment, binding, dataHolder, view).invoke()
        }
    }
}
