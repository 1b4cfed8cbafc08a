/*
 * Handles a dialog button press according to kind. Kind 0 moves the form view model to an Exit
 * screen, and any other kind finishes the held activity. Which button was pressed is ignored.
 */
package form2.binding;

import android.content.DialogInterface;

import host.ActivityHolder;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target must be a Form2ViewModel for kind 0 and an ActivityHolder otherwise, or onClick
     * throws ClassCastException.
     */
    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((Form2ViewModel) this.target).getMutableScreen().setValue(new Form2ViewModel.Screen.Exit(""));
                return;
            default:
                ((ActivityHolder) this.target).activity.finish();
                return;
        }
    }
}
