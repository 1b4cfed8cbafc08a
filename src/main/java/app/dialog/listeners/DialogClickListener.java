/*
 * Adapts a stored Function0 to an Android dialog click listener, so a dialog button runs plain
 * code. When the dialog reports a click, onClick switches on kind and invokes the callback only if
 * one was supplied. Neither the dialog nor the which button index is read, so every button that
 * shares one instance triggers the same callback.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;
    // Selects the variant; every variant runs the callback when it is set.
    public final int kind;

    /**
     * callback may be null; onClick then returns without doing anything instead of failing.
     */
    public DialogClickListener(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Function0 contentSlot = this.callback;
                if (contentSlot != null) {
                    contentSlot.invoke();
                    return;
                }
                return;
            case 1:
                Function0 contentSlot2 = this.callback;
                if (contentSlot2 != null) {
                    contentSlot2.invoke();
                    return;
                }
                return;
            default:
                Function0 contentSlot3 = this.callback;
                if (contentSlot3 != null) {
                    contentSlot3.invoke();
                    return;
                }
                return;
        }
    }
}
