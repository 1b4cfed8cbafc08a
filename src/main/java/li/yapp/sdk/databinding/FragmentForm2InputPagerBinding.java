/*
 * Inflates or wraps the fragment_form2_input_pager layout and keeps typed references to nine
 * children: a MotionLayout bottom sheet with its container and ViewPager2, the close ImageButton,
 * the footer, the next and previous Buttons, the Form2IndicatorView and the main ViewPager2.
 * inflate hands the root to bind, which looks every child up by id and returns a binding only when
 * all nine are present. Otherwise it throws a NullPointerException that names the first id not
 * found.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView;

/**
 * Binds fragment_form2_input_pager: the input pages: the pager, its indicator, the previous/next/close buttons and the option sheet.
 */
public final class FragmentForm2InputPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MotionLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  /**
   * One of two ViewPager2 fields; bottomSheetPager is found by bottom_sheet_pager and viewPager by
   * view_pager, so they are separate pagers.
   */
  @NonNull
  public final ViewPager2 bottomSheetPager;

  /**
   * An ImageButton here, while FragmentForm2CompleteBinding binds its close_button as a Button;
   * each binding assigns the found view to its own field type, and a mismatch would throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Form2IndicatorView pageIndicator;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Ten views in a fixed positional order; since several share a type (two ViewPager2, two
   * LinearLayout, two Button), a swapped argument compiles but binds the wrong widget.
   */
  public FragmentForm2InputPagerBinding(@NonNull FrameLayout rootView, @NonNull MotionLayout bottomSheet, @NonNull LinearLayout bottomSheetContainer, @NonNull ViewPager2 bottomSheetPager, @NonNull ImageButton closeButton, @NonNull LinearLayout footer, @NonNull Button nextButton, @NonNull Form2IndicatorView pageIndicator, @NonNull Button prevButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetPager = bottomSheetPager;
    this.closeButton = closeButton;
    this.footer = footer;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.prevButton = prevButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForm2InputPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; addView runs afterwards when
   * attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static FragmentForm2InputPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form2_input_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForm2InputPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run bottom_sheet, bottom_sheet_container, bottom_sheet_pager, close_button, footer,
    // next_button, page_indicator, prev_button, view_pager; e.g. when footer is absent, id is left
    // at R.id.footer and the last four are never searched.
    missingId: {
      id = R.id.bottom_sheet;
      MotionLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pager;
      ViewPager2 bottomSheetPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPager == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      Form2IndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.prev_button;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new FragmentForm2InputPagerBinding((FrameLayout) rootView, bottomSheet, bottomSheetContainer, bottomSheetPager, closeButton, footer, nextButton, pageIndicator, prevButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
