/*
 * Collects the dialog_notification views — body, date and title texts, an ImageButton for closing
 * and a detail Button — under a LinearLayout root. inflate inflates the layout and hands the root
 * to bind. bind finds the five views one by one, and the first one missing aborts with a
 * NullPointerException carrying its resource name, so a returned binding always has every field
 * set.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds dialog_notification: the notification's date, title and body, the detail button and the close button.
 */
public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final TextView title;

  public DialogNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView body, @NonNull ImageButton closeButton, @NonNull TextView date, @NonNull Button detailButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.closeButton = closeButton;
    this.date = date;
    this.detailButton = detailButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the value passed to bind is the root. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the failure path after the block knows which view was
    // absent.
    int id;
    missingId: {
      // Search order is body, close_button, date, detail_button, title; the first missing view in
      // this order is the one named.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.detail_button;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All lookups succeeded. A root that is not a LinearLayout throws ClassCastException here.
      return new DialogNotificationBinding((LinearLayout) rootView, body, closeButton, date, detailButton, title);
    }
    // For example, a layout lacking detail_button produces a message ending in id/detail_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
