/*
 * Text span that sets the paint to fill or stroke from a draw-style value. A style equal to g_2.a
 * gives FILL. An h_2 gives STROKE and copies its width, miter, join and cap. Any other style
 * leaves the paint unchanged.
 */
package app.text.style;

import D0.A_2;

import F0.e_2;
import F0.g_2;
import F0.h_2;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import ta.l_2;

public final class StrokeSpan extends CharacterStyle implements UpdateAppearance {
    public final e_2 style;

    public StrokeSpan(e_2 drawStyle) {
        this.style = drawStyle;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is ignored.
        if (textPaint != null) {
            g_2 fillStyle = g_2.a;
            if (l_2.a(this.style, fillStyle)) {
                textPaint.setStyle(Paint.Style.FILL);
            } else if (this.style instanceof h_2) {
                textPaint.setStyle(Paint.Style.STROKE);
                h_2 strokeStyle = (h_2) this.style;
                textPaint.setStrokeWidth(strokeStyle.a);
                textPaint.setStrokeMiter(strokeStyle.b);
                int join = strokeStyle.d;
                // Join values matching 0, 1 and 2 through A_2.o select MITER, ROUND and BEVEL; any
                // other value falls back to MITER.
                Paint.Join strokeJoin = A_2.o(join, 0) ? Paint.Join.MITER : A_2.o(join, 1) ? Paint.Join.ROUND : A_2.o(join, 2) ? Paint.Join.BEVEL : Paint.Join.MITER;
                textPaint.setStrokeJoin(strokeJoin);
                int cap = strokeStyle.c;
                // Cap values 0, 1 and 2 select BUTT, ROUND and SQUARE, with BUTT as the fallback.
                Paint.Cap strokeCap = A_2.n(cap, 0) ? Paint.Cap.BUTT : A_2.n(cap, 1) ? Paint.Cap.ROUND : A_2.n(cap, 2) ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
                textPaint.setStrokeCap(strokeCap);
                // Any path effect already on the paint is removed, so the stroke is drawn plain.
                textPaint.setPathEffect(null);
            }
        }
    }
}
