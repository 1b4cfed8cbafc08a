package app.ui.callbacks;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

import kotlin.jvm.internal.Ref;

/**
 * 画像スライドアニメーション用 ValueAnimator.AnimatorUpdateListener
 *
 * YLAuthActivity の画像切り替えアニメーションで使用される
 * アニメーション値を画像の進行度に適用する
 */
public final class ImageSlideListener implements ValueAnimator.AnimatorUpdateListener {
    /** アニメーションタイプ */
    public final int type;
    /** アニメーション対象のYLAuthActivity */
    public final YLAuthActivity activity;
    /** 次の画像へ切り替え済みかどうかのフラグ */
    public final Ref.BooleanRef slider;

    /**
     * コンストラクタ
     * @param activity アニメーション対象のYLAuthActivity
     * @param slider 次の画像へ切り替え済みかどうかのフラグ
     * @param type アニメーションタイプ（どのタイプでも同じ処理を行う）
     */
    public ImageSlideListener(YLAuthActivity activity, Ref.BooleanRef slider, int type) {
        this.type = type;
        this.activity = activity;
        // slider is state shared with the caller. This listener only ever sets its element to true and
        // never resets it.
        this.slider = slider;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 現在時点のアニメーション値を取得
        Object _value = valueAnimator.getAnimatedValue();
        // A value that is not a Float, including null, is ignored, so the frame changes nothing.
        Float value = _value instanceof Float ? (Float) _value : null;
        if (value == null) {
            return;
        }

        // 現在のアニメーション値
        float v = value.floatValue();
        
        // 画像スライドアニメーション処理
        switch (this.type) {
            // On the first frame with v > 0.5, the index advances and element becomes true. Later frames
            // in the same run then write progress to prevIndex, which is the image that was
            // current before the advance. The switch happens at most once per slider.
            case 0: {
                YLAuthActivity.Companion companion = YLAuthActivity.Companion;

                // 複数の画像情報がある場合のみ処理を実行
                if (YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size() >= 2) {
                    // 前・現在・次の画像のインデックスを決定
                    int prevIndex = (this.activity.imageIndex + YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size() - 1) % YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size();
                    // imageIndex is incremented without wrapping, so these modulos keep the
                    // indices in range. With 3 images and imageIndex 2: prev is 1, current is 2,
                    // next is 0.
                    int currentIndex = this.activity.imageIndex % YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size();
                    int nextIndex = (this.activity.imageIndex + 1) % YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size();

                    // 画像の進行度を更新（切り替え済みかどうかに応じて）
                    if (this.slider.element) {
                        // 切り替え済み：前の画像の進行度を更新
                        YLAuthActivity.GLSupport.INSTANCE.getImageInfo().get(prevIndex).setProgress(v);
                    } else {
                        // 未切り替え：現在の画像の進行度を更新
                        YLAuthActivity.GLSupport.INSTANCE.getImageInfo().get(currentIndex).setProgress(v);
                    }

                    // 50%の進行度を超えた時点で次の画像を用意
                    if (v > 0.5f && !this.slider.element) {
                        // 次の画像の進行度をリセット
                        YLAuthActivity.GLSupport.INSTANCE.getImageInfo().get(nextIndex).setProgress(0.0f);
                        // ローテーションインデックスを更新
                        YLAuthActivity.GLSupport.INSTANCE.setImageInfoIndex(++this.activity.imageIndex);
                        // 切り替え済みフラグをセット
                        this.slider.element = true;
                    }
                }
                break;
            }
            // This branch matches case 0 line for line, and the type does not change the behavior.
            // Any edit must be made in both branches.
            default: {
                // case 0 と同じ処理
                YLAuthActivity.Companion companion = YLAuthActivity.Companion;

                // 複数の画像情報がある場合のみ処理を実行
                if (YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size() >= 2) {
                    // 前・現在・次の画像のインデックスを決定
                    int prevIndex = (this.activity.imageIndex + YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size() - 1) % YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size();
                    int currentIndex = this.activity.imageIndex % YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size();
                    int nextIndex = (this.activity.imageIndex + 1) % YLAuthActivity.GLSupport.INSTANCE.getImageInfo().size();

                    // 画像の進行度を更新（切り替え済みかどうかに応じて）
                    if (this.slider.element) {
                        // 切り替え済み：前の画像の進行度を更新
                        YLAuthActivity.GLSupport.INSTANCE.getImageInfo().get(prevIndex).setProgress(v);
                    } else {
                        // 未切り替え：現在の画像の進行度を更新
                        YLAuthActivity.GLSupport.INSTANCE.getImageInfo().get(currentIndex).setProgress(v);
                    }

                    // 50%の進行度を超えた時点で次の画像を用意
                    if (v > 0.5f && !this.slider.element) {
                        // 次の画像の進行度をリセット
                        YLAuthActivity.GLSupport.INSTANCE.getImageInfo().get(nextIndex).setProgress(0.0f);
                        // ローテーションインデックスを更新
                        YLAuthActivity.GLSupport.INSTANCE.setImageInfoIndex(++this.activity.imageIndex);
                        // 切り替え済みフラグをセット
                        this.slider.element = true;
                    }
                }
                break;
            }
        }
    }
}
