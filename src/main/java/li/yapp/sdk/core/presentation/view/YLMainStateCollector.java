/*
 * Flow collectors for YLMainActivity state, with the id choosing the handler. Id 0 applies emitted
 * design settings. Id 1 shows or dismisses the tab-bar failure snackbar according to a boolean.
 * Any other id hides the main content container whenever an error type is present. Each emit acts
 * on the activity at once and returns Unit without suspending.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.databinding.ActivityMainBinding;

public final class YLMainStateCollector implements FlowCollector {
    public final int id;
    public final YLMainActivity activity;

    public YLMainStateCollector(YLMainActivity yLMainActivity, int i) {
        this.id = i;
        this.activity = yLMainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.id;
        YLMainActivity yLMainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ApplicationDesignSettings applicationDesignSettings = (ApplicationDesignSettings) obj;
                yLMainActivity.applyDesignSettings(applicationDesignSettings);
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // True shows the snackbar. False dismisses the one held in
                // tabBarInfoFailureSnackBar, if there is one, so false with no snackbar set does
                // nothing.
                if (booleanValue) {
                    yLMainActivity.showTabBarInfoFailureSnackBar();
                } else {
                    Snackbar snackBar = yLMainActivity.tabBarInfoFailureSnackBar;
                    if (snackBar != null) {
                        snackBar.dismiss();
                    }
                }
                return unit;
            default:
                ErrorType errorType = (ErrorType) obj;
                ActivityMainBinding activityMainBinding = yLMainActivity.binding;
                // Emitting before binding is set throws an UninitializedPropertyAccessException
                // that names binding.
                if (activityMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View mainContentContainer = activityMainBinding.mainContentContainer;
                Intrinsics.checkNotNullExpressionValue(mainContentContainer, "mainContentContainer");
                // 0 and 8 are View.VISIBLE and View.GONE: a null error type shows the container,
                // and any non-null type removes it from the layout.
                mainContentContainer.setVisibility(errorType == null ? 0 : 8);
                return unit;
        }
    }
}
