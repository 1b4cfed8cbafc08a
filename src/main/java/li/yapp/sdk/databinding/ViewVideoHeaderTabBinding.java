/*
 * Gives typed access to the video header: a label, list and timeline style tabs, and the two
 * containers holding the counts and the tab segment, all under a FrameLayout root. The inflate
 * overloads end in bind. bind looks up all five children in order and throws a
 * NullPointerException naming the first missing one, so a header returned by bind has none of them
 * null.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds view_video_header_tab: the video count header and the style tabs header.
 */
public final class ViewVideoHeaderTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView listTab;

  @NonNull
  public final TextView timelineTab;

  @NonNull
  public final LinearLayout videoTabCounts;

  @NonNull
  public final LinearLayout videoTabSegment;

  public ViewVideoHeaderTabBinding(@NonNull FrameLayout rootView, @NonNull TextView label, @NonNull TextView listTab, @NonNull TextView timelineTab, @NonNull LinearLayout videoTabCounts, @NonNull LinearLayout videoTabSegment) {
    this.rootView = rootView;
    this.label = label;
    this.listTab = listTab;
    this.timelineTab = timelineTab;
    this.videoTabCounts = videoTabCounts;
    this.videoTabSegment = videoTabSegment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_video_header_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoHeaderTabBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the throw after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Each later lookup runs only if the earlier ones succeeded; with list_tab and timeline_tab
      // both absent, for example, the break happens at list_tab and only R.id.list_tab appears in
      // the message.
      id = R.id.list_tab;
      TextView listTab = ViewBindings.findChildViewById(rootView, id);
      if (listTab == null) {
        break missingId;
      }

      id = R.id.timeline_tab;
      TextView timelineTab = ViewBindings.findChildViewById(rootView, id);
      if (timelineTab == null) {
        break missingId;
      }

      id = R.id.video_tab_counts;
      LinearLayout videoTabCounts = ViewBindings.findChildViewById(rootView, id);
      if (videoTabCounts == null) {
        break missingId;
      }

      id = R.id.video_tab_segment;
      LinearLayout videoTabSegment = ViewBindings.findChildViewById(rootView, id);
      if (videoTabSegment == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after all five lookups; a different root type throws
      // ClassCastException.
      return new ViewVideoHeaderTabBinding((FrameLayout) rootView, label, listTab, timelineTab, videoTabCounts, videoTabSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
