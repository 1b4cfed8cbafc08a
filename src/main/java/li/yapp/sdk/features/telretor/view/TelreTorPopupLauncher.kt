/*
 * Fetches a feed on the IO dispatcher, then, back in the caller's context, shows it in a
 * YLTelreTorDialog through the activity's fragment manager. A failed fetch is logged, and the
 * result is always reduced to Result<Unit>.
 */
package li.yapp.sdk.features.telretor.view

import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import li.yapp.sdk.features.telretor.domain.usecase.TelreTorPopupUseCase
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog

/**
 * 対象のFeedJSONを取得しポップアップを表示します
 */
@Instrumented
class TelreTorPopupLauncher(private val telreTorPopupUseCase: TelreTorPopupUseCase) {
    /**
     * FeedJSONを読み込み、[YLTelreTorDialog]を表示します
     */
    suspend fun execute(
        activity: FragmentActivity,
        currentFragment: Fragment?,
        apiUri: Uri,
    ): Result<Unit> = withContext(Dispatchers.IO) { telreTorPopupUseCase.fetchFeed(apiUri.toString()) }.onSuccess { cacheable ->
        val feed = cacheable.get()
        // コールバックされたときに、このFragmentが表示中でなければダイアログを表示しない
        if (currentFragment != null && !currentFragment.isAdded) {
            // This still returns success; the loaded feed is simply not shown.
            return@onSuccess
        }

        val dialog = YLTelreTorDialog.newInstance(feed)
        activity.supportFragmentManager.apply {
            // A dialog already under this tag is removed first, so a repeated call replaces the
            // shown popup instead of adding a second one.
            findFragmentByTag("bio-callback-dialog")?.let {
                beginTransaction().apply { remove(it) }.commit()
            }
        }.let { dialog.show(it, "bio-callback-dialog") }
    }.onFailure { e ->
        LogInstrumentation.e("TelreTorPopupLauncher", "[execute] e.message=" + e.message, e)
    }.map { }
}
