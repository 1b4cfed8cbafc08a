/*
 * Reacts to each ErrorType emitted by a flow on behalf of an AtomFragment, keeping the fragment's
 * errorSnackbar field in step with the latest value. A non-null error builds a load-error snackbar
 * on the stored view, with a click listener bound to the fragment, and shows it. A null value
 * dismisses the current snackbar and clears the field.
 */
package app.atom.compose;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import yapp.clicks.ViewClickListener;

import li.yapp.sdk.core.presentation.extension.ActivitySnackbarExtKt;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;

public final class ErrorSnackbarCollector implements FlowCollector {
    public final AtomFragment fragment;
    public final View view;

    public ErrorSnackbarCollector(AtomFragment atomFragment, View view) {
        this.fragment = atomFragment;
        this.view = view;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ErrorType errorType = (ErrorType) obj;
        Snackbar snackbar = null;
        AtomFragment atomFragment = this.fragment;
        if (errorType != null) {
            // Shows a load error snackbar with a retry action
            FragmentActivity activity = atomFragment.getActivity();
            // With no activity the snackbar stays null, so the field is cleared and nothing is
            // shown. With an activity, every non-null emission builds a fresh snackbar, so two
            // errors in a row create two snackbars.
            if (activity != null) {
                ViewClickListener viewClickListener = new ViewClickListener(2, atomFragment);
                snackbar = ActivitySnackbarExtKt.makeLoadDataErrorSnackbar(activity, this.view, errorType, viewClickListener);
            }
            atomFragment.errorSnackbar = snackbar;
            Snackbar shown = atomFragment.errorSnackbar;
            if (shown != null) {
                shown.show();
            }
        } else {
            // No error: dismiss the current snackbar
            BaseTransientBottomBar current = atomFragment.errorSnackbar;
            // The field is checked before dismiss is called, so a second null in a row finds the
            // field already null and only reassigns it.
            if (current != null) {
                current.dismiss();
            }
            atomFragment.errorSnackbar = null;
        }
        return Unit.INSTANCE;
    }
}
