/*
 * Turns a link (a URI plus an optional mimetype) into an action and reports the outcome as a
 * RedirectResult. redirect first checks the registered CustomRoute handlers for native-action and
 * API-path URIs. If none matches, or the matching handler returns Unsupported, it builds a
 * placeholder entry and passes it to RedirectToActivityCoroutine on the main dispatcher. Outcomes
 * reach observers separately: emitRoutingResult pushes them into a shared flow that
 * observeRoutingResult exposes. Custom routes can be added and removed at runtime and are searched
 * in the order they were added.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.MessageString
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.extension.isYappli
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * リンク（URI文字列とmimetypeの組）を解釈して適用するクラス
 *
 * 解釈の結果どのようなアクションが行われるかは[RedirectResult]のインスタンスを監視する事で判断出来る。
 */
@Instrumented
class Router(
    private val application: Application,
    private val gson: Gson,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * With no replay, a result emitted while no collector is subscribed is dropped rather than
     * delivered later.
     */
    private val routingResultFlow = MutableSharedFlow<RedirectResult>()

    /**
     * redirect uses find on this list, so the first matching route added wins and later routes
     * with the same target are never reached.
     */
    private val customRoutes = arrayListOf<CustomRoute>()

    /**
     * ルーティングの結果
     */
    sealed class RedirectResult {

        /**
         * ルーティングの解釈に従った型情報を表すクラス
         */
        sealed class RedirectType {
            /**
             * カスタムの画面遷移が行われるブロックが実行された後
             */
            data object Custom : RedirectType()
            /**
             * ルーティングが[YLRouter.Action]としてサーバから定義済みのイベント起動として発生した場合
             *
             * @property type 適用されたイベント種別
             * @property extras サーバから取得した追加情報
             */
            data class Action(val type: YLRouter.Action, val extras: List<Any> = emptyList()) : RedirectType()

            /**
             * ルーティングが[Uri]から[android.content.Intent]となる場合
             *
             * @property intent 画面遷移に利用可能な[Intent]
             */
            data class Intent(val intent: android.content.Intent) : RedirectType()

            /**
             * ルーティングが行われた事で画面の再起動が行われる場合
             */
            data object Restart : RedirectType()

            /**
             * ルーティングによって特に画面遷移をせずに画面がリフレッシュされる場合
             */
            data object Function : RedirectType()

            /**
             * ルーティングとして[NOP]が発生した場合
             */
            data object NOP : RedirectType()

            /**
             * ルーティングの結果としてなんらかの課金処理が行われた場合
             */
            data object Billing : RedirectType()
        }

        /**
         * ルーティングの結果サポート可能なコンテンツであった場合
         */
        data class Success(
            /** ルーティングによって適用されたアクションの結果 */
            val type: RedirectType,
        ) : RedirectResult() {

            /**
             * Reuses one cached Success per object-like type instead of allocating on every call;
             * since Success is a data class, equality still compares by type.
             */
            companion object {
                private val functionSuccess = Success(RedirectType.Function)
                private val restartSuccess = Success(RedirectType.Restart)
                private val billingSuccess = Success(RedirectType.Billing)
                private val customSuccess = Success(RedirectType.Custom)
                private val nopSuccess = Success(RedirectType.NOP)

                val function get() = functionSuccess
                val restart get() = restartSuccess
                val billing get() = billingSuccess
                val custom get() = customSuccess
                val NOP get() = nopSuccess

                /**
                 * Named like the RedirectType it wraps, so call sites read Success.Action(...) and
                 * Success.Intent(...).
                 */
                fun Action(type: YLRouter.Action, extras: List<Any> = emptyList()) =
                    Success(RedirectType.Action(type, extras))

                fun Intent(intent: android.content.Intent) = Success(RedirectType.Intent(intent))
            }
        }

        /**
         * 未対応のコンテンツを選択した場合か[android.content.Intent]を発行しようとした結果解決するものが無かった場合
         */
        data object Unsupported : RedirectResult()

        /**
         * ルーティングに失敗した場合
         */
        data class Error(
            /**
             * ルーティングに失敗したことを伝えるアプリ向けメッセージ
             */
            val errorMessage: MessageString
        ) : RedirectResult()
    }

    /**
     * Removes one element equal to route. CustomRoute is a data class holding a lambda, so the
     * same lambda instance must be passed for the route to match.
     */
    fun removeCustomRoute(route: CustomRoute) {
        customRoutes.remove(route)
    }

    /**
     * Removes every route whose target is equal; NativeAction("a", true) does not equal
     * NativeAction("a", false), so both fields must match.
     */
    fun removeCustomRoute(routingTarget: CustomRoute.RoutingTarget) {
        customRoutes.removeIf { it.target == routingTarget }
    }

    fun addCustomRoute(route: CustomRoute) {
        customRoutes.add(route)
    }

    /**
     * [RedirectResult]の発行を行う
     *
     * 基本的にこの関数でのみ[RedirectResult]の発行を行う
     */
    fun emitRoutingResult(result: RedirectResult) {
        // Launched in the application scope so the caller need not suspend; it returns before
        // subscribers receive the result.
        coroutineScope.launch {
            routingResultFlow.emit(result)
        }
    }

    /**
     * [RedirectResult]の購読を行う
     */
    fun observeRoutingResult(): Flow<RedirectResult> = routingResultFlow

    /**
     * ルーティングを開始する関数
     *
     * [Uri]に含まれる文字列パターンに従って[Activity]画面遷移で利用可能な[android.content.Intent]を生成するか、サーバサイドで定義された[YLRouter.Action]に従ったアクションを生成します。
     *
     * @param activity 画面遷移が必要になった場合に利用するActivityのインスタンス
     * @param uri リンク先を示す[Uri]
     * @param mimeType リンク先のコンテンツを示すmimetype
     * @param rel 軽量なコンテンツへのリンクを示す文字列
     * @param id コンテンツのエントリとなるID
     * @param title 表示上の見栄えのために手動で設定するタイトル
     * @param modalTransitionAnimation 別のActivityを開かないGridItemなどDSLで表現されるアクション内に開くActivityに対して適用される画面遷移
     * */
    suspend fun redirect(
        activity: Activity,
        uri: Uri,
        mimeType: String? = null,
        rel: String = "",
        id: String = "",
        title: String = "",
        modalTransitionAnimation: FullScreenTransitionAnimation = FullScreenTransitionAnimation.default
    ): RedirectResult {
        return when {
            (uri.scheme == "native" || uri.scheme == activity.resources.getString(R.string.app_scheme)) &&
                uri.path?.startsWith("/action/") == true -> customRoutes.find { route ->
                (route.target as? CustomRoute.RoutingTarget.NativeAction)
                    ?.takeIf { it.exportForDeeplink || uri.scheme == "native" }
                    ?.let { uri.path?.removePrefix("/action/") == it.name } == true
            }?.onRequest?.invoke(activity, uri, mimeType, modalTransitionAnimation)
                ?.takeIf {
                    // A handler returning Unsupported is turned into null, so the generic redirect
                    // still gets a chance.
                    it != RedirectResult.Unsupported
                }
            // ApiPath matches by prefix: /api/coupon/list becomes coupon/list, which starts with
            // coupon, so ApiPath("coupon") handles it.
            uri.isYappli() && uri.path?.startsWith("/api/") == true -> {
                customRoutes.find { route ->
                    (route.target as? CustomRoute.RoutingTarget.ApiPath)
                        ?.let { (uri.path?.removePrefix("/api/") ?: "").startsWith(it.path) } == true
                }?.onRequest?.invoke(
                    activity,
                    uri,
                    mimeType,
                    modalTransitionAnimation
                )?.takeIf {
                    it != RedirectResult.Unsupported
                }
            }
            else -> null
        } ?: run {
            // Wraps the link in a fake entry so the generic redirect receives the same shape as
            // entries coming from the server.
            val entry = YLCommonEntry.makeFakeEntry(
                YLLink().apply {
                this.href = uri.toString()
                // When no mimetype is given, it is inferred from the URI: Yappli URIs get
                // application/json and all others get text/html.
                this.type = mimeType
                    ?: if (YLUri(activity, uri.toString()).isYappli())
                        "application/json"
                    else
                        "text/html"
                this.rel = rel
            }).apply {
                this.id = id
                this.title = title
            }
            // The fallback always runs on the main dispatcher, whatever context redirect was
            // called from; its result is returned unchanged.
            withContext(mainDispatcher) {
                RedirectToActivityCoroutine(
                    activity = activity,
                    entry = entry,
                    modalTransitionAnimation = modalTransitionAnimation
                ).invoke()
            }
        }
    }

    /**
     * ナビゲーション項目（タブバー・ナビゲーションバーのボタン）の遷移先へ[redirect]する
     */
    suspend fun redirect(activity: Activity, navigationItem: NavigationItem): RedirectResult {
        // The item's id is not forwarded, so the id default "" applies, and a null title becomes
        // "".
        val destination = navigationItem.destination
        return redirect(activity, destination.uri, destination.mimeType, destination.rel, title = navigationItem.title ?: "")
    }

    /**
     * MainActivityに[redirect]を引き渡す関数
     *
     * applicationが[BaseApplication]でない場合は何もしない
     */
    fun redirectOnMainActivity(
        uri: Uri,
        mimeType: String? = null,
        rel: String = "",
        id: String = "",
        title: String = ""
    ) {
        (application as? BaseApplication)
            ?.runOnMainActivity { activity ->
                coroutineScope.launch {
                    // Runs in the application scope, so it can outlive the caller. The
                    // RedirectResult returned by redirect is not used here.
                    redirect(activity, uri, mimeType, rel, id, title)
                }
            }
    }

    /**
     * URIに対応するfragmentリンクをFragmentとして解決する
     *
     * 解決できなかった場合はnullを返す
     */
    fun resolveFragment(context: Context, uri: Uri, mimeType: String): Fragment? {
        // Returns null when no fragment pair is found for the URI. The class is created with
        // newInstance, which needs a no-argument constructor.
        return YLRouter.getFragmentClassWithArgument(context, uri.toString())?.let {
            (it.first?.newInstance() as Fragment?)?.apply {
                // Arguments are set only when the pair carries a bundle. That bundle is then given
                // the entry and link as JSON under the keys "entry" and "link".
                arguments = it.second?.apply {
                    val link = YLLink().apply {
                        href = uri.toString()
                        type = mimeType
                    }

                    val entry = YLCommonEntry.makeFakeEntry(link)
                    putString("entry", gson.toJson(entry))
                    putString("link", gson.toJson(link))
                }
            }
        }
    }

    /**
     * Pairs a routing target with a handler that redirect calls for matching URIs; the handler
     * declines by returning Unsupported.
     */
    data class CustomRoute(
        val target: RoutingTarget,
        val onRequest: (Activity, Uri, String?, FullScreenTransitionAnimation) -> RedirectResult
    ) {
        /**
         * NativeAction is matched by exact name after /action/, and exportForDeeplink also admits
         * the app's own scheme. ApiPath is matched as a prefix of the path after /api/.
         */
        sealed interface RoutingTarget {
            data class NativeAction(
                val name: String,
                val exportForDeeplink: Boolean = false,
            ) : RoutingTarget

            data class ApiPath(
                val path: String
            ) : RoutingTarget
        }
    }
}
