/*
 * Layout-change callback that recomputes a RecyclerView's top padding with the fragment's
 * calculatePaddingTop whenever the observed view's height changes. The left, right and bottom
 * paddings are kept as they were.
 */
package app.form2.support;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;

public final class PaddingAdjuster implements Function3<View, Rect, Rect, Unit> {
   public final Form2InputPageFragment fragment;
   public final boolean fromTop;
   public final RecyclerView recyclerView;

   public PaddingAdjuster(Form2InputPageFragment fragment, RecyclerView recyclerView, boolean fromTop) {
      this.recyclerView = recyclerView;
      this.fragment = fragment;
      this.fromTop = fromTop;
   }

   @Override
   public final Unit invoke(View view, Rect newRect, Rect oldRect) {
      Intrinsics.checkNotNullParameter(view, "<unused var>");
      Intrinsics.checkNotNullParameter(newRect, "newRect");
      Intrinsics.checkNotNullParameter(oldRect, "oldRect");
      // Only height changes matter: a pure move, e.g. top 0 to 10 with height 100 both times, or a
      // width-only change leaves the padding untouched.
      if (newRect.height() != oldRect.height()) {
        RecyclerView recyclerView = this.recyclerView;
        int paddingTop = this.fragment.calculatePaddingTop(recyclerView, this.fromTop);
        // A negative result is clamped to 0, e.g. -12 gives 0 while 24 stays 24.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), Math.max(paddingTop, 0), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
      }
      return Unit.INSTANCE;
   }
}
