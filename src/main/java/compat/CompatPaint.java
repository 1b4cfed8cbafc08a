/*
 * A Paint subclass whose variant 0 keeps alpha within 0..255 and ignores text locales, while other
 * variants defer to Paint unchanged. Below API 30, variant 0 writes alpha straight into the
 * color's top byte.
 */
package compat;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    public final int variant;

    public CompatPaint() {
        super();
        this.variant = 0;
    }

    public CompatPaint(int flags, int variant) {
        super(flags);
        this.variant = variant;
    }

    private final void applyTextLocales(LocaleList localeList) {
    }

    /**
     * Uses flags 1 and installs a PorterDuffXfermode for the given mode, with variant 0.
     */
    public CompatPaint(PorterDuff.Mode mode) {
        super(1);
        this.variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.variant) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    int clamped = Math.max(0, Math.min(255, alpha));
                    // The mask keeps the low 24 color bits, so color 0x80FF0000 with alpha 300
                    // becomes 0xFFFF0000.
                    setColor((super.getColor() & 16777215) | (clamped << 24));
                    break;
                } else {
                    super.setAlpha(Math.max(0, Math.min(255, alpha)));
                    break;
                }
            default:
                super.setAlpha(alpha);
                break;
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (this.variant) {
            case 0:
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }
}
