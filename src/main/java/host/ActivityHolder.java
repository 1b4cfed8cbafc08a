package host;

import android.app.Activity;

/**
 * Holds the activity that a dialog's button finishes (form2.binding.DialogClickListener).
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
