/*
 * Reacts to fragments attached to a FragmentManager. When the attached fragment carries the
 * content container's id, it cancels the root fragment's current scroll menu observation job and
 * starts a new one on that fragment. It shares the scrollMenuCustomizeJob field with the back
 * stack listener, so the last listener to run decides which fragment is observed.
 */
package li.yapp.sdk.core.presentation.view;

import kotlinx.coroutines.Job;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

import kotlin.jvm.internal.Intrinsics;

// Restarts the scroll menu observation whenever the content fragment is attached.
public final class ContentFragmentLifecycleCallbacks implements FragmentOnAttachListener {

    public final YLRootFragment rootFragment;

    public ContentFragmentLifecycleCallbacks(YLRootFragment yLRootFragment) {
        this.rootFragment = yLRootFragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment attachedFragment) {
        // Throws if either argument is null, before any work is done.
        Intrinsics.checkNotNullParameter(fragmentManager, "<unused var>");
        Intrinsics.checkNotNullParameter(attachedFragment, "fragment");
        // Fragments with any other id are ignored and the current job is left as is.
        if (attachedFragment.getId() == R.id.content_fragment) {
            YLRootFragment yLRootFragment = this.rootFragment;
            Job job = yLRootFragment.scrollMenuCustomizeJob;
            if (job != null) {
                // Cancelling before replacing keeps a single observation; a job left running would
                // keep observing the previous fragment.
                job.cancel(null);
            }
            yLRootFragment.scrollMenuCustomizeJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(attachedFragment, new YLRootFragmentSwipeEmitCoroutine(yLRootFragment));
        }
    }
}
