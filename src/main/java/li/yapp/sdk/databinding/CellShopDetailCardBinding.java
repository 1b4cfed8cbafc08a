/*
 * Turns an inflated shop detail row into fields for its border, image, summary and title so an
 * adapter can fill and style them. Callers either go through inflate, which creates the row
 * detached and may append it to a parent, or bind an existing row directly. bind looks up the four
 * children in a fixed order and returns a binding only when all of them exist under a
 * RelativeLayout root. Otherwise it throws a NullPointerException naming the first missing id.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds cell_shop_detail_card: a row of information of the shop detail card: its icon, title,
 * summary and bottom border.
 */
public final class CellShopDetailCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A plain View found by id like the others, so any View subclass satisfies it.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public CellShopDetailCardBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull ImageView image, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.border = border;
    this.image = image;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShopDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShopDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_shop_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShopDetailCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The order is border, image, summary, title, so a row lacking both summary and title
      // reports summary.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The RelativeLayout cast runs last, after every child has been found.
      return new CellShopDetailCardBinding((RelativeLayout) rootView, border, image, summary,
          title);
    }
    // getResourceName yields the package:type/entry form, for example "<package>:id/summary",
    // which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
