/*
 * Routes View key events to a fragment's view model, chosen by the type fixed at construction.
 * Types 0 and 1 cast the stored fragment to YLAuthFragment and return whatever its view model's
 * onKey reports, so that callback decides whether the event is consumed. Any other type casts the
 * fragment to YLPhotoFrameFragment and consumes only the release of the back key. The type must
 * match the fragment's real class, or the cast throws ClassCastException.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;

/**
 * キーボードイベント処理用 OnKeyListener
 *
 * YLAuthFragment, YLPhotoFrameFragment でキーボードイベント（特にバックキー）の
 * 処理を実装するためのリスナー。type パラメータでどのフラグメントかを判定する
 *
 * バックキーの挙動をフラグメントごとにカスタマイズするため使用される
 */
public final class AuthKeyListener implements View.OnKeyListener {
    /** フラグメントの種類を識別するためのタイプ */
    public final int type;
    /** キーイベントを処理しているフラグメント参照 */
    public final Fragment fragment;

    /**
     * コンストラクタ
     * @param fragment キーイベントを処理しているフラグメント
     * @param type フラグメントの種類
     */
    public AuthKeyListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 対象フラグメントに応じて、キーイベント処理を実装
        switch (this.type) {
            // Types 0 and 1 run identical code, and both pass the key code and event through
            // unchanged.
            case 0: {
                // YLAuthFragment のキーイベント処理
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                // ViewModel に キーイベントを転送
                return ((YLAuthFragment) this.fragment).getViewModel().onKey(keyCode, keyEvent);
            }
            case 1: {
                // YLAuthFragment のキーイベント処理
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                // ViewModel に キーイベントを転送
                return ((YLAuthFragment) this.fragment).getViewModel().onKey(keyCode, keyEvent);
            }
            default:
                break;
        }

        // YLPhotoFrameFragment のキーイベント処理
        boolean z = false;

        YLPhotoFrameFragment.Companion companion = YLPhotoFrameFragment.Companion;

        // キーが離され（ACTION_UP）、バックキー（KEYCODE_BACK）の場合
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // ViewModel にバックキーイベント通知
            ((YLPhotoFrameFragment) this.fragment).getViewModel().onKey();
            // Only the release of the back key is consumed. Its ACTION_DOWN and every other key
            // return false, so they stay available to other handlers.
            z = true;
        }

        return z;
    }
}
