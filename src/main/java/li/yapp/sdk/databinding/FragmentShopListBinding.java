/*
 * Wraps an inflated fragment_shop_list tree: a LinearLayout root with a TextView, a LinearLayout,
 * an EditText and a RecyclerView. Both inflate overloads pass the new view to bind. bind finds the
 * four children in a fixed order and throws, naming the first one that is missing.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;

/**
 * Binds fragment_shop_list: the search bar with its cancel button and the list of shops.
 */
public final class FragmentShopListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchBarText;

  @NonNull
  public final RecyclerView shopListRecycler;

  /**
   * Stores what it is given without any lookup; only bind checks that every view is present first.
   */
  public FragmentShopListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull LinearLayout searchBar, @NonNull EditText searchBarText,
      @NonNull RecyclerView shopListRecycler) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchBar = searchBar;
    this.searchBarText = searchBarText;
    this.shopListRecycler = shopListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
   * the view comes back unattached.
   */
  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so the result is the layout's own root; a non-null parent only
    // lends LayoutParams.
    View root = inflater.inflate(R.layout.fragment_shop_list, parent, false);
    // When true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any null lookup breaks out with id still set to that lookup. Example: cancel_button is found
    // but search_bar is not, so the error names R.id.search_bar and the two later ids are never
    // searched.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_text;
      // The result is cast to EditText on assignment, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      EditText searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.shop_list_recycler;
      RecyclerView shopListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shopListRecycler == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentShopListBinding((LinearLayout) rootView, cancelButton, searchBar,
          searchBarText, shopListRecycler);
    }
    // Turns the failing id into its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
