/*
 * After each back stack change, looks up the fragment currently in the content container of the
 * root fragment's child manager. It then replaces the root fragment's scrollMenuCustomizeJob with
 * a new observation bound to that fragment. ContentFragmentLifecycleCallbacks writes the same
 * field, so whichever listener fires last owns the job.
 */
package li.yapp.sdk.core.presentation.view;

import kotlinx.coroutines.Job;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

// Restarts the scroll menu observation for the current content fragment after back stack changes.
public final class ContentFragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final YLRootFragment rootFragment;

    public ContentFragmentBackStackListener(YLRootFragment yLRootFragment) {
        this.rootFragment = yLRootFragment;
    }

    @Override
    public final void onBackStackChanged() {
        YLRootFragment yLRootFragment = this.rootFragment;
        Fragment contentFragment = yLRootFragment.getChildFragmentManager().findFragmentById(R.id.content_fragment);
        // With no fragment in the container, the existing job keeps running untouched.
        if (contentFragment != null) {
            Job job = yLRootFragment.scrollMenuCustomizeJob;
            if (job != null) {
                // Cancelling first leaves only one observer alive; without it, the previous
                // observation would keep running next to the new one.
                job.cancel(null);
            }
            yLRootFragment.scrollMenuCustomizeJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(contentFragment, new YLRootFragmentSwipeEmitCoroutine(yLRootFragment));
        }
    }
}
