/*
 * Text span that applies a fixed alpha and a shader to the paint each time the text is drawn.
 */
package app.text.style;

import C0.f_2;

import D0.D_2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import f1.b_2;

import k0.B_2;
import k0.P_2;
import k0.d_2;
import k0.e0_2;

import q6.f5_2;

import va.a_2;

public final class ShaderAlphaSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final B_2 shader;
    public final e0_2 shaderBitmap;
    public final D_2 shaderSource;

    public ShaderAlphaSpan(D_2 brush, float alpha) {
        this.shaderSource = brush;
        this.alpha = alpha;
        long initialValue = f_2.c;
        this.shaderBitmap = d_2.M(new f_2(initialValue), P_2.X);
        this.shader = d_2.E(new b_2(9, this));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float alpha = this.alpha;
        // A NaN alpha leaves the paint's alpha as it is. Otherwise alpha is clamped to 0..1 and
        // scaled by 255, so 0.5 passes 127.5 to a_2.b.
        if (!Float.isNaN(alpha)) {
            textPaint.setAlpha(a_2.b(f5_2.e(alpha, 0.0f, 1.0f) * 255));
        }
        // The shader is fetched through getValue on every draw, so the paint always gets the
        // holder's current value.
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
