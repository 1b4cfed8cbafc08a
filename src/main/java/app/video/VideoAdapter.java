/*
 * Feeds a RecyclerView of videos with a fixed header at position 0 and one cell per YLVideoContent
 * after it. The style field decides the cell layout in both onCreateViewHolder and
 * onBindViewHolder. LIST styles use CellVideoListBinding, and every other style uses
 * CellVideoBinding. Binding maps adapter position p to items[p - 1]. It sets the thumbnail and the
 * title, hiding each one when its string is empty, and attaches a click listener that carries the
 * content.
 */
package app.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import app.dispatch.LambdaDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.util.YLImageUtil;
import li.yapp.sdk.databinding.CellVideoBinding;
import li.yapp.sdk.databinding.CellVideoListBinding;
import li.yapp.sdk.databinding.ViewVideoHeaderTabBinding;
import li.yapp.sdk.features.video.domain.entry.YLVideoContent;
import li.yapp.sdk.features.video.domain.entry.YLVideoData;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment.MyAdapter.ViewHolder;
import li.yapp.sdk.support.YLGlideSupport;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ui.listeners.MultiClickListener;

public final class VideoAdapter extends RecyclerView.Adapter {
    public final FragmentActivity context;
    /**
     * Its root view is wrapped for every header holder, so each header holder shows this one view
     * instead of a fresh inflation.
     */
    public final ViewVideoHeaderTabBinding header;

    public final LambdaDispatcher onItemClick;
    public final ApplicationDesignSettings settings;
    /**
     * Must stay the same between creating and binding a holder, because both steps pick the cell
     * layout from it.
     */
    public YLVideoData.Style style;
    public final LayoutInflater inflater;
    /**
     * Index i here is adapter position i + 1, because the header takes position 0.
     */
    public List<YLVideoContent> items;

    /**
     * Only header is null-checked. A null settings leaves cell colours as the layout defines them.
     */
    public VideoAdapter(FragmentActivity context, ApplicationDesignSettings settings, ViewVideoHeaderTabBinding header, LambdaDispatcher onItemClick) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.context = context;
        this.settings = settings;
        this.header = header;

        this.onItemClick = onItemClick;
        this.inflater = LayoutInflater.from(context);
        this.style = YLVideoData.Style.UNDEFINED;
        this.items = new ArrayList<>();
    }

    // View type 0 is the header, every other position is a video cell.
    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            FrameLayout root = header.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return new ViewHolder(root);
        }
        LinearLayout layoutView;
        // TIMELINE, UNDEFINED and any other non-LIST style all get the timeline cell. Only LIST
        // differs.
        switch (this.style) {
            case TIMELINE:
                layoutView = createTimelineCell(parent);
                break;
            case LIST:
                {
                    CellVideoListBinding binding = CellVideoListBinding.inflate(this.inflater, parent, false);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                    ApplicationDesignSettings settings = this.settings;
                    // Applies the list background and title colours from the design settings when
                    // they are present.
                    if (settings != null) {
                        binding.cellContainer.setBackgroundColor(settings.getList().getBackgroundColor());
                        binding.text.setTextColor(settings.getList().getTitleColor());
                    }
                    layoutView = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(layoutView, "getRoot(...)");
                    break;
                }
            default:
                layoutView = createTimelineCell(parent);
                break;
        }
        return new ViewHolder(layoutView);
    }

    /**
     * Inflates a CellVideoBinding without attaching it to the parent and tints it like the LIST
     * cell.
     */
    public final LinearLayout createTimelineCell(ViewGroup parent) {
        LinearLayout root;
        CellVideoBinding binding = CellVideoBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        ApplicationDesignSettings settings = this.settings;
        if (settings != null) {
            binding.cellContainer.setBackgroundColor(settings.getList().getBackgroundColor());
            binding.text.setTextColor(settings.getList().getTitleColor());
        }
        root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    // One extra item for the header.
    @Override
    public final int getItemCount() {
        // Adds one for the header. An empty list still yields 1, so only the header shows.
        return this.items.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position 0 is the header and has nothing to bind.
        int i = index - 1;
        // Position 0 gives i = -1, which skips all binding, so the header never gets a listener.
        if (i >= 0) {
            YLVideoContent content = this.items.get(i);
            YLVideoData.Style style = this.style;
            // Collapses the style to 1 for LIST and 0 otherwise, which selects the switch case
            // below.
            int styleOrdinal = style == YLVideoData.Style.LIST ? 1 : 0;
            FragmentActivity context = this.context;
            // Case 1 is LIST and case 0 every other style, matching the layout onCreateViewHolder
            // inflated for the same style, so bind(...) reads the right cell.
            switch (styleOrdinal) {
                case 0:
                    {
                        CellVideoBinding binding = CellVideoBinding.bind(holder.getView());
                        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
                        // A URL containing "youtube" (case-sensitive) gets "/0.jpg" appended. For
                        // example, "youtube/abc" becomes "youtube/abc/0.jpg". Other URLs are used
                        // unchanged.
                        if (content.getImageUrlString().length() > 0) {
                            ImageView icon = binding.icon;
                            Intrinsics.checkNotNullExpressionValue(icon, "icon");
                            String imageUrlString = content.getImageUrlString();
                            // The timeline cell loads through YLImageUtil, while the list cell
                            // below loads through YLGlideSupport without transformation.
                            YLImageUtil.setImageWithUri(context, icon,
                                    StringsKt.contains(imageUrlString, "youtube", false)
                                    ? String.format("%s/0.jpg", Arrays.copyOf(new Object[]{imageUrlString}, 1))
                                    : imageUrlString);
                            binding.icon.setVisibility(View.VISIBLE);
                        } else {
                            binding.icon.setVisibility(View.GONE);
                        }
                        binding.text.setText(content.getTitle());
                        // Hides the title view when the title is empty, so an image-only cell
                        // takes no title space.
                        binding.text.setVisibility(content.getTitle().length() <= 0 ? View.GONE : View.VISIBLE);
                        break;
                    }
                case 1:
                    {
                        CellVideoListBinding binding = CellVideoListBinding.bind(holder.getView());
                        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
                        // Uses the same URL rule as the timeline case, and hides the image when
                        // the URL string is empty.
                        if (content.getImageUrlString().length() > 0) {
                            YLGlideSupport glide = YLGlideSupport.Companion.with(context);
                            String imageUrlString = content.getImageUrlString();
                            String imageUrl = StringsKt.contains(imageUrlString, "youtube", false)
                                    ? String.format("%s/0.jpg", Arrays.copyOf(new Object[]{imageUrlString}, 1))
                                    : imageUrlString;
                            ImageView imageView = binding.imageView;
                            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                            glide.loadWithDontTransform(imageUrl, imageView);
                            binding.imageView.setVisibility(View.VISIBLE);
                        } else {
                            binding.imageView.setVisibility(View.GONE);
                        }
                        binding.text.setText(content.getTitle());
                        binding.text.setVisibility(content.getTitle().length() <= 0 ? View.GONE : View.VISIBLE);
                        break;
                    }
                // Not reached for any style; the click listener below is still set.
                default:
                    break;
            }
            // Replaces any listener left on a recycled view. The listener gets this adapter and
            // the content just bound.
            holder.getView().setOnClickListener(new MultiClickListener(19, this, content));
        }
    }
}
