/*
 * Dispatches a view click to one of three screen actions, using the position and item captured
 * when the listener was built. Case 1 also opens the book reader for the selected entry and sends
 * a book-detail-read analytics event.
 */
package ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell;
import li.yapp.sdk.features.photo.presentation.view.adapter.GridPhotoAdapter;
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.model.gson.YLLink;

/**
 * Click listener whose action is chosen by {@code kind}: 0 for a grid photo cell,
 * 1 for the book detail read button, anything else for a photo frame cell.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object item;

    /**
     * Always builds kind 0, the grid photo case.
     */
    public ClickHandler(GridPhotoAdapter.ViewHolder viewHolder, YLPhotoDetailCell yLPhotoDetailCell, int i) {
        this.kind = 0;
        this.owner = viewHolder;
        this.item = yLPhotoDetailCell;
        this.position = i;
    }

    public ClickHandler(Object owner, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((GridPhotoAdapter.ViewHolder) this.owner).onItemClick.invoke((YLPhotoDetailCell) this.item, Integer.valueOf(this.position));
                return;
            case 1:
                YLBookDetailFragment yLBookDetailFragment = (YLBookDetailFragment) this.owner;
                List<YLBookDetailJSON.Entry> list = yLBookDetailFragment.entries;
                // With no entries list loaded, the redirect goes ahead with a null entry.
                YLBookDetailJSON.Entry entry = list != null ? list.get(this.position) : null;
                String string = yLBookDetailFragment.getString(R.string.analytics_action_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                YLRedirectConfig.Companion.from(yLBookDetailFragment).entry(entry).activityClass(YLBookReaderActivity.class).redirect();
                String navigationTitle = yLBookDetailFragment.getNavigationTitle();
                if (navigationTitle == null) {
                    // A missing navigation title is sent to analytics as an empty string.
                    navigationTitle = "";
                }
                YLLink yLLink = (YLLink) this.item;
                // The label joins the link title and the action-button string. For example, "Vol
                // 1" followed by the button text.
                String label = Intrinsics.stringPlus(yLLink.getTitle(), string);
                String title = yLLink.getTitle();
                FragmentActivity requireActivity = yLBookDetailFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                AnalyticsManager.sendEventForBookDetailRead(requireActivity, navigationTitle, label, title);
                return;
            default:
                YLPhotoFrameCell cell = (YLPhotoFrameCell) this.item;
                // Fails with an exception if no cell was captured.
                Intrinsics.checkNotNull(cell);
                ((YLPhotoFrameFragment.YLPhotoFrameAdapter) this.owner).onItemClick.invoke(Integer.valueOf(this.position), cell, Integer.valueOf(view.getLeft()), Integer.valueOf(view.getRight()));
                return;
        }
    }
}
