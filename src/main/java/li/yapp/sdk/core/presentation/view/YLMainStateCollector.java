package li.yapp.sdk.core.presentation.view;

import android.view.View;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.databinding.ActivityMainBinding;

/**
 * One class for three flow collectors, picked by id: 0 applies design settings, 1 toggles the tab
 * bar failure snackbar, and any other id reacts to the error type.
 */
public final class YLMainStateCollector implements Nb.i_2 {
    public final int id;
    public final YLMainActivity activity;

    public YLMainStateCollector(YLMainActivity yLMainActivity, int i) {
        this.id = i;
        this.activity = yLMainActivity;
    }

    @Override
    public final Object emit(Object obj, ja.d_2 continuation) {
        int i = this.id;
        YLMainActivity yLMainActivity = this.activity;
        fa.q_2 unit = fa.q_2.a;
        switch (i) {
            case 0:
                ApplicationDesignSettings applicationDesignSettings = (ApplicationDesignSettings) obj;
                YLMainActivity._access$applyDesignSettings(yLMainActivity, applicationDesignSettings);
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // True shows the snackbar. False dismisses only a snackbar that exists; the field
                // is null if none was ever shown.
                if (booleanValue) {
                    YLMainActivity._access$showTabBarInfoFailureSnackBar(yLMainActivity);
                } else {
                    f7.k_2 snackBar = yLMainActivity.tabBarInfoFailureSnackBar;
                    if (snackBar != null) {
                        snackBar.a(3);
                    }
                }
                return unit;
            default:
                ErrorType errorType = (ErrorType) obj;
                ActivityMainBinding activityMainBinding = yLMainActivity.binding;
                // The binding must be set before this collector gets a value; otherwise this path
                // always throws.
                if (activityMainBinding == null) {
                    ta.l_2.k("binding");
                    throw null;
                }
                View mainContentContainer = activityMainBinding.mainContentContainer;
                ta.l_2.d(mainContentContainer, "mainContentContainer");
                // A null error shows the main content (VISIBLE). Any error type hides it with
                // GONE, so it takes no space behind the error screen.
                mainContentContainer.setVisibility(errorType == null ? 0 : 8);
                return unit;
        }
    }
}
