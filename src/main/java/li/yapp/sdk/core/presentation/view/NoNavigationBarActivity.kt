package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * Shows the screen of one link over the whole window, with no navigation bar and no tabs. It is
 * opened with a redirect config's activity class; the link comes as the extra
 * [YLBaseFragment.ARGS_ENTRY] (the entry as JSON) and the other extras become the screen's
 * arguments. Back leaves it when the screen has nothing to go back to.
 */
class NoNavigationBarActivity : Hilt_NoNavigationBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this)
        container.id = R.id.fullscreen_fragment_activity_content
        setContentView(
            container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        // A recreated activity gets its screen back from the fragment manager.
        if (savedInstanceState != null) return

        val url = intent.getStringExtra(YLBaseFragment.ARGS_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
            ?.getUrlYLLink()?.href
            .orEmpty()
        val (fragmentClass, arguments) = YLRouter.getFragmentClassWithArgument(this, url) ?: run {
            finish()
            return
        }
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            (fragmentClass ?: run { finish(); return }).name,
        )
        fragment.arguments = (arguments ?: Bundle()).apply { intent.extras?.let { putAll(it) } }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fullscreen_fragment_activity_content, fragment)
            .commit()
    }
}
