/*
 * Wraps the views of one fragment_stampcard tree in final, non-null fields. Callers reach it
 * through inflate, which builds the tree and passes it to bind, or through bind on an existing
 * tree; bind finds the grid and then the button, and throws on the first one that is absent.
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
import android.widget.GridView;
import android.widget.LinearLayout;

import li.yapp.sdk.R;

/**
 * Binds fragment_stampcard: the grid of stamp cells and the button that puts a stamp.
 */
public final class FragmentStampcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final Button putStampButton;

  public FragmentStampcardBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView, @NonNull Button putStampButton) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.putStampButton = putStampButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always say whether and where to attach;
   * the tree is inflated unattached and added to parent afterwards when attachToParent is true.
   */
  @NonNull
  public static FragmentStampcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stampcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampcardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup: a missing put_stamp_button yields a message naming
    // put_stamp_button even though grid_view was found.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.put_stamp_button;
      Button putStampButton = ViewBindings.findChildViewById(rootView, id);
      if (putStampButton == null) {
        break missingId;
      }

      return new FragmentStampcardBinding((LinearLayout) rootView, gridView, putStampButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
