/*
 * Wraps an inflated fragment_photo_asset view tree and keeps direct references to its
 * ConstraintLayout root and eleven child views. Both inflate overloads end in bind, which looks
 * the children up by id in a fixed order. bind builds the binding only when every child is found;
 * otherwise it throws, naming the first id that was not found. The fields are final and set once
 * in the constructor, so a binding stays tied to the one view tree it was built from.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.R;

/**
 * Binds fragment_photo_asset: the photo pager, its modal shade and the info panel (toolbar, title, caption) under a ConstraintLayout root.
 */
public final class FragmentPhotoAssetBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View modalView;

  @NonNull
  public final FrameLayout info;

  @NonNull
  public final View infoBackground;

  @NonNull
  public final LinearLayout infoInner;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageButton toolbarInfoButton;

  @NonNull
  public final ImageButton toolbarActionButton;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView infoSummary;

  /**
   * Stores each reference as given, with no lookup or check of its own; bind is the path that
   * confirms every view exists before calling this.
   */
  public FragmentPhotoAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewPager,
      @NonNull View modalView,
      @NonNull FrameLayout info,
      @NonNull View infoBackground,
      @NonNull LinearLayout infoInner,
      @NonNull LinearLayout toolbar,
      @NonNull ImageButton toolbarInfoButton,
      @NonNull ImageButton toolbarActionButton,
      @NonNull TextView infoTitle,
      @NonNull TableLayout infoTable,
      @NonNull TextView infoSummary) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.modalView = modalView;
    this.info = info;
    this.infoBackground = infoBackground;
    this.infoInner = infoInner;
    this.toolbar = toolbar;
    this.toolbarInfoButton = toolbarInfoButton;
    this.toolbarActionButton = toolbarActionButton;
    this.infoTitle = infoTitle;
    this.infoTable = infoTable;
    this.infoSummary = infoSummary;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root's real type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the view is returned detached.
   */
  @NonNull
  public static FragmentPhotoAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_photo_asset, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the code after
    // it runs only on failure, with id still set to the lookup that failed. Example: if
    // info_background is absent, the three earlier lookups succeed, id becomes
    // R.id.info_background, and the error names it even if later ids are missing too.
    missingId: {
      id = R.id.view_pager;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException rather than reaching the
      // missing-id error.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.modal_view;
      View modalView = ViewBindings.findChildViewById(rootView, id);
      if (modalView == null) {
        break missingId;
      }

      id = R.id.info;
      FrameLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_background;
      View infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
        break missingId;
      }

      id = R.id.info_inner;
      LinearLayout infoInner = ViewBindings.findChildViewById(rootView, id);
      if (infoInner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_info_button;
      ImageButton toolbarInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoButton == null) {
        break missingId;
      }

      id = R.id.toolbar_action_button;
      ImageButton toolbarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionButton == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.info_summary;
      TextView infoSummary = ViewBindings.findChildViewById(rootView, id);
      if (infoSummary == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; if rootView is not a
      // ConstraintLayout, the cast throws ClassCastException here.
      return new FragmentPhotoAssetBinding((ConstraintLayout) rootView, viewPager, modalView, info, infoBackground, infoInner, toolbar, toolbarInfoButton, toolbarActionButton, infoTitle, infoTable, infoSummary);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
