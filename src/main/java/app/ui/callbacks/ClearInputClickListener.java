/*
 * Clears one of the auth form's text inputs on click, after telling the fragment's view model
 * which clear button was pressed. Type 0 handles the forgot-password email input, and any other
 * type handles the ID input. The view model is notified first, so its callback runs before the
 * field's Editable is emptied and before any text watcher on that field sees the change.
 */
package app.ui.callbacks;

import android.view.View;

import li.yapp.sdk.databinding.FragmentAuthBinding;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

/**
 * テキストフィールドの内容をクリアするボタン用 OnClickListener
 *
 * YLAuthFragment でユーザーID、Eメール入力フィールドと
 * それぞれの隣に配置されたクリアボタンに適用する
 *
 * 各クリアボタンがクリックされた時に対応するフィールドを初期化する
 */
public final class ClearInputClickListener implements View.OnClickListener {
    /** クリアボタンの種類を識別するためのタイプ */
    public final int type;
    /** YLAuthFragment 参照（ViewModel操作用） */
    public final YLAuthFragment fragment;
    /** FragmentAuthBinding 参照（フィールド操作用） */
    public final FragmentAuthBinding binding;

    /**
     * コンストラクタ
     * @param fragment YLAuthFragment
     * @param binding FragmentAuthBinding
     * @param type クリアボタンの種類
     */
    public ClearInputClickListener(YLAuthFragment fragment, FragmentAuthBinding binding, int type) {
        this.type = type;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        FragmentAuthBinding binding = this.binding;
        // 対象フィールドに応じて、対応するクリアボタンのクリック処理を実装
        switch (this.type) {
            case 0: {
                // パスワード再発行フォームのメールアドレスをクリア
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                this.fragment.getViewModel().onEmailDeleteClick();
                // getText returns the field's Editable, and clear empties it in place rather than
                // replacing it with a new text object.
                binding.forgetEmailInput.getText().clear();
                return;
            }
            default: {
                // ID入力フィールドをクリア
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                this.fragment.getViewModel().onIdDeleteClick();
                binding.idInput.getText().clear();
                break;
            }
        }
    }
}
