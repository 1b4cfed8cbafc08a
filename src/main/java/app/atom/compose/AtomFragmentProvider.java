/*
 * Supplies one of two values on demand for an AtomFragment, chosen by the id given at
 * construction. Id 0 returns the tab bar id string stored in the fragment's arguments and throws
 * if that id is absent. Any other id returns the fragment's default view-model creation extras
 * with a Hilt creation callback attached.
 */
package app.atom.compose;

import android.os.BaseBundle;

import app.dispatch.LambdaDispatcher;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.features.atom.presentation.view.AtomFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AtomFragmentProvider implements Function0 {
    public final int id;
    public final AtomFragment fragment;

    public AtomFragmentProvider(AtomFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment owner = fragment;
        switch (id) {
            case 0:
                {
                    // Tab bar id taken from the fragment arguments
                    AtomFragment.Companion companion = AtomFragment.Companion;
                    BaseBundle arguments = owner.getArguments();
                    String string;
                    if (arguments != null) {
                        string = arguments.getString("ARGS_TAB_BAR_ID");
                    } else {
                        string = null;
                    }
                    // Both a null arguments bundle and a missing ARGS_TAB_BAR_ID key reach this
                    // line. For example, a fragment created without arguments throws
                    // IllegalArgumentException on the first call.
                    if (string == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return string;
                }
            default:
                {
                    // View-model creation extras with a creation callback attached
                    AtomFragment.Companion companion = AtomFragment.Companion;
                    CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                    // The callback is a LambdaDispatcher(11, owner) that holds the fragment. The
                    // null check above applies only to the extras returned by the fragment.
                    return HiltViewModelExtensions.withCreationCallback(defaultViewModelCreationExtras, new LambdaDispatcher(11, owner));
                }
        }
    }
}
