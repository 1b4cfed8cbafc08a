package li.yapp.sdk.support

import android.content.Context
import android.net.Uri
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * Default Tangerine (beacon) features: disabled and only logging; replaced by the Tangerine module
 * when it is bundled.
 */
open class YLTangerine {

    companion object {
        const val TAG = "YLTangerine"

        /** Never null: without the module, this disabled implementation is used. */
        fun resolve(): YLTangerine = try {
            Class.forName("li.yapp.tangerine.YLTangerineModule").getDeclaredConstructor().newInstance() as? YLTangerine
                ?: YLTangerine()
        } catch (exception: Throwable) {
            YLTangerine()
        }
    }

    open fun isTangerineEnabled(context: Context): Boolean = false

    open suspend fun setup(
        context: Context,
        permissionManager: PermissionManager,
        isTangerineUndecided: Boolean,
        uri: Uri?,
    ) {
        LogInstrumentation.v(TAG, "[setup] isTangerineUndecided=$isTangerineUndecided, uri=$uri")
    }
}
