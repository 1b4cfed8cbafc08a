/*
 * Groupie adapter that adds a layout-change listener to each view holder's item view when the
 * holder is created, giving that listener the adapter itself.
 */
package app.form2.support;

import android.view.ViewGroup;

import app.ui.layout.LayoutChangeCallback;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PaddingAwareAdapter extends GroupAdapter {
    /**
     * Public and never assigned in this class, so it stays null until a caller sets it.
     */
    public PaddingAdjuster paddingAdjuster;

    @Override
    public final GroupieViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        GroupieViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        Intrinsics.checkNotNullExpressionValue(holder, "onCreateViewHolder(...)");
        // Added once per holder at creation, so a recycled holder keeps a single listener instead
        // of gaining another on each bind.
        holder.itemView.addOnLayoutChangeListener(new LayoutChangeCallback(1, this));
        return holder;
    }
}
