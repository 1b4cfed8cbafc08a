/*
 * Two callbacks for FullScreenFragmentActivity, with the id choosing which one runs. Id 0 stores a
 * received string in the activity's navigationBarTitleState. Any other id is a view factory: given
 * a Context, it creates a FragmentContainerView with a fixed resource id. If the support fragment
 * manager has no fragment in that container yet, it builds one from the activity's fragment class
 * and arguments and commits it there.
 */
package li.yapp.sdk.core.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import li.yapp.sdk.R;

public final class FullScreenContentLambda implements sa.k_2 {
    public final int id;
    public final FullScreenFragmentActivity activity;

    public FullScreenContentLambda(FullScreenFragmentActivity fullScreenFragmentActivity, int i) {
        this.id = i;
        this.activity = fullScreenFragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        FullScreenFragmentActivity fullScreenFragmentActivity = this.activity;
        switch (i) {
            case 0:
                String str = (String) obj;
                FullScreenFragmentActivity.Companion companion = FullScreenFragmentActivity.Companion;
                ta.l_2.e(str, "it");
                fullScreenFragmentActivity.navigationBarTitleState.setValue(str);
                return fa.q_2.a;
            default:
                Context context = (Context) obj;
                ta.l_2.e(context, "context");
                View fragmentContainerView = new FragmentContainerView(context);
                int containerId = R.id.fullscreen_fragment_activity_content;
                // The same resource id is used for the lookup below and for the transaction, so
                // both refer to this container.
                fragmentContainerView.setId(containerId);
                // Only add the fragment when the container does not hold one yet
                if (fullScreenFragmentActivity.getSupportFragmentManager().x(containerId) == null) {
                    g2.Q_2 supportFragmentManager = fullScreenFragmentActivity.getSupportFragmentManager();
                    ta.l_2.d(supportFragmentManager, "getSupportFragmentManager(...)");
                    g2.a_2 transaction = new g2.a_2(supportFragmentManager);
                    Class fragmentClass = FullScreenFragmentActivity._access$getFragmentClass(fullScreenFragmentActivity);
                    Bundle fragmentArguments = FullScreenFragmentActivity._access$getFragmentArguments(fullScreenFragmentActivity);
                    // Neither IllegalStateException is caught here, so a null field a or b on the
                    // transaction ends invoke with that exception at the caller.
                    g2.C_2 fragmentFactory = transaction.a;
                    if (fragmentFactory != null) {
                        ClassLoader classLoader = transaction.b;
                        if (classLoader != null) {
                            g2.w_2 fragment = fragmentFactory.a(classLoader, fragmentClass.getName());
                            // A null Bundle skips setArguments, so the fragment's arguments are
                            // left as they were.
                            if (fragmentArguments != null) {
                                fragment.setArguments(fragmentArguments);
                            }
                            // Once committed, the fragment sits under containerId, which is what
                            // the null check above looks for on a later call.
                            transaction.e(fragment, containerId);
                            transaction.g(false);
                        } else {
                            throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
                        }
                    } else {
                        throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
                    }
                }
                // The view is returned whether or not a fragment was added, so each call gives the
                // caller a new container view.
                return fragmentContainerView;
        }
    }
}
