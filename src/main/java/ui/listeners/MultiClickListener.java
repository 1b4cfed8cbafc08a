package ui.listeners;

import android.view.View;

import app.video.VideoAdapter;

/**
 * Click listener whose action is chosen by {@code kind}; owner and item must match that kind's
 * casts. Kind 19 is a video list cell: the adapter's item click gets the cell's content. No
 * other kind is made in this build, and other kinds do nothing.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public MultiClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 19:
                ((VideoAdapter) this.owner).onItemClick.invoke(this.item);
                return;
            default:
                return;
        }
    }
}
