/*
 * Binds a share menu row whose whole layout is one TextView, so bind does no child lookups: it
 * casts the root and stores it twice. inflate passes parent for layout params only, attaches by
 * hand if asked, and then calls bind.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds cell_share_menu: one row of the share menu, a text with its icon on the left.
 */
public final class CellShareMenuBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView, so changing its text or drawables changes the root.
   */
  @NonNull
  public final TextView shareMenuText;

  public CellShareMenuBinding(@NonNull TextView rootView, @NonNull TextView shareMenuText) {
    this.rootView = rootView;
    this.shareMenuText = shareMenuText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShareMenuBinding bind(@NonNull View rootView) {
    // The row is the text itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException; there is no resource id to
    // name.
    TextView shareMenuText = (TextView) rootView;
    return new CellShareMenuBinding(shareMenuText, shareMenuText);
  }
}
