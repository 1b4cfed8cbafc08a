package app.form2.support;

import android.view.ViewGroup;

import app.ui.layout.LayoutChangeCallback;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import ta.l_2;

/**
 * Adapter that tells the padding logic whenever an item view is laid out again.
 */
public final class PaddingAwareAdapter extends GroupAdapter {
    public PaddingAdjuster paddingAdjuster;

    @Override
    public final GroupieViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        l_2.e(viewGroup, "parent");
        GroupieViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        l_2.d(holder, "onCreateViewHolder(...)");
        // Added once per created holder, not per bind, so a recycled view never gets a second
        // listener.
        holder.itemView.addOnLayoutChangeListener(new LayoutChangeCallback(1, this));
        return holder;
    }
}
