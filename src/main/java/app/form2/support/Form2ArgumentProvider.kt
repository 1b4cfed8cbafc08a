/*
 * A function object for an input pager fragment that returns a value chosen by kind. Kind 0 reads
 * the InputScreenAppearance from the fragment's arguments. Kind 1 returns the parent
 * Form2Fragment's viewModel. Any other kind closes the fragment's own viewModel and returns Unit.
 */
package app.form2.support

import android.os.Build
import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment

class Form2ArgumentProvider(
    val fragment: Form2InputPagerFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = fragment
                val companion = Form2InputPagerFragment.Companion
                val arguments = fragment.arguments
                if (arguments != null) {
                    // From API 33 the typed getParcelable is used. Older versions read an untyped
                    // Parcelable and cast with as?, so a wrong type yields null.
                    val appearance = if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("appearance", InputScreenAppearance::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("appearance") as? InputScreenAppearance
                    }
                    if (appearance != null) {
                        return appearance
                    }
                }
                // Missing arguments, a missing "appearance" entry or a value of another type all
                // end here.
                throw IllegalStateException()
            }

            1 -> {
                val fragment = fragment
                val companion = Form2InputPagerFragment.Companion
                // Fails with a cast error unless the parent fragment is a Form2Fragment.
                return (fragment.parentFragment as Form2Fragment).viewModel
            }

            else -> {
                fragment.viewModel.close()
                return Unit
            }
        }
    }
}
