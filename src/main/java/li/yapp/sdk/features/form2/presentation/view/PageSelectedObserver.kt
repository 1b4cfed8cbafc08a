package li.yapp.sdk.features.form2.presentation.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells a page created as the selected one that it is selected, once it first resumes (its views
 * are there by then).
 */
internal class PageSelectedObserver(
    private val fragment: Form2InputPageFragment,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        fragment.onSelected()
    }
}
