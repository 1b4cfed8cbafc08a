/*
 * The sign-in form's view sends each text change, touch and click to the shared YLAuthViewModel
 * and redraws every view from the view model's UiState while the view is at least started. The
 * view model drives transitions through LoginCallback. Each transition runs a 0-to-1 animator
 * whose start and end are reported back to the view model, so the state and the animation frames
 * stay in step. The binding exists only between onCreateView and onDestroyView, and the code that
 * uses it returns early when it is null.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.callbacks.AuthAnimationListener
import app.ui.callbacks.AuthClickListener
import app.ui.callbacks.AuthEditorActionListener
import app.ui.callbacks.AuthFocusChangeListener
import app.ui.callbacks.AuthKeyListener
import app.ui.callbacks.ClearInputClickListener
import coil.load
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentAuthBinding
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * The sign-in form over [YLAuthActivity]'s background: the login form and the password-reset
 * form. All state is the view model's [YLAuthViewModel.UiState]; this view only draws it and runs
 * the animations the view model asks for.
 */
class YLAuthFragment : Fragment(), YLAuthViewModel.LoginCallback {

    /**
     * Scoped to the activity, so YLAuthActivity, which registers itself as the background
     * callback, shares this instance and its state outlives a recreated fragment.
     */
    val viewModel: YLAuthViewModel by activityViewModels()

    /** The views the state is drawn on. */
    private var views: FragmentAuthBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = FragmentAuthBinding.inflate(inflater, container, false)
        // Kept in a nullable field so that callbacks arriving after onDestroyView find null
        // instead of views that are no longer shown.
        this.views = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = views ?: return
        viewModel.loginCallback = this
        views.root.setOnTouchListener { _, _ -> viewModel.onBackgroundTouch() }
        // Each watcher sends the whole current text after every change, so the view model's copy
        // follows the field.
        views.idInput.addTextChangedListener(textWatcher { viewModel.setInputId(it) })
        views.passwordInput.addTextChangedListener(textWatcher { viewModel.setInputPassword(it) })
        views.forgetEmailInput.addTextChangedListener(textWatcher { viewModel.setInputEmail(it) })
        views.idInput.onFocusChangeListener = AuthFocusChangeListener(this, 0)
        views.passwordInput.onFocusChangeListener = AuthFocusChangeListener(this, 1)
        views.forgetEmailInput.onFocusChangeListener = AuthFocusChangeListener(this, 2)
        views.passwordInput.setOnEditorActionListener(AuthEditorActionListener(0, this))
        views.forgetEmailInput.setOnEditorActionListener(AuthEditorActionListener(1, this))
        views.idDelete.setOnClickListener(ClearInputClickListener(this, views, 1))
        views.emailDelete.setOnClickListener(ClearInputClickListener(this, views, 0))
        views.passwordShow.setOnClickListener(AuthClickListener(this, 1))
        views.closeButton.setOnClickListener(AuthClickListener(this, 0))
        views.loginButton.setOnClickListener { viewModel.onLoginClick() }
        views.forgetOption.setOnClickListener { viewModel.onForgetClick() }
        views.sendButton.setOnClickListener { viewModel.onSendClick() }
        // Lets the root take focus away from the fields in touch mode, so the key listener set on
        // the root can receive key events.
        views.root.isFocusableInTouchMode = true
        views.root.setOnKeyListener(AuthKeyListener(this, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and begins again each time it
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
        // Runs only on a fresh creation. After recreation, the state kept by the activity-scoped
        // view model is drawn as it is, without replaying the splash or reloading.
        if (savedInstanceState == null) {
            startSplashAnimation()
            viewModel.reloadData()
        }
    }

    override fun onDestroyView() {
        // Clears the callback only if it still points here, so a registration made by a newer
        // fragment is kept.
        if (viewModel.loginCallback === this) {
            viewModel.loginCallback = null
        }
        views = null
        super.onDestroyView()
    }

    /**
     * Runs on every emission, so each step must be safe to repeat with the same state.
     */
    private fun render(state: YLAuthViewModel.UiState) {
        val views = views ?: return
        views.inputContainer.visibility = state.inputContainerVisibility
        views.inputContainer.alpha = state.inputContainerAlpha
        // An empty URL leaves whatever logo is already loaded.
        if (state.logoImageUrl.isNotEmpty()) views.logoImage.load(state.logoImageUrl)
        views.logoText.text = state.logoText
        views.logoText.visibility = if (state.logoText.isEmpty()) View.GONE else View.VISIBLE
        setMarginTop(views.logoImage, state.logoMarginTop)
        setMarginTop(views.idLabel, state.idLabelMarginTop)
        setMarginTop(views.idInput, state.idInputMarginTop)
        setMarginTop(views.passwordLabel, state.passwordLabelMarginTop)
        setMarginTop(views.passwordInput, state.passwordInputMarginTop)
        // These six views share one alpha so they fade as a group.
        for (view in listOf(views.idLabel, views.idInput, views.passwordLabel, views.passwordInput, views.loginButton, views.forgetOption)) {
            view.alpha = state.inputAlpha
        }
        // The text is set only when it differs. Otherwise setText would fire the watcher, send the
        // same text back to the view model and reset the cursor while the user types.
        if (views.idInput.text.toString() != state.inputId) views.idInput.setText(state.inputId)
        views.idDelete.visibility = state.idDeleteVisibility
        views.idInput.visibility = state.idVisibility
        views.passwordInput.visibility = state.passwordVisibility
        views.passwordShow.visibility = state.passwordShowIconVisibility
        views.passwordShow.setImageResource(state.passwordShowIcon)
        val passwordType = if (state.isShowPassword) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Changing the input type can move the cursor, so after a change it is put back at the
        // end. For example, with "abc" typed, toggling the password display leaves the cursor at
        // position 3.
        if (views.passwordInput.inputType != passwordType) {
            views.passwordInput.inputType = passwordType
            views.passwordInput.setSelection(views.passwordInput.text.length)
        }
        views.loginButton.isEnabled = state.loginEnabled
        views.loginButton.backgroundTintList = ColorStateList.valueOf(state.loginButtonColor)
        views.loginButton.setTextColor(state.loginButtonTextColor)
        views.loading.visibility = state.loadingVisibility
        // A null visibility leaves the option as it is, and an empty text keeps the layout's own
        // text.
        state.forgetPasswordOptionTextVisibility?.let { views.forgetOption.visibility = it }
        if (state.forgetPasswordOptionText.isNotEmpty()) views.forgetOption.text = state.forgetPasswordOptionText
        views.forgetContainer.visibility = state.forgetContainerVisibility
        views.forgetContainer.alpha = state.forgetContainerAlpha
        views.sendMailContainer.visibility = state.sendMailContainerVisibility
        views.sendMailContainer.alpha = state.sendMailContainerAlpha
        if (views.forgetEmailInput.text.toString() != state.inputEmail) views.forgetEmailInput.setText(state.inputEmail)
        views.emailDelete.visibility = state.emailDeleteVisibility
        views.sendButton.isEnabled = state.sendEnabled
        views.sendButton.backgroundTintList = ColorStateList.valueOf(state.sendButtonColor)
        views.sendButton.setTextColor(state.sendButtonTextColor)
        views.sendMailCompleteContainer.visibility = state.sendMailCompleteContainerVisibility
        views.sendMailCompleteContainer.alpha = state.sendMailCompleteContainerAlpha
    }

    private fun startSplashAnimation() {
        floatAnimator(
            onStart = viewModel::onSplashAnimationStart,
            onUpdate = AuthAnimationListener(this, 0),
            onEnd = viewModel::onSplashAnimationEnd,
        ).start()
    }

    /**
     * Animates from 0 to the logo's top margin in pixels. Unlike the other transitions, it reports
     * neither its start nor its end to the view model.
     */
    override fun startInitAnimation() {
        val end = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        ValueAnimator.ofFloat(0f, end.toFloat()).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(AuthAnimationListener(this@YLAuthFragment, 1))
        }.start()
    }

    override fun showForgetIdPassword() {
        floatAnimator(
            onStart = viewModel::onShowForgetIdPasswordAnimationStart,
            onUpdate = AuthAnimationListener(this, 2),
            onEnd = viewModel::onShowForgetIdPasswordAnimationEnd,
        ).start()
    }

    override fun showLogin() {
        floatAnimator(
            onStart = viewModel::onShowLoginAnimationStart,
            onUpdate = AuthAnimationListener(this, 3),
            onEnd = viewModel::onShowLoginAnimationEnd,
        ).start()
    }

    override fun showSendMailComplete() {
        floatAnimator(
            onStart = viewModel::onSendMailCompleteAnimationStart,
            onUpdate = AuthAnimationListener(this, 4),
            onEnd = viewModel::onSendMailCompleteAnimationEnd,
        ).start()
    }

    /**
     * Clears focus from all three fields, then gives focus to the root.
     */
    override fun releaseFocus() {
        hideSoftwareKeyboard()
        views?.let { views ->
            views.idInput.clearFocus()
            views.passwordInput.clearFocus()
            views.forgetEmailInput.clearFocus()
            views.root.requestFocus()
        }
    }

    override fun hideSoftwareKeyboard() {
        // Without a view there is no window token to hide the keyboard from, so the call does
        // nothing.
        val view = view ?: return
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A 0 to 1 animation that reports its start, each value and its end. */
    private fun floatAnimator(onStart: () -> Unit, onUpdate: ValueAnimator.AnimatorUpdateListener, onEnd: () -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(onUpdate)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = onStart()
                // Android also calls onAnimationEnd after a cancel, so the view model hears the
                // end of a cancelled transition as well.
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
        }

    private fun textWatcher(onChanged: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // A null Editable is reported as an empty string.
        override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
    }

    private fun setMarginTop(view: View, marginTop: Int) {
        // Views whose layout params carry no margins are left as they are.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Reassigning the params asks for a new layout, so the update is skipped when the margin
        // has not changed, and repeated renders stay cheap.
        if (params.topMargin != marginTop) {
            params.topMargin = marginTop
            view.layoutParams = params
        }
    }

    companion object {
        /**
         * The length in milliseconds of every form animation here. The activity's background
         * animations use their own durations.
         */
        private const val ANIMATION_DURATION = 500L
    }
}
