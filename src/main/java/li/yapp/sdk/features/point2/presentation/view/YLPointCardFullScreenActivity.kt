package li.yapp.sdk.features.point2.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityPointcardFullscreenBinding
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.model.gson.YLLink

/**
 * Shows a page of the point card over the whole window under a toolbar with a close button: a
 * link of the card, or the login page, which ends the activity with RESULT_OK once the member id
 * is set. Closing it ends it with RESULT_CANCELED.
 */
class YLPointCardFullScreenActivity : Hilt_YLPointCardFullScreenActivity() {

    private lateinit var binding: ActivityPointcardFullscreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointcardFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // A recreated activity gets its page back from the fragment manager.
        if (savedInstanceState != null) return

        val link = YLLink(
            href = intent.getStringExtra(EXTRA_URL).orEmpty(),
            type = intent.getStringExtra(EXTRA_MIME_TYPE) ?: MIME_TYPE_HTML,
        )
        val fragment: Fragment = if (intent.getBooleanExtra(EXTRA_IS_LINK, true)) {
            YLCustomDetailFragment.newInstance(link, false)
        } else {
            YLPointCardLoginFragment().apply {
                arguments = Bundle().apply {
                    putString(YLBaseFragment.ARGS_LINK, YLGsonUtil.gson().toJson(link))
                    putBoolean(YLCustomDetailFragment.ARGS_SWIPE_REFRESH_ENABLED, false)
                }
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_MIME_TYPE = "mimeType"
        private const val EXTRA_IS_LINK = "isLink"
        private const val MIME_TYPE_HTML = "text/html"

        /**
         * Opens [url] of type [mimeType]: a link of the card when [isLink], else the login page.
         */
        @JvmStatic
        @JvmOverloads
        fun buildIntent(
            context: Context,
            url: String,
            mimeType: String = MIME_TYPE_HTML,
            isLink: Boolean = true,
        ): Intent = Intent(context, YLPointCardFullScreenActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_MIME_TYPE, mimeType)
            .putExtra(EXTRA_IS_LINK, isLink)
    }
}
