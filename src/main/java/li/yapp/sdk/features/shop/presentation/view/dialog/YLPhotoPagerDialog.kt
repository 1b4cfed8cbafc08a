/*
 * A full-screen dialog that shows a swipeable pager of photos from a list of links, starting at a
 * given index. newInstance stores the links as JSON and the index in the arguments. onCreateView
 * decodes them, fills the adapter, and wires page changes to the "n/total" indicator and to a
 * fragment result. onViewCreated binds the view model's LiveData to the indicator and the close
 * icon. Tapping the root, the close button or a photo dismisses the dialog.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.viewpager.widget.ViewPager
import li.yapp.sdk.core.presentation.view.customview.setOnAnimationClick
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog
import com.google.gson.reflect.TypeToken
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogImagePagerBinding
import li.yapp.sdk.model.gson.YLLink

internal class YLPhotoPagerDialog : FullScreenDialog(), YLPhotoPagerAdapter.CallBack {

    private val viewModel = YLPhotoPagerDialogViewModel()
    private lateinit var binding: DialogImagePagerBinding

    /**
     * Lazy, so childFragmentManager is read only when onCreateView first uses it, after the
     * fragment is attached.
     */
    private val adapter by lazy { YLPhotoPagerAdapter(childFragmentManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogImagePagerBinding.inflate(inflater, container, false)

        binding.root.run {
            setOnClickListener { dismiss() }
        }
        // Missing arguments become an empty string, for which Gson returns null; the fallback is
        // then an empty list, and the pager shows no pages.
        val urls = YLGsonUtil.gson().fromJson<List<YLLink>>(
            arguments?.getString(ARGS_LINKS, "") ?: "", object : TypeToken<List<YLLink>>() {}.type
        ) ?: emptyList()
        val index = arguments?.getInt(ARGS_INDEX, 0) ?: 0

        binding.photoPager.apply {
            adapter = this@YLPhotoPagerDialog.adapter.also { adapter ->
                adapter.callBack = this@YLPhotoPagerDialog
                // The list is cleared before links are added, so building the view again does not
                // duplicate links.
                adapter.urls.clear()
                adapter.urls.addAll(urls)
                adapter.notifyDataSetChanged()
            }
        }
        binding.photoPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {

            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {

            }

            // Each page change publishes the position under DIALOG_DISMISS_REQUEST_KEY, so the
            // caller can learn the last viewed index; a newer result replaces an older one that
            // has not yet been delivered.
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
                setFragmentResult(
                    DIALOG_DISMISS_REQUEST_KEY,
                    Bundle().apply { putInt(RESULT_INDEX_KEY, position) }
                )
            }
        })
        // updateIndicator is still called explicitly, because onPageSelected may not fire for the
        // starting page, such as index 0.
        binding.photoPager.currentItem = index
        updateIndicator(index)
        binding.close.setOnAnimationClick { dismiss() }
        // The indicator is hidden when there is one photo or none.
        viewModel.indicatorVisibility.value = if (urls.size > 1) View.VISIBLE else View.GONE
        return binding.root
    }

    private fun updateIndicator(position: Int) {
        // Position 2 with 5 links gives "3/5".
        viewModel.indicatorText.value = (position + 1).toString() + "/" + adapter.count
    }

    override fun onClick() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.indicatorVisibility.observe(viewLifecycleOwner) {
            binding.indicator.run {
                visibility = it
            }
        }

        // DesignConfig values are set when it is created, so these observers apply the colours as
        // soon as the view starts.
        viewModel.designConfig.run {
            indicatorBackGroundColor.observe(viewLifecycleOwner) { binding.indicator.setBackgroundColor(it) }
            iconColor.observe(viewLifecycleOwner) { binding.close.setColorFilter(it) }
        }
        viewModel.indicatorText.observe(viewLifecycleOwner) {
            binding.indicator.text = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                viewModel.designConfig.run {
                    // The background colour is read once here rather than observed, so later
                    // changes to it do not reach the window.
                    backGroundColor.value?.also { this@apply.setBackgroundDrawable(ColorDrawable(it)) }
                }
            }
        }
    }

    companion object {
        /**
         * The links travel as a Gson JSON string in the arguments, so they survive recreation of
         * the dialog.
         */
        fun newInstance(links: List<YLLink>, index: Int): YLPhotoPagerDialog {
            return YLPhotoPagerDialog().apply {
                arguments = Bundle().apply {
                    putString(ARGS_LINKS, YLGsonUtil.gson().toJson(links))
                    putInt(ARGS_INDEX, index)
                }
            }
        }
        private const val ARGS_LINKS = "ARGS_LINKS"
        private const val ARGS_INDEX = "ARGS_INDEX"
        const val DIALOG_DISMISS_REQUEST_KEY = "DIALOG_DISMISS_REQUEST_KEY"
        const val RESULT_INDEX_KEY = "RESULT_INDEX_KEY"
    }
}
