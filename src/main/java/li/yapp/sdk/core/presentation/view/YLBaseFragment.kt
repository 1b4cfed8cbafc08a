package li.yapp.sdk.core.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * Base of the screens opened from a tab or a link. The router passes the entry that opened the
 * screen and its link as JSON arguments ([ARGS_ENTRY], [ARGS_LINK]); the screen loads its data in
 * [reloadData] and reports its title with [updateNavigationTitle].
 */
abstract class YLBaseFragment : Fragment() {

    companion object {
        /** Argument key of the opening entry, a YLCommonEntry as JSON. */
        const val ARGS_ENTRY = "entry"

        /** Argument key of the opening link, a YLLink as JSON. */
        const val ARGS_LINK = "link"
    }

    /** The entry that opened this screen, or null when none was passed. */
    val tabbarEntry: YLCommonEntry? by lazy {
        arguments?.getString(ARGS_ENTRY)?.let {
            YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java)
        }
    }

    private var link: YLLink? = null

    /**
     * The link this screen loads: the link argument, else the entry's URL link, else an empty link.
     * A screen may replace it once it knows the real one.
     */
    var tabbarLink: YLLink
        get() = link ?: (
            arguments?.getString(ARGS_LINK)?.let {
                YLGsonUtil.gson().fromJson(it, YLLink::class.java)
            }
                ?: tabbarEntry?.let { it.getUrlYLLink() ?: it.link.firstOrNull() }
                ?: YLLink()
            ).also { link = it }
        set(value) {
            link = value
        }

    private val navigationTitleState = MutableStateFlow<String?>(null)

    /** The title last reported with [updateNavigationTitle], or null before the first. */
    val navigationTitle: String?
        get() = navigationTitleState.value

    /**
     * The titles this screen reports for the navigation bar, from the first one on.
     */
    open fun observeNavigationTitle(): Flow<String> = navigationTitleState.filterNotNull()

    /**
     * Reports [title] as this screen's navigation bar title.
     */
    fun updateNavigationTitle(title: String) {
        navigationTitleState.value = title
    }

    /**
     * Loads (again) the data this screen shows. Screens that load data override it.
     */
    open fun reloadData() {}

    /**
     * Reloads on a refresh request, but only while this screen is the resumed one.
     */
    fun refresh() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            reloadData()
        }
    }

    /**
     * Shows a snackbar telling that the data could not be loaded, whose reload action runs
     * [retryAction], or [reloadData] when there is none. Nothing is shown without a view or an
     * activity.
     */
    fun showReloadDataErrorSnackbar(
        errorType: ErrorType = ErrorType.UnknownError,
        retryAction: (() -> Any?)? = null,
    ) {
        val view = view ?: return
        val activity = activity ?: return
        activity.makeLoadDataErrorSnackbar(view, errorType) {
            if (retryAction != null) retryAction() else reloadData()
        }?.show()
    }
}
