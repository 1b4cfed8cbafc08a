/*
 * Forwards each frame of a ValueAnimator to one of the auth fragment's view model callbacks,
 * chosen by the type fixed at construction. The constructor stores the fragment and the type once.
 * onAnimationUpdate then reads the animated value, skips any frame whose value is not a Float, and
 * passes the float on. Type 1 is narrowed to int before it is forwarded. Any type outside 0 to 3
 * goes to the mail-send-complete callback.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

/**
 * ログイン画面のUI アニメーション更新を処理する ValueAnimator.AnimatorUpdateListener
 *
 * スプラッシュ・初期化・各フォーム表示のアニメーション値を ViewModel に通知して UI を更新する。
 *
 * 主な担当アニメーション：
 * - type 0: スプラッシュアニメーション
 * - type 1: 初期化アニメーション
 * - type 2: ID/パスワード忘却フォーム表示アニメーション
 * - type 3: ログインフォーム表示アニメーション
 * - その他: メール送信完了アニメーション
 *
 * アニメーション値が Float でない場合は何もしない
 */
public final class AuthAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /** アニメーションのタイプを識別するためのパラメータ */
    public final int type;
    /** YLAuthFragment 参照（各種 ViewModel へのアクセス用） */
    public final YLAuthFragment fragment;

    /**
     * コンストラクタ
     * @param fragment YLAuthFragment
     * @param type アニメーションのタイプ識別子
     */
    public AuthAnimationListener(YLAuthFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthFragment fragment = this.fragment;

        // アニメーション値を Float として取得
        Object _value = valueAnimator.getAnimatedValue();
        // A null or non-Float value, for example from an animator built with ofInt, becomes null
        // here, and the frame is dropped without notifying the view model.
        Float value = _value instanceof Float ? (Float) _value : null;

        // Float に変換できた場合のみ処理を実行
        if (value == null) {
            return;
        }

        float v = value.floatValue();

        // アニメーションタイプに応じて対応するViewModelメソッドを呼び出し
        switch (this.type) {
            case 0: {
                // スプラッシュアニメーション
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                fragment.getViewModel().onSplashAnimationUpdate(v);
                break;
            }
            case 1: {
                // ログイン画面初期化時のアニメーション（整数に切り捨てて通知）
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                // The int cast truncates toward zero, so 2.9f arrives as 2 and -0.5f arrives as 0.
                fragment.getViewModel().onInitAnimationUpdate((int) v);
                break;
            }
            case 2: {
                // ID/パスワード忘却フォームの表示アニメーション
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                fragment.getViewModel().onShowForgetIdPasswordAnimationUpdate(v);
                break;
            }
            case 3: {
                // ログインフォーム表示のアニメーション
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                fragment.getViewModel().onShowLoginAnimationUpdate(v);
                break;
            }
            // Every type other than 0 to 3, such as 4 or -1, lands here.
            default: {
                // メール送信完了時のアニメーション
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                fragment.getViewModel().onSendMailCompleteAnimationUpdate(v);
                break;
            }
        }
    }
}
