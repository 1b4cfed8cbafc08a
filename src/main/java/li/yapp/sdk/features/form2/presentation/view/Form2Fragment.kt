package li.yapp.sdk.features.form2.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.form2.support.BackStackChangeListener
import com.bumptech.glide.Glide
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * A form of several pages: loads its layout, then shows its screens (list, input pages, confirm,
 * complete) one after the other in its container, over the form's background.
 *
 * The form is the one of the "formId" argument, else the last path segment of the link the router
 * passed ("link", a YLLink as JSON).
 */
class Form2Fragment : Hilt_Form2Fragment(R.layout.fragment_form2) {

    companion object {
        const val ARGS_FORM_ID = "formId"
        private const val ARGS_LINK = "link"

        fun newInstance(formId: String) = Form2Fragment().apply {
            arguments = bundleOf(ARGS_FORM_ID to formId)
        }
    }

    val viewModel: Form2ViewModel by viewModels()

    var binding: FragmentForm2Binding? = null
        private set

    /** Back goes back inside the form while the form has a screen to go back to. */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (!viewModel.handleBack()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private val formId: String
        get() {
            val arguments = arguments ?: return ""
            arguments.getString(ARGS_FORM_ID)?.takeIf { it.isNotEmpty() }?.let { return it }
            val href = arguments.getString(ARGS_LINK)
                ?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java)?.href }
                .orEmpty()
            return Uri.parse(href).lastPathSegment.orEmpty()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        childFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(0, backPressedCallback, this))
        viewModel.load(formId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentForm2Binding.bind(view)
        this.binding = binding

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isVisible =
                state == Form2ViewModel.State.LayoutLoading || state == Form2ViewModel.State.Sending
            when (state) {
                is Form2ViewModel.State.LayoutLoadError -> showErrorView(
                    ErrorType.NetworkFailure,
                    ErrorActionType.Reload { viewModel.retryLoadingLayout() },
                    container = binding.root,
                )
                is Form2ViewModel.State.SendError -> activity?.makeErrorMessageSnackbar(view, state.errorType)?.show()
                else -> hideErrorView(binding.root)
            }
        }
        viewModel.data.observe(viewLifecycleOwner) { info ->
            binding.root.setBackgroundColor(info.appearance.backgroundColor)
            val imageUrl = info.appearance.backgroundImageUrl
            if (imageUrl.isNotEmpty() && binding.backgroundImage.tag != imageUrl) {
                binding.backgroundImage.tag = imageUrl
                Glide.with(this).asBitmap().load(imageUrl).into(BackgroundImageTarget(this))
            }
        }
        // The input pages read the pages once, when they are shown: this keeps them up to date.
        viewModel.pages.observe(viewLifecycleOwner) {}
        viewModel.screen.observe(viewLifecycleOwner, ScreenObserver(this, binding))
        viewModel.screen.observe(viewLifecycleOwner) { backPressedCallback.isEnabled = viewModel.canHandleBack() }
        viewModel.bottomSheet.observe(viewLifecycleOwner) { backPressedCallback.isEnabled = viewModel.canHandleBack() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
