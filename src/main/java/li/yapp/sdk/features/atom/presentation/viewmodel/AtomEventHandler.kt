/*
 * Dispatches a single component event against the owning AtomViewModel. A reload rebuilds the view
 * hierarchy, a link action routes through the view model's router and then sends analytics, and a
 * back event is forwarded to the current activity's back dispatcher. Each handler holds exactly
 * one event, so handle() is meant to be called once for that event.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import androidx.activity.ComponentActivity

/**
 * atom内 の各コンポーネントから通知された event のハンドリングを行う。
 *
 * @property model コンポーネントから受信した event を処理するうえで、必要となる上位クラス(viewModel)。
 * event の種類に応じた処理に依存するクラスや情報の参照を行う。
 * */
internal class AtomEventHandler (
    private val event: AtomInterface.Event,
    private val model: AtomViewModel,
) {
    /**
     * event に応じて実行する処理をハンドリングします。
     * */
    suspend fun handle() {
        when(event){
            is AtomInterface.Event.ReloadContent -> {
                model.loadViewHierarchy()
            }
            is AtomInterface.Event.LinkAction -> {
                // A link without an action does nothing at all, so neither routing nor analytics
                // runs.
                if (!event.action.hasAction) return
                val activity = model.activityProvider.currentActivity() ?: return
                model.router.redirect(
                    activity = activity,
                    uri = event.action.uri,
                    mimeType = event.action.mimeType,
                    rel = event.action.rel,
                )
                // Analytics is sent only after redirect has returned, and it is skipped by the
                // same early exits that skip routing.
                model.analyticsManager.sendEventForAtom(
                    context = activity,
                    category = event.eventTracking.category,
                    action = event.eventTracking.action,
                    label = event.eventTracking.label,
                )
            }
            is AtomInterface.Event.Back -> {
                val activity = model.activityProvider.currentActivity() ?: return
                (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
