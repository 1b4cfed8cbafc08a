package li.yapp.sdk.core.presentation.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The lifecycle owners and coroutine scopes of the fragment that a screen's dependencies use. */
object FragmentComponentModule {
    fun provideLifeCycleOwner(fragment: Fragment): LifecycleOwner = fragment

    fun provideLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope

    fun provideViewLifecycleOwner(fragment: Fragment): LifecycleOwner = fragment.viewLifecycleOwner

    fun provideViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope =
        fragment.viewLifecycleOwner.lifecycleScope
}
