/*
 * RecyclerView decoration that pads each item horizontally by a fixed amount in pixels.
 */
package app.shop;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ItemSpacingDecoration(int i) {
        this.spacing = i;
    }

    // same horizontal spacing on both sides of every item
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The super call zeroes the rect first, so top and bottom stay at zero. Because each item
        // gets the spacing on both sides, a spacing of 8 leaves 16 between neighbours.
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.right = this.spacing;
        rect.left = this.spacing;
    }
}
