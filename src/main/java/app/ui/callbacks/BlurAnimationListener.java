/*
 * Copies each Float frame of a ValueAnimator into the blur sigma of the single shared GLSupport
 * instance. The type field is stored, but every value of it runs the same call. Because the target
 * is one shared object, the last listener to update it sets the sigma.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

/**
 * 背景ブラーアニメーション用 ValueAnimator.AnimatorUpdateListener
 *
 * YLAuthActivity のブラー効果アニメーションで使用される
 * アニメーション値を GLSupport の blurSigma に適用
 */
public final class BlurAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /** アニメーションタイプ */
    public final int type;

    /**
     * コンストラクタ
     * @param type アニメーションタイプ（どのタイプでも同じ処理を行う）
     */
    public BlurAnimationListener(int type) {
        this.type = type;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 現在時点のアニメーション値を取得
        Object _value = valueAnimator.getAnimatedValue();
        Float value = _value instanceof Float ? (Float) _value : null;
        // A frame whose value is not a Float leaves the previous sigma in place.
        if (value == null) {
            return;
        }

        // 現在のアニメーション値
        float v = value.floatValue();
        
        // アニメーション値をブラーの強度に反映
        switch (this.type) {
            case 0:
                // ブラーの強度を変化
                YLAuthActivity.GLSupport.INSTANCE.setBlurSigma(v);
                break;
            default:
                // case 0 と同じくブラーの強度を変化
                YLAuthActivity.GLSupport.INSTANCE.setBlurSigma(v);
                break;
        }
    }
}
