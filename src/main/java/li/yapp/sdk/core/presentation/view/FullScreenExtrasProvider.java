/*
 * Reads launch data from FullScreenFragmentActivity's intent and runs its two navigation actions,
 * with the id choosing which. Ids 0 to 2 return the fragment class, the fragment arguments Bundle
 * and the transition animation, each with a default when the extra is absent. Id 3 pops the
 * navigation content and any other id finishes the activity; both return Unit.
 * FullScreenComposeContent creates ids 3 and 4 as the navigation bar's callbacks.
 */
package li.yapp.sdk.core.presentation.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation;

public final class FullScreenExtrasProvider implements Function0<Object> {
    public final FullScreenFragmentActivity activity;
    /**
     * 0 is the fragment class, 1 the arguments, 2 the transition animation, 3 pop, and anything
     * else finish.
     */
    public final int id;

    public FullScreenExtrasProvider(FullScreenFragmentActivity fullScreenFragmentActivity, int i) {
        this.id = i;
        this.activity = fullScreenFragmentActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Parcelable parcelableValue = null;
        FullScreenFragmentActivity fullScreenFragmentActivity = this.activity;
        switch (i) {
            case 0:
                FullScreenFragmentActivity.Companion companion = FullScreenFragmentActivity.Companion;
                String stringExtra = fullScreenFragmentActivity.getIntent().getStringExtra("fragmentClassName");
                // With no "fragmentClassName" extra, Fragment.class is used. An unknown name does
                // not fall back: the ClassNotFoundException goes on to the caller.
                if (stringExtra != null) {
                    try {
                        Class<?> fragmentClass = fullScreenFragmentActivity.getClassLoader().loadClass(stringExtra);
                        if (!(fragmentClass instanceof Class)) {
                            fragmentClass = null;
                        }
                        if (fragmentClass != null) {
                            return fragmentClass;
                        }
                    } catch (ClassNotFoundException e) {
                        // sneakyThrow lets the checked exception leave invoke, whose signature
                        // declares none.
                        throw sneakyThrow(e);
                    }
                }
                return Fragment.class;
            case 1:
                FullScreenFragmentActivity.Companion companion2 = FullScreenFragmentActivity.Companion;
                Intent intent = fullScreenFragmentActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // From API 33 the typed overload is used. Older versions use the untyped call plus
                // the instanceof test, so a value of another type counts as absent.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelableValue = intent.getParcelableExtra("fragmentArguments", Bundle.class);
                } else {
                    Parcelable parcelableExtra = intent.getParcelableExtra("fragmentArguments");
                    if (parcelableExtra instanceof Bundle) {
                        parcelableValue = parcelableExtra;
                    }
                }
                Bundle bundle = (Bundle) parcelableValue;
                // A missing or mismatched extra gives a new empty Bundle, never null, so callers
                // can read the arguments without a null check.
                return bundle == null ? new Bundle() : bundle;
            case 2:
                FullScreenFragmentActivity.Companion companion3 = FullScreenFragmentActivity.Companion;
                Bundle extras = fullScreenFragmentActivity.getIntent().getExtras();
                // With no extras at all, the None default is returned without reaching the version
                // branches.
                if (extras != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcelableValue = extras.getParcelable("transitionAnimation", FullScreenTransitionAnimation.class);
                    } else {
                        Parcelable parcelable = extras.getParcelable("transitionAnimation");
                        if (parcelable instanceof FullScreenTransitionAnimation) {
                            parcelableValue = parcelable;
                        }
                    }
                    FullScreenTransitionAnimation fullScreenTransitionAnimation = (FullScreenTransitionAnimation) parcelableValue;
                    if (fullScreenTransitionAnimation != null) {
                        return fullScreenTransitionAnimation;
                    }
                }
                // None.INSTANCE is the fallback for no extras, for no value under the key, and on
                // the pre-33 path for a value of another type.
                return FullScreenTransitionAnimation.None.INSTANCE;
            case 3:
                // Both navigation ids return Unit.INSTANCE to fill the Function0 result.
                fullScreenFragmentActivity.popNavigationContent();
                return Unit.INSTANCE;
            default:
                fullScreenFragmentActivity.finish();
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // declared RuntimeException return only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
