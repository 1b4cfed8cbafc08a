package app.ui.callbacks;

import android.view.View;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

/**
 * 認証画面フォーカス変更用 OnFocusChangeListener
 *
 * YLAuthFragment で各テキストフィールド（ID、Email、Password）に適用し、
 * フォーカス時とフォーカスアウト時の状態を ViewModel に通知する
 *
 * 複数のフィールドに対して type パラメータで識別する
 */
public final class AuthFocusChangeListener implements View.OnFocusChangeListener {
    /** フィールドを識別するためのタイプ */
    public final int type;
    /** YLAuthFragment 参照 */
    public final YLAuthFragment fragment;

    /**
     * コンストラクタ
     * @param fragment YLAuthFragment
     * @param type テキストフィールドの種類
     */
    public AuthFocusChangeListener(YLAuthFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        // 対象フィールドに応じて、対応する ViewModel にフォーカス変更を通知
        switch (this.type) {
            // ID 入力フィールド
            case 0: {
                // flag is true when the field gains focus and false when it loses it. Both
                // transitions are forwarded.
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                // フォーカス変更を ViewModel に通知
                this.fragment.getViewModel().onIdFocusChanged(flag);
                return;
            }
            // Password 入力フィールド
            case 1: {
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                // フォーカス変更を ViewModel に通知
                this.fragment.getViewModel().onPasswordFocusChanged(flag);
                return;
            }
            // Email 入力フィールド
            default: {
                // Every type other than 0 and 1 routes here, so an unknown type is reported as an
                // email field.
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                // フォーカス変更を ViewModel に通知
                this.fragment.getViewModel().onEmailFocusChanged(flag);
                return;
            }
        }
    }
}
