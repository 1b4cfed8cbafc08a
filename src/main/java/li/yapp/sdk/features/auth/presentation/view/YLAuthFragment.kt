package li.yapp.sdk.features.auth.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * The sign-in form over [YLAuthActivity]'s background: the login form and the password-reset
 * form. All state is the view model's [YLAuthViewModel.UiState]; this view only draws it and runs
 * the animations the view model asks for.
 */
class YLAuthFragment : Fragment(), YLAuthViewModel.LoginCallback {

    val viewModel: YLAuthViewModel by activityViewModels()

    private var views: Views? = null

    /** The views the state is drawn on. */
    private class Views(
        val root: FrameLayout,
        val inputContainer: LinearLayout,
        val logoImage: ImageView,
        val logoText: TextView,
        val idLabel: TextView,
        val idInput: EditText,
        val idDelete: ImageButton,
        val passwordLabel: TextView,
        val passwordInput: EditText,
        val passwordShow: ImageButton,
        val loginButton: Button,
        val forgetOption: TextView,
        val loading: ProgressBar,
        val forgetContainer: LinearLayout,
        val sendMailContainer: LinearLayout,
        val emailInput: EditText,
        val emailDelete: ImageButton,
        val sendButton: Button,
        val sendMailCompleteContainer: LinearLayout,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = createViews(requireContext())
        this.views = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = views ?: return
        viewModel.loginCallback = this
        views.root.setOnTouchListener { _, _ -> viewModel.onBackgroundTouch() }
        views.idInput.addTextChangedListener(textWatcher { viewModel.setInputId(it) })
        views.passwordInput.addTextChangedListener(textWatcher { viewModel.setInputPassword(it) })
        views.emailInput.addTextChangedListener(textWatcher { viewModel.setInputEmail(it) })
        views.idInput.setOnFocusChangeListener { _, hasFocus -> viewModel.onIdFocusChanged(hasFocus) }
        views.passwordInput.setOnFocusChangeListener { _, hasFocus -> viewModel.onPasswordFocusChanged(hasFocus) }
        views.emailInput.setOnFocusChangeListener { _, hasFocus -> viewModel.onEmailFocusChanged(hasFocus) }
        views.passwordInput.setOnEditorActionListener { _, actionId, _ -> viewModel.onPasswordEditorAction(actionId) }
        views.emailInput.setOnEditorActionListener { _, actionId, _ -> viewModel.onEmailEditorAction(actionId) }
        views.idDelete.setOnClickListener { views.idInput.setText(""); viewModel.onIdDeleteClick() }
        views.emailDelete.setOnClickListener { views.emailInput.setText(""); viewModel.onEmailDeleteClick() }
        views.passwordShow.setOnClickListener { viewModel.onPasswordShowClick() }
        views.loginButton.setOnClickListener { viewModel.onLoginClick() }
        views.forgetOption.setOnClickListener { viewModel.onForgetClick() }
        views.sendButton.setOnClickListener { viewModel.onSendClick() }
        views.root.isFocusableInTouchMode = true
        views.root.setOnKeyListener { _, keyCode, event -> viewModel.onKey(keyCode, event) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
        if (savedInstanceState == null) {
            startSplashAnimation()
            viewModel.reloadData()
        }
    }

    override fun onDestroyView() {
        if (viewModel.loginCallback === this) {
            viewModel.loginCallback = null
        }
        views = null
        super.onDestroyView()
    }

    private fun render(state: YLAuthViewModel.UiState) {
        val views = views ?: return
        views.inputContainer.visibility = state.inputContainerVisibility
        views.inputContainer.alpha = state.inputContainerAlpha
        if (state.logoImageUrl.isNotEmpty()) views.logoImage.load(state.logoImageUrl)
        views.logoText.text = state.logoText
        views.logoText.visibility = if (state.logoText.isEmpty()) View.GONE else View.VISIBLE
        setMarginTop(views.logoImage, state.logoMarginTop)
        setMarginTop(views.idLabel, state.idLabelMarginTop)
        setMarginTop(views.idInput, state.idInputMarginTop)
        setMarginTop(views.passwordLabel, state.passwordLabelMarginTop)
        setMarginTop(views.passwordInput, state.passwordInputMarginTop)
        for (view in listOf(views.idLabel, views.idInput, views.passwordLabel, views.passwordInput, views.loginButton, views.forgetOption)) {
            view.alpha = state.inputAlpha
        }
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
        if (views.passwordInput.inputType != passwordType) {
            views.passwordInput.inputType = passwordType
            views.passwordInput.setSelection(views.passwordInput.text.length)
        }
        views.loginButton.isEnabled = state.loginEnabled
        views.loginButton.backgroundTintList = ColorStateList.valueOf(state.loginButtonColor)
        views.loginButton.setTextColor(state.loginButtonTextColor)
        views.loading.visibility = state.loadingVisibility
        state.forgetPasswordOptionTextVisibility?.let { views.forgetOption.visibility = it }
        if (state.forgetPasswordOptionText.isNotEmpty()) views.forgetOption.text = state.forgetPasswordOptionText
        views.forgetContainer.visibility = state.forgetContainerVisibility
        views.forgetContainer.alpha = state.forgetContainerAlpha
        views.sendMailContainer.visibility = state.sendMailContainerVisibility
        views.sendMailContainer.alpha = state.sendMailContainerAlpha
        if (views.emailInput.text.toString() != state.inputEmail) views.emailInput.setText(state.inputEmail)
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
            onUpdate = viewModel::onSplashAnimationUpdate,
            onEnd = viewModel::onSplashAnimationEnd,
        ).start()
    }

    override fun startInitAnimation() {
        val end = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        ValueAnimator.ofInt(0, end).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { viewModel.onInitAnimationUpdate(it.animatedValue as Int) }
        }.start()
    }

    override fun showForgetIdPassword() {
        floatAnimator(
            onStart = viewModel::onShowForgetIdPasswordAnimationStart,
            onUpdate = viewModel::onShowForgetIdPasswordAnimationUpdate,
            onEnd = viewModel::onShowForgetIdPasswordAnimationEnd,
        ).start()
    }

    override fun showLogin() {
        floatAnimator(
            onStart = viewModel::onShowLoginAnimationStart,
            onUpdate = viewModel::onShowLoginAnimationUpdate,
            onEnd = viewModel::onShowLoginAnimationEnd,
        ).start()
    }

    override fun showSendMailComplete() {
        floatAnimator(
            onStart = viewModel::onSendMailCompleteAnimationStart,
            onUpdate = viewModel::onSendMailCompleteAnimationUpdate,
            onEnd = viewModel::onSendMailCompleteAnimationEnd,
        ).start()
    }

    override fun releaseFocus() {
        hideSoftwareKeyboard()
        views?.let { views ->
            views.idInput.clearFocus()
            views.passwordInput.clearFocus()
            views.emailInput.clearFocus()
            views.root.requestFocus()
        }
    }

    override fun hideSoftwareKeyboard() {
        val view = view ?: return
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A 0 to 1 animation that reports its start, each value and its end. */
    private fun floatAnimator(onStart: () -> Unit, onUpdate: (Float) -> Unit, onEnd: () -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { onUpdate(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = onStart()
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
        }

    private fun textWatcher(onChanged: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
    }

    private fun setMarginTop(view: View, marginTop: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.topMargin != marginTop) {
            params.topMargin = marginTop
            view.layoutParams = params
        }
    }

    private fun createViews(context: Context): Views {
        val matchWrap = { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        fun label(text: Int) = TextView(context).apply { setText(text); setTextColor(Color.WHITE) }
        fun input(type: Int, action: Int) = EditText(context).apply {
            inputType = type
            imeOptions = action
            isSingleLine = true
            setTextColor(Color.WHITE)
        }
        fun iconButton(icon: Int, description: Int) = ImageButton(context).apply {
            setImageResource(icon)
            contentDescription = context.getString(description)
            setBackgroundColor(Color.TRANSPARENT)
            visibility = View.GONE
        }
        fun row(input: EditText, button: ImageButton) = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(button)
        }
        val padding = (24 * context.resources.displayMetrics.density).toInt()

        val logoImage = ImageView(context)
        val logoText = TextView(context).apply { setTextColor(Color.WHITE); textSize = 24f; gravity = Gravity.CENTER }
        val idLabel = label(R.string.authui_label_id)
        val idInput = input(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NEXT)
        val idDelete = iconButton(android.R.drawable.ic_menu_close_clear_cancel, R.string.authui_button_clear)
        val passwordLabel = label(R.string.authui_label_password)
        val passwordInput = input(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, EditorInfo.IME_ACTION_DONE)
        val passwordShow = iconButton(R.drawable.ic_eye_fill_small, R.string.authui_label_password)
        val loginButton = Button(context).apply { setText(R.string.authui_button_login) }
        val forgetOption = TextView(context).apply {
            setText(R.string.authui_forget_default)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(0, padding / 2, 0, padding / 2)
        }
        val loading = ProgressBar(context).apply { visibility = View.GONE }
        val idRow = row(idInput, idDelete)
        val passwordRow = row(passwordInput, passwordShow)
        val inputContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, 0, padding, padding)
            addView(logoImage, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL })
            addView(logoText, matchWrap())
            addView(idLabel, matchWrap())
            addView(idRow, matchWrap())
            addView(passwordLabel, matchWrap())
            addView(passwordRow, matchWrap())
            addView(loading, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL })
            addView(loginButton, matchWrap().apply { topMargin = padding })
            addView(forgetOption, matchWrap())
            visibility = View.GONE
        }
        idInput.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        passwordInput.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

        val emailInput = input(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.IME_ACTION_DONE)
        val emailDelete = iconButton(android.R.drawable.ic_menu_close_clear_cancel, R.string.authui_button_clear)
        val sendButton = Button(context).apply { setText(R.string.authui_button_send) }
        val sendMailContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(label(R.string.authui_forget_message), matchWrap())
            addView(label(R.string.authui_label_email), matchWrap().apply { topMargin = padding })
            addView(row(emailInput, emailDelete), matchWrap())
            addView(sendButton, matchWrap().apply { topMargin = padding })
        }
        val sendMailCompleteContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(label(R.string.authui_send_complete), matchWrap())
            visibility = View.GONE
        }
        val closeButton = Button(context).apply {
            setText(R.string.authui_button_close)
            setOnClickListener { viewModel.onForgetCloseClick() }
        }
        val forgetContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.authui_forget_title); setTextColor(Color.WHITE); textSize = 20f }, matchWrap())
            addView(sendMailContainer, matchWrap().apply { topMargin = padding })
            addView(sendMailCompleteContainer, matchWrap().apply { topMargin = padding })
            addView(closeButton, matchWrap().apply { topMargin = padding })
            visibility = View.GONE
        }
        val root = FrameLayout(context).apply {
            addView(inputContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(forgetContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        }
        return Views(
            root, inputContainer, logoImage, logoText, idLabel, idInput, idDelete, passwordLabel, passwordInput,
            passwordShow, loginButton, forgetOption, loading, forgetContainer, sendMailContainer, emailInput,
            emailDelete, sendButton, sendMailCompleteContainer,
        )
    }

    companion object {
        private const val ANIMATION_DURATION = 500L
    }
}
