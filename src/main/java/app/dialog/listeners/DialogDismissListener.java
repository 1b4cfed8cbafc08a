/*
 * Runs a stored Function0 when an Android dialog is dismissed by wrapping it as a
 * DialogInterface.OnDismissListener. The dismissed dialog argument is never read, and both switch
 * branches do the same null-checked invoke.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;
    // Selects the variant; every variant runs the callback when it is set.
    public final int kind;

    /**
     * contentSlot may be null, in which case a dismiss runs nothing. kind is read only by the
     * switch in onDismiss.
     */
    public DialogDismissListener(Function0 contentSlot, int kind) {
        this.kind = kind;
        this.callback = contentSlot;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Function0 contentSlot = this.callback;
                if (contentSlot != null) {
                    contentSlot.invoke();
                    return;
                }
                return;
            default:
                Function0 contentSlot2 = this.callback;
                if (contentSlot2 != null) {
                    contentSlot2.invoke();
                    return;
                }
                return;
        }
    }
}
