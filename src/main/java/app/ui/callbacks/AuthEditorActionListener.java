package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity;

/**
 * IME（キーボード）の実行ボタンを処理する OnEditorActionListener
 *
 * - YLAuthFragment: パスワード入力欄のエディタアクションを処理
 * - YLAuthFragment: メールアドレス入力欄のエディタアクションを処理
 * - YLPrSearchActivity: 検索欄のエディタアクションを処理
 *
 * 複数の用途で使用されるため type パラメータで処理を分岐させる
 */
public final class AuthEditorActionListener implements TextView.OnEditorActionListener {
    /** リスナータイプを識別するためのタイプ */
    public final int type;
    /** 処理対象のコンテキスト（YLAuthFragment または YLPrSearchActivity） */
    public final Object target;

    /**
     * コンストラクタ
     * @param type リスナーのタイプ（0: パスワード, 1: メール, その他: 検索）
     * @param obj YLAuthFragment または YLPrSearchActivity
     */
    public AuthEditorActionListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // タイプに応じて対応する ViewModel にイベントを転送
        switch (this.type) {
            // Returning true consumes the action. For the auth fields keyEvent is not forwarded;
            // it is null when the IME action button triggered the call.
            case 0: {
                // YLAuthFragment のパスワード入力欄
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                // ViewModel に EditorAction を通知
                return ((YLAuthFragment) this.target).getViewModel().onPasswordEditorAction(actionId);
            }
            case 1: {
                // YLAuthFragment のメールアドレス入力欄
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                // ViewModel に EditorAction を通知
                return ((YLAuthFragment) this.target).getViewModel().onEmailEditorAction(actionId);
            }
            // Every type other than 0 and 1 casts target to YLPrSearchActivity. keyEvent is passed
            // on as received, so it may be null.
            default: {
                // YLPrSearchActivity の「検索」実行
                YLPrSearchActivity.Companion companion = YLPrSearchActivity.Companion;
                // ViewModel に EditorAction と KeyEvent を転送
                return ((YLPrSearchActivity) this.target).getViewModel().onSearchAction(actionId, keyEvent);
            }
        }
    }
}
