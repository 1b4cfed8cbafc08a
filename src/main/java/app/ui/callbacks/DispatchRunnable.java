/*
 * Runs one of many unrelated actions on a single stored target, picked by the integer type, so one
 * Runnable class can be posted for many call sites. Each branch casts the target to its own class,
 * so a type and target that do not match make run throw ClassCastException. Types 0 to 23 each
 * have a branch, and every other type treats the target as a YLHomeVerticalFragment. Most branches
 * make one call. The longer branches rebuild a use case for a camera id, release a processor once
 * under a lock, or deliver a task result to its listeners.
 */
package app.ui.callbacks;

import B.C_2;
import B.F_2;
import B.X_2;
import B.e0_2;

import android.os.HandlerThread;
import android.util.Size;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import g2.FragmentActivity;

import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLRootFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

import q6.N5_2;
import q6.i5_2;
import q6.n0_2;

import r2.s_2;

import t.N_2;
import t.O_2;

import y2.Y_2;

import z.B_2;
import z.G_2;
import z.S_2;
import z.T_2;
import z.f0_2;
import z.j0_2;

import z4.A_2;
import z4.w_2;
import z4.z_2;

/**
 * 汎用ディスパッチ用 Runnable
 *
 * type に応じて、target に対する異なる処理を実行する共通 Runnable クラス
 */
public final class DispatchRunnable implements Runnable {
    /** Runnable のタイプ */
    public final int type;
    /** 対応する対象オブジェクト */
    public final Object target;

    /**
     * コンストラクタ
     * @param type Runnable 作成時のタイプ
     * @param target 対応する対象オブジェクト
     */
    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * ユースケース再設定用のコンストラクタ（タイプ 8）
     * @param request 再設定の対象
     * @param extra 使用されない
     */
    public DispatchRunnable(B_2 request, e0_2 extra) {
        // This constructor always sets type 8, so run goes to restartUseCase. The second argument
        // is not kept.
        this.type = 8;
        this.target = request;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                updateVideoSize();
                return;
            case 1:
                requestFragmentRedraw();
                return;
            case 2:
                setWebViewUserInteractionEnabled();
                return;
            case 3:
                ((o1.h_2) this.target).invoke();
                return;
            case 4:
                ((o1.h_2) this.target).invoke();
                return;
            case 5:
                ((s3.d_2) this.target).d(false);
                return;
            case 6:
                ((s3.o_2) this.target).p();
                return;
            case 7:
                ((B.h_2) this.target).a();
                return;
            case 8:
                restartUseCase();
                return;
            case 9: {
                Q6.b_2 holder = (Q6.b_2) this.target;
                // When holder.T is set, this branch does nothing. Otherwise it passes N5_2.f
                // whether f.p0 equals 6, then calls t(true) or u(true) depending on c().
                if (!holder.T) {
                    N5_2.f(null, ((t.l_2) holder.V).f.p0 == 6);
                    if (((t.l_2) holder.V).c()) {
                        ((t.l_2) holder.V).f.t(true);
                    } else {
                        ((t.l_2) holder.V).f.u(true);
                    }
                }
                return;
            }
            case 10:
                dispatchCameraStateChange();
                return;
            case 11:
                handleCameraError();
                return;
            case 12:
                processImageData();
                return;
            case 13:
                resumeYuvFormat();
                return;
            case 14:
                handleHomeActivity();
                return;
            case 15:
                notifyGeometryUpdate();
                return;
            case 16:
                returnIdleState();
                return;
            case 17:
                shutdownExecutor();
                return;
            case 18:
                ((S_2) this.target).c();
                return;
            case 19:
                quitThreadSafely();
                return;
            case 20:
                releaseResources();
                return;
            case 21:
                cancelScheduledFuture();
                return;
            case 22:
                processCollect();
                return;
            case 23:
                notifyResult();
                return;
            default:
                // Any type above 23, and any negative type, reaches this call.
                YLHomeVerticalFragment._access$showNext((YLHomeVerticalFragment) this.target);
                return;
        }
    }

    // ========== 各タイプごとの処理メソッド ==========

    /**
     * ビデオサイズ更新
     * s_2 から取得したサイズを GLSupport に設定
     */
    private final void updateVideoSize() {
        s_2 format = (s_2) this.target;

        // Passes the format's i0 and j0 fields to setVideoSize in that order.
        YLAuthActivity.GLSupport.INSTANCE.setVideoSize(format.i0, format.j0);
    }

    /**
     * フラグメント再描画要求
     * YLRootFragment の再描画を要求（ナビゲーションバーのレイアウト調整等）
     */
    private final void requestFragmentRedraw() {
        YLRootFragment.Companion companion = YLRootFragment.Companion;
        YLRootFragment fragment = (YLRootFragment) this.target;

        // フラグメントのビューを再描画
        View view = fragment.getView();
        // getView is null before the fragment's view is created and after it is destroyed, so the
        // layout request is skipped then.
        if (view != null) {
            view.requestLayout();
        }

        // ナビゲーションバーのビューも再描画
        FragmentActivity activity = fragment.getActivity();
        // Only a YLMainActivity host is asked for a navigation container. Any other activity, or a
        // null activity after detaching, skips this step.
        YLMainActivity mainActivity = activity instanceof YLMainActivity ? (YLMainActivity) activity : null;
        if (mainActivity != null) {
            View navigationView = mainActivity.getNavigationBarContentContainer();
            if (navigationView != null) {
                navigationView.requestLayout();
            }
        }
    }

    /**
     * ユーザー操作の有効化
     * ViewPager2 のユーザー操作を有効化
     */
    private final void setWebViewUserInteractionEnabled() {
        YLCustomDetailFragment.Companion companion = YLCustomDetailFragment.Companion;
        ViewPager2 pager = (ViewPager2) this.target;

        // ユーザーのスワイプ操作を有効化
        pager.setUserInputEnabled(true);
    }

    // ========== ユースケース再設定 ==========

    /**
     * ユースケース再設定
     * B_2 の種類に応じて対象のユースケースを作り直す
     */
    private final void restartUseCase() {
        B_2 request = (B_2) this.target;
        // request.a selects the class held in request.d: 0 means G_2, 1 means T_2, and anything
        // else means f0_2. request.b, c and e carry the camera id, the size and the config passed
        // to the rebuild.
        switch (request.a) {
            case 0: {
                G_2 useCase = (G_2) request.d;
                n0_2.a();
                C_2 pending = useCase.m;
                // A pending C_2 gets a() and is then dropped before the rebuild, so a later
                // restart does not see it again.
                if (pending != null) {
                    pending.a();
                    useCase.m = null;
                }
                useCase.j.c();
                String cameraId = request.b;
                // The rebuild and the j call happen only when h accepts the camera id. Otherwise
                // the use case stays in the state left by the reset above.
                if (useCase.h(cameraId)) {
                    Size resolution = request.c;
                    useCase.t(useCase.u(cameraId, (F_2) request.e, resolution).c());
                    useCase.j();
                }
                break;
            }
            case 1: {
                T_2 useCase = (T_2) request.d;
                String cameraId = request.b;
                B.G_2 config = (B.G_2) request.e;
                Size resolution = request.c;
                S_2 queue = useCase.y;
                List list;
                if (queue != null) {
                    // 保留中の要素を退避してからクリア
                    synchronized (queue.V) {
                        list = new ArrayList<>(queue.S);
                        queue.S.clear();
                    }
                } else {
                    list = Collections.emptyList();
                }
                useCase.u();
                if (useCase.h(cameraId)) {
                    useCase.t = useCase.v(cameraId, config, resolution);
                    if (useCase.y != null) {
                        // 退避した要素の数だけ新しいキューに積み直す
                        for (Object o : list) {
                            if (o != null) {
                                throw new ClassCastException();
                            }
                            S_2 currentQueue = useCase.y;
                            // Each offer and c call happens under the lock of the queue that y
                            // holds now, which may be a different object from the queue drained
                            // above.
                            synchronized (currentQueue.V) {
                                currentQueue.S.offer(null);
                                Locale locale = Locale.US;
                                currentQueue.S.size();
                                i5_2.d(3, "ImageCapture");
                                currentQueue.c();
                            }
                        }
                    }
                    useCase.t(useCase.t.c());
                    useCase.j();
                }
                break;
            }
            default: {
                f0_2 useCase = (f0_2) request.d;
                String cameraId = request.b;
                if (useCase.h(cameraId)) {
                    useCase.t(useCase.u(cameraId, (X_2) request.e, request.c).c());
                    useCase.j();
                }
                break;
            }
        }
    }

    // ========== 画像処理メソッド ==========

    /**
     * O_2 の処理
     * O_2.s を呼び出す
     */
    private final void processImageData() {
        O_2 image = (O_2) this.target;

        O_2.s(image);
    }

    /**
     * O5.a_2 の処理
     * O5.a_2.i を呼び出す
     */
    private final void resumeYuvFormat() {
        ((O5.a_2) this.target).i();
    }

    /**
     * Y_2 の処理
     * Y_2.b を呼び出す
     */
    private final void handleHomeActivity() {
        ((Y_2) this.target).b();
    }

    /**
     * q1.h_2 の処理
     * q1.h_2.a に null を渡して呼び出す
     */
    private final void notifyGeometryUpdate() {
        q1.h_2 geometry = (q1.h_2) this.target;

        geometry.a(null);
    }

    /**
     * z.O_2 の保留中リクエスト処理
     * 現在の参照をクリアし、保留中のリクエストがあれば処理する
     */
    private final void returnIdleState() {
        z.O_2 buttonModel = (z.O_2) this.target;

        // Clearing o0 and taking n0 happen under lock m0, so a stored request is removed and
        // handed to e in one step and cannot be taken twice by this path.
        Object lock = buttonModel.m0;
        synchronized(lock) {
            buttonModel.o0 = null;

            // 保留中のリクエストがあれば取り出して処理する
            z.X_2 request = buttonModel.n0;
            if (request != null) {
                buttonModel.n0 = null;
                buttonModel.e(request);
            }
        }
    }

    // ========== Executor 終了処理 ==========

    /**
     * Executor 終了処理
     * ExecutorService の shutdown を呼び出す
     */
    private final void shutdownExecutor() {
        ((ExecutorService) this.target).shutdown();
    }

    // ========== Thread 終了処理 ==========

    /**
     * Thread 終了処理
     * HandlerThread の quitSafely を呼び出す
     */
    private final void quitThreadSafely() {
        ((HandlerThread) this.target).quitSafely();
    }

    // ========== リソース解放処理 ==========

    /**
     * リソース解放処理
     * j0_2 の解放済みフラグを確認して未解放の場合に実施
     */
    private final void releaseResources() {
        j0_2 processor = (j0_2) this.target;

        // 解放処理中に他スレッドがアクセスしないようロック
        Object lock = processor.k;
        // The flag l is read and set under lock k. If this runs more than once, the four release
        // calls happen only on the first run.
        synchronized(lock) {
            // 解放済みフラグが未設定の場合のみ解放処理を実施
            if (!processor.l) {
                processor.m.d();
                processor.m.close();
                processor.n.release();
                processor.r.a();

                // 解放済みフラグを設定
                processor.l = true;
            }
        }
    }

    // ========== 取消処理 ==========

    /**
     * 取消処理
     * e7.m_2 が保持する q1.k_2 をキャンセル
     */
    private final void cancelScheduledFuture() {
        e7.m_2 context = (e7.m_2) this.target;

        ((q1.k_2) context.e).cancel(true);
    }

    // ========== z2.e_2 処理 ==========

    /**
     * z2.e_2 の処理
     * z2.e_2.f を呼び出した後、X.d を呼び出す
     */
    private final void processCollect() {
        z2.e_2 controller = (z2.e_2) this.target;

        controller.f(controller.a(), 1028, new z2.c_2(12));
        // X.d runs only after f returns normally.
        controller.X.d();
    }

    // ========== 結果通知処理 ==========

    /**
     * 結果通知処理
     * A_2 の結果を成功リスナーまたは失敗リスナーに通知する
     */
    private final void notifyResult() {
        A_2 task = (A_2) this.target;

        z_2 result = task.d;

        // result が null ではない場合のみ処理を進める
        if (result != null) {
            Object value = result.a;

            // 処理に成功した場合は、成功リスナーに結果を通知
            if (value != null) {
                synchronized(task) {
                    // The listeners are copied before iterating, so a listener that changes task.a
                    // during onResult does not disturb this loop.
                    Iterator iterator = new ArrayList(task.a).iterator();

                    while(iterator.hasNext()) { ((w_2)iterator.next()).onResult(value); }
                }
            } else {

                // 処理に失敗した場合は、失敗リスナーに失敗結果を通知
                Throwable error = result.b;

                synchronized(task) {
                    java.util.List failureListeners = new ArrayList(task.b);

                    // 失敗リスナーが登録されていない場合だけロギング
                    if (failureListeners.isEmpty()) {
                        // With no failure listener registered, the error is only logged and not
                        // thrown.
                        M4.b_2.c("Lottie encountered an error but no failure listener was added:", error);
                    } else {

                        // 登録された失敗リスナーを順番にコールバック
                        Iterator iterator = failureListeners.iterator();

                        while(iterator.hasNext()) {
                            w_2 listener = (w_2)iterator.next();
                            listener.onResult(error);
                        }
                    }
                }
            }
        }
    }

    // ========== N_2 処理 ==========

    /**
     * N_2 集合の処理
     * 各 N_2 の c を自身を引数に呼び出す
     */
    private final void dispatchCameraStateChange() {
        Iterator iterator = ((LinkedHashSet) this.target).iterator();

        while(iterator.hasNext()) {
            // Each N_2 in the set receives itself as the argument, in the set's insertion order.
            N_2 state = (N_2)iterator.next();

            state.c(state);
        }
    }

    /**
     * N_2 の処理
     * N_2 の g を自身を引数に呼び出す
     */
    private final void handleCameraError() {
        N_2 error = (N_2)this.target;

        error.g(error);
    }
}
