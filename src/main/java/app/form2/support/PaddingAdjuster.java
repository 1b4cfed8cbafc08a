package app.form2.support;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fa.q_2;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import sa.o_2;
import ta.l_2;

/**
 * Recomputes the list's top padding when an item's height changes. fromTop is passed through to
 * the calculation.
 */
public final class PaddingAdjuster implements o_2 {
   public final Form2InputPageFragment fragment;
   public final boolean fromTop;
   public final RecyclerView recyclerView;

   public PaddingAdjuster(Form2InputPageFragment fragment, RecyclerView recyclerView, boolean fromTop) {
      this.recyclerView = recyclerView;
      this.fragment = fragment;
      this.fromTop = fromTop;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      View view = (View) p1;
      Rect newRect = (Rect) p2;
      Rect oldRect = (Rect) p3;
      l_2.e(view, "<unused var>");
      l_2.e(newRect, "newRect");
      l_2.e(oldRect, "oldRect");
      // Width-only changes and relayouts with the same height are ignored. This also keeps the
      // relayout caused by setPadding from starting another round.
      if (newRect.height() != oldRect.height()) {
        RecyclerView recyclerView = this.recyclerView;
        int paddingTop = Form2InputPageFragment._access$calculatePaddingTop( this.fragment, recyclerView, this.fromTop);
        // A negative result is clamped to 0. Left, right and bottom padding stay unchanged.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), Math.max(paddingTop, 0), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
      }
      return q_2.a;
   }
}
