/*
 * Turns one notification into a dialog and acts on what the user picks. The item is taken from the
 * arguments in onCreate, so it is set before onCreateView binds the title, date, body and detail
 * button to it. The view model is made by a factory that NotificationDialogAction supplies. Button
 * taps set the view model's state, which onViewCreated collects while the view is started and
 * onStateChanged turns into a cancel, or a redirect followed by a dismiss.
 */
package li.yapp.sdk.features.notification.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogNotificationBinding
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationDialogViewModel
import notification.view.NotificationDialogAction
import notification.view.markNotificationRead

/**
 * 通知ダイアログ: one notification's title, date and body, with a button to its page when it has
 * one. Showing it marks the notification read.
 */
@AndroidEntryPoint
class YLNotificationDialogFragment : Hilt_YLNotificationDialogFragment() {

    @Inject
    lateinit var readNotificationUseCase: ReadNotificationUseCase

    /** The notification shown, read from the "entry" argument in onCreate. */
    lateinit var notificationItem: NotificationItem

    /**
     * Made on first use by the factory from NotificationDialogAction, which decides the item the
     * view model holds; onStateChanged reads that item, not notificationItem.
     */
    val viewModel: YLNotificationDialogViewModel by viewModels {
        NotificationDialogAction(this, 3).invoke() as YLNotificationDialogViewModel.Factory
    }

    /** Set in onCreateView. */
    lateinit var binding: DialogNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationItem = NotificationDialogAction(this, 2).invoke() as NotificationItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNotificationBinding.inflate(inflater, container, false)
        val item = notificationItem
        binding.title.text = item.title
        // An empty title is GONE and takes no space, rather than leaving a blank line.
        binding.title.visibility = if (item.title.isEmpty()) View.GONE else View.VISIBLE
        // Medium date with short time in the device's default locale; with no published date the
        // text is empty.
        binding.date.text = item.publishedDate?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) }.orEmpty()
        binding.body.text = item.summary
        // Shown only for a link that can load, the same check onStateChanged makes before it
        // redirects.
        binding.detailButton.visibility = if (item.titlePageLink.canLoadUrl()) View.VISIBLE else View.GONE
        binding.detailButton.setOnClickListener { viewModel.onClickDetailButton() }
        binding.closeButton.setOnClickListener { NotificationDialogAction(this, 4).invoke() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the fragment's scope, not the view's, so this is not cancelled when only the view
        // is destroyed.
        lifecycleScope.launch { markNotificationRead(this@YLNotificationDialogFragment) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, getting the current state
            // first; null, the initial value, does nothing.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { onStateChanged(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        NotificationDialogAction(this, 1).invoke()
        NotificationDialogAction(this, 0).invoke()
    }

    private fun onStateChanged(state: YLNotificationDialogViewModel.State?) {
        when (state) {
            // dialog is null when the fragment is not shown as a dialog, and then nothing is
            // cancelled.
            YLNotificationDialogViewModel.State.CANCEL -> dialog?.cancel()
            YLNotificationDialogViewModel.State.DETAIL -> {
                // With no context the method returns at once, so the dismiss below is skipped as
                // well.
                val context = context ?: return
                val item = viewModel.notificationItem
                val link = item.titlePageLink
                if (link.canLoadUrl()) {
                    // The event is skipped without an activity; a missing date is sent as now.
                    activity?.let {
                        AnalyticsManager.sendEventPushDetail(it, item.summary, item.publishedDate ?: Date(), item.id)
                    }
                    YLRedirectConfig.from(context).fakeEntry(link).redirect()
                }
                // Dismissed whether or not the link could load.
                dismiss()
            }
            null -> Unit
        }
    }

    companion object {
        /** The dialog of [item]; the item travels as JSON in the "entry" argument. */
        fun newInstance(item: NotificationItem) = YLNotificationDialogFragment().apply {
            // The whole item, its feed entry included, goes in as Gson JSON, so the dialog can be
            // rebuilt from its arguments.
            arguments = bundleOf("entry" to YLGsonUtil.gson().toJson(item))
        }
    }
}
