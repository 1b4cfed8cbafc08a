/*
 * Builds the check-in dialog from a CheckinShopData carried in its arguments. onCreateView fills
 * in the name and address, hides an empty address, and enables the check-in button only when the
 * shop has a URL. A tap disables the button and, in the dialog's lifecycle scope, passes the
 * parsed URL to CheckinDialogRedirect.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.databinding.DialogCheckinBinding
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import shop.CheckinDialogRedirect

/**
 * Asks to check in at a shop chosen for the GPS check-in; checking in opens the shop's check-in
 * link.
 */
@Instrumented
@AndroidEntryPoint
class YLCheckinDialog : Hilt_YLCheckinDialog() {

    @Inject
    lateinit var router: Router

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window feature has to be requested before the dialog's content is set, so it is done
        // while the view is created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCheckinBinding.inflate(inflater, container, false)
        // The shop is null when the arguments or the parcel are missing; then the texts are empty
        // and the button stays disabled.
        val shop = arguments?.let {
            // From API 33, the typed getParcelable is used; older releases only have the untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARGS_SHOP, CheckinShopData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARGS_SHOP)
            }
        }
        binding.shopName.text = shop?.name.orEmpty()
        binding.shopAddress.text = shop?.address.orEmpty()
        binding.shopAddress.visibility = if (shop?.address.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.checkinButton.isEnabled = !shop?.url.isNullOrEmpty()
        binding.checkinButton.setOnClickListener {
            val url = shop?.url ?: return@setOnClickListener
            LogInstrumentation.d(TAG, "[checkin] url=$url")
            // Disabled at once, so a second tap cannot start a second redirect.
            binding.checkinButton.isEnabled = false
            lifecycleScope.launch { CheckinDialogRedirect(Uri.parse(url)) }
        }
        return binding.root
    }

    companion object {
        const val TAG = "YLCheckinDialog"

        private const val ARGS_SHOP = "ARGS_SHOP"

        /**
         * The shop travels in the arguments bundle, which the fragment manager keeps when the
         * dialog is made again.
         */
        fun newInstance(shop: CheckinShopData): YLCheckinDialog =
            YLCheckinDialog().apply { arguments = bundleOf(ARGS_SHOP to shop) }
    }
}
