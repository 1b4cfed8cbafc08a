/*
 * Wraps one inflated notification row and its child views for a list adapter. The one-argument
 * inflate passes a null parent, so the row comes out detached and gets no layout params from a
 * container. Both inflate paths end in bind, which resolves the date, summary, title and unread
 * mark and throws if any of them is missing.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds cell_notification: one notification's date, title, summary and unread mark.
 */
public final class CellNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; both fields point at the root.
   */
  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final View unreadMark;

  public CellNotificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cellContainer, @NonNull TextView date, @NonNull TextView summary, @NonNull TextView title, @NonNull View unreadMark) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.date = date;
    this.summary = summary;
    this.title = title;
    this.unreadMark = unreadMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view exception.
    missingId: {
      // The root itself carries the cell_container id.
      LinearLayout cellContainer = (LinearLayout) rootView;

      // Lookups search only the root's descendants. The order date, summary, title, unread mark
      // decides which id is reported when several are missing: with summary and title both absent,
      // the message names summary.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread_mark;
      View unreadMark = ViewBindings.findChildViewById(rootView, id);
      if (unreadMark == null) {
        break missingId;
      }

      return new CellNotificationBinding((LinearLayout) rootView, cellContainer, date, summary, title, unreadMark);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/summary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
