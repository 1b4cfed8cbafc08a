package app.ui.callbacks;

import android.view.View;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

/**
 * 認証画面クリック処理用 OnClickListener
 *
 * YLAuthFragment で「閉じる」「パスワード表示/非表示」の複数ボタンにクリック時の
 * 処理を実装する。type パラメータでどのボタンかを判定して適切な ViewModel のイベントを呼び出す
 *
 * 複数のボタンで同じクリックイベント処理を行うため、type で処理を分岐させる
 */
public final class AuthClickListener implements View.OnClickListener {
    /** ボタンを識別するためのタイプ */
    public final int type;
    /** YLAuthFragment 参照 */
    public final YLAuthFragment fragment;

    /**
     * コンストラクタ
     * @param fragment YLAuthFragment
     * @param type ボタンの種類
     */
    public AuthClickListener(YLAuthFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 対象ボタンに応じて適切な ViewModel イベントを呼び出し
        switch (this.type) {
            case 0: {
                // 「パスワード忘却画面を閉じる」ボタン
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                this.fragment.getViewModel().onForgetCloseClick();
                return;
            }
            // Every type other than 0 triggers the password-show handler.
            default: {
                // 「パスワード表示/非表示」ボタン
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                this.fragment.getViewModel().onPasswordShowClick();
                return;
            }
        }
    }
}
