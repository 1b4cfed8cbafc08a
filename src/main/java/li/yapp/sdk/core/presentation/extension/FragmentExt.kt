package li.yapp.sdk.core.presentation.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Runs [action] once, when this fragment is detached from its fragment manager (for a dialog,
 * when it has been dismissed). The fragment must already be added or being added.
 */
fun Fragment.doOnFragmentDetached(action: () -> Any?) {
    val fragment = this
    val fragmentManager = parentFragmentManager
    fragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (f !== fragment) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                action()
            }
        },
        false,
    )
}
