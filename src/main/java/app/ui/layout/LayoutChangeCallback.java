package app.ui.layout;

import android.graphics.Rect;
import android.view.View;

import app.form2.support.PaddingAwareAdapter;

/**
 * Layout change listener of an item view. Kind 1: the input page's adapter hands the item's new and
 * old bounds to its padding adjuster, when it has one.
 */
public final class LayoutChangeCallback implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PaddingAwareAdapter adapter = (PaddingAwareAdapter) this.target;
        if (adapter.paddingAdjuster != null) {
            adapter.paddingAdjuster.invoke(view, new Rect(left, top, right, bottom), new Rect(oldLeft, oldTop, oldRight, oldBottom));
        }
    }
}
