/*
 * For type 0, cross-fades two entries of the shared GLSupport image list on each frame, using the
 * YLAuthActivity target's imageIndex to pick them. Other types do nothing. The previous image's
 * alpha is set to 1 - v and the current image's alpha to v, so the two always sum to 1. A frame is
 * ignored when fewer than two images exist or when the value is not a Float.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import java.util.List;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

/**
 * 画像フェードアニメーション用 ValueAnimator.AnimatorUpdateListener
 *
 * type 0: YLAuthActivity の画像切り替えで、アニメーション値を画像の不透明度に適用する
 */
public final class ImageFadeListener implements ValueAnimator.AnimatorUpdateListener {
    /** アニメーションタイプ */
    public final int type;
    /** アニメーション対象のオブジェクト */
    public final KeyEvent.Callback target;

    /**
     * コンストラクタ
     * @param target アニメーション対象のオブジェクト
     * @param type アニメーションタイプ (0: 画像のクロスフェード)
     */
    public ImageFadeListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0: {
                // 画像のクロスフェードアニメーション
                // YLAuthActivity においては、画像情報のアルファ値を更新
                YLAuthActivity.Companion companion = YLAuthActivity.Companion;

                // 現在時点のアニメーション値を取得
                Object _value = valueAnimator.getAnimatedValue();
                Float value = _value instanceof Float ? (Float) _value : null;
                if (value == null) {
                    return;
                }

                // 現在のアニメーション値
                float v = value.floatValue();

                // 複数の画像情報がある場合のみ、アルファ値を更新
                if (YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size() >= 2) {
                    // 現在の画像インデックスを計算
                    int sizeToUse = YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size();
                    // Adding size before subtracting one keeps the index non-negative. With 3
                    // images and imageIndex 0, prevIndex is (0 + 3 - 1) % 3 = 2 and currentIndex
                    // is 0. With imageIndex 4, they are 0 and 1.
                    int prevIndex = (((YLAuthActivity) this.target).imageIndex + sizeToUse - 1) % sizeToUse;
                    int currentIndex = ((YLAuthActivity) this.target).imageIndex % sizeToUse;
                    
                    // 前の画像のアルファ値を 1.0 から 0.0 に変化させ、
                    // 現在の画像のアルファ値を 0.0 から 1.0 に変化させる
                    YLAuthActivity.GLSupport.INSTANCE.getImageInfo().get(prevIndex).setAlpha(1.0f - v);
                    // For type 0 the target must be a YLAuthActivity, or the casts above throw
                    // ClassCastException.
                    YLAuthActivity.GLSupport.INSTANCE.getImageInfo().get(currentIndex).setAlpha(v);
                }
                break;
            }
            // The other types were Media3's DefaultTimeBar scrubber animation (library code, left to
            // the library).
            default:
                // Any type other than 0 leaves every alpha unchanged.
                break;
        }
    }
}
