/*
 * Interpolates across a table of evenly spaced sample values, using the two samples on either side
 * of the input; inputs at or beyond 0 and 1 clamp to those ends.
 */
package app.anim2;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float segmentWidth;
    public final float[] values;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.segmentWidth = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.values;
        // For example, with 5 samples and input 0.6, index is 2, step is 0.25 and fraction is 0.4.
        // The min keeps index + 1 inside the table.
        int index = Math.min((int) (input * ((float) (table.length - 1))), table.length - 2);
        float step = this.segmentWidth;
        float fraction = (input - (((float) index) * step)) / step;
        float[] samples = this.values;
        float start = samples[index];
        return Ac.b_2.a(samples[index + 1], start, fraction, start);
    }
}
