/*
 * Holds the state of the authentication screens and the rules that change it. Input, focus,
 * animation hooks and sign-in results are merged into one immutable UiState in a StateFlow. Side
 * effects such as blur, errors, screen switches and analytics go out through two nullable callback
 * interfaces that the view sets. reloadData must run first: the AuthData it fetches supplies the
 * enabled button color, the ID suffix and the analytics category, and it starts the background
 * image load and the intro animation. A shared shouldBlock flag is set by action handlers and
 * cleared by animation-end or failure handlers, while currentScreen changes only when a screen
 * transition finishes.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthScreen
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.data.LayoutSettingsRepository
import li.yapp.sdk.core.domain.entity.FetchedDataState
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseAuthentication
import li.yapp.sdk.features.auth.domain.entity.AuthData
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * 認証ロジック実装
 *
 *　@param repository 認証データ取得用リポジトリ
 *　@param layoutSettingsRepository レイアウト設定データリポジトリ
 *
 */
class YLAuthViewModel(
    application: Application,
    private val repository: YLAuthRepository,
    layoutSettingsRepository: LayoutSettingsRepository
) : AndroidViewModel(application) {

    /**
     * UI State
     */
    data class UiState(val splashContainerVisibility: Int = View.VISIBLE,
                       val splashContainerAlpha: Float = 1.0f, // 0～1の範囲
                       val inputContainerVisibility: Int = View.GONE,
                       val inputContainerAlpha: Float = 0.0f, // 0～1の範囲
                       val logoImageUrl: String = "",
                       val logoText: String = "",
                       val logoMarginTop: Int = 0,
                       val idLabelMarginTop: Int = 0,
                       val inputId: String = "",
                       val idDeleteVisibility: Int = View.GONE,
                       val idInputMarginTop: Int = 0,
                       val idUnderlineMarginTop: Int = 0,
                       val idVisibility: Int = View.VISIBLE,
                       val passwordLabelMarginTop: Int = 0,
                       val inputPassword: String = "",
                       val passwordShowIconVisibility: Int = View.GONE,
                       val isShowPassword: Boolean = false,
                       val passwordInputMarginTop: Int = 0,
                       val passwordUnderlineMarginTop: Int = 0,
                       val passwordVisibility: Int = View.VISIBLE,
                       val loginButtonColor: Int = 0,
                       val loginButtonTextColor: Int = 0,
                       val loginEnabled: Boolean = false,
                       val inputAlpha: Float = 0.0f, // 0～1の範囲
                       val forgetContainerVisibility: Int = View.GONE,
                       val forgetContainerAlpha: Float = 0.0f, // 0～1の範囲
                       val forgetPasswordOptionText: String = "",// ID/パスワードを忘れた場合テキスト
                       val forgetPasswordOptionTextVisibility: Int? = null,//ID/パスワードを忘れた場合ビュー表示/非表示
                       val sendMailContainerVisibility: Int = View.VISIBLE,
                       val sendMailContainerAlpha: Float = 1.0f, // 0～1の範囲
                       val inputEmail: String = "",
                       val emailDeleteVisibility: Int = View.GONE,
                       val sendEnabled: Boolean = false,
                       val sendButtonColor: Int = 0,
                       val sendButtonTextColor: Int = 0,
                       val sendMailCompleteContainerVisibility: Int = View.GONE,
                       val sendMailCompleteContainerAlpha: Float = 0.0f, // 0～1の範囲
                       val loadingVisibility : Int = View.GONE){
        // Derived from isShowPassword on every read, so the icon changes as soon as
        // onPasswordShowClick flips the flag: the slashed eye while the password is shown, the
        // plain eye otherwise.
        val passwordShowIcon: Int
            get() = if (isShowPassword) {
                R.drawable.ic_eye_fill_slash_small
            } else {
                R.drawable.ic_eye_fill_small
            }
    }

    /**
     * View 系へのCallback
     */
    interface BackgroundCallback {
        fun setBackground(videoUrl: String)
        /**
         * Called from BackgroundTarget once Glide has decoded the image requested in reloadData.
         */
        fun setBackground(bitmap: Bitmap)
        fun startBlur()
        fun stopBlur()
        fun showSnackBar(messageId: Int, actionTextId: Int, onClick: (() -> Unit)?)
        /**
         * Every call in this class passes null as the error type and one of two string resources
         * as the message.
         */
        fun showError(messageId: Int, networkErrorType: ErrorType?)
        fun finishLogin()
        fun sendLoginEvent(category : String)
        fun sendResetEmailEvent(category : String)
        fun sendScreenName(screenName : String,id : String)
    }

    /**
     * shouldBlock is set before showLogin or showForgetIdPassword and is cleared again only by
     * onShowLoginAnimationEnd or onShowForgetIdPasswordAnimationEnd, so the view must call those
     * hooks when its transitions finish.
     */
    interface LoginCallback {
        fun startInitAnimation()
        fun showForgetIdPassword()
        fun showLogin()
        fun showSendMailComplete()
        fun releaseFocus()
        fun hideSoftwareKeyboard()
    }

    /**
     * Vertical offsets for one animation fraction, built by getMarginTops and copied field by
     * field into UiState.
     */
    data class MarginTops(val logoMarginTop: Int,
                          val idLabelMarginTop: Int,
                          val idInputMarginTop: Int,
                          val idUnderlineMarginTop: Int,
                          val passwordLabelMarginTop: Int,
                          val passwordInputMarginTop: Int,
                          val passwordUnderlineMarginTop: Int
    )

    /**
     * Every change goes through update with copy, so a handler rewrites only the fields it names
     * and keeps the rest.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState


    /**
     * タブバー情報の取得に失敗した時のスナックバー表示フラグ（キャッシュデータの場合true）
     */
    val shouldShowTabBarInfoFailureSnackBar = layoutSettingsRepository.latestFetchedDataState
        .map { state -> state is FetchedDataState.Cached }
    /**
     * 画面状態変数集
     */
    private var currentScreen = AuthScreen.LOGIN
    /**
     * Both callbacks are called with ?., so events that arrive while no view is attached are
     * dropped without effect.
     */
    var backgroundCallback: BackgroundCallback? = null
    var loginCallback: LoginCallback? = null
    /**
     * Stays null until reloadData succeeds. Until then login adds no ID suffix, enabled buttons
     * fall back to Color.TRANSPARENT and no analytics events are sent.
     */
    var data: AuthData? = null
        private set
    /**
     * The ID and password focus flags are read only by updateBlur. The email flag is read only by
     * onEmailDeleteClick.
     */
    private var idFocused = false
    private var passwordFocused = false
    private var emailFocused = false
    /**画面状態変数再描画中にユーザー操作を降ってこさせないため1を立てる*/
    var shouldBlock = false

    init {
        // Fraction 0 puts the logo at margin 0 and every other row at its own dimen minus the
        // logo's start margin, which is the layout before the intro animation.
        val marginTops = getMarginTops(0f)
        val resources = getApplication<Application>().resources
        // Both buttons start in the disabled colors because ID, password and email all begin
        // empty.
        _uiState.value = UiState(
                logoMarginTop = marginTops.logoMarginTop,
                idLabelMarginTop = marginTops.idLabelMarginTop,
                idInputMarginTop = marginTops.idInputMarginTop,
                idUnderlineMarginTop = marginTops.idUnderlineMarginTop,
                passwordLabelMarginTop = marginTops.passwordLabelMarginTop,
                passwordInputMarginTop = marginTops.passwordInputMarginTop,
                passwordUnderlineMarginTop = marginTops.passwordUnderlineMarginTop,
                loginButtonColor = resources.getColor(R.color.auth_login_button_disabled_background, null),
                loginButtonTextColor = resources.getColor(R.color.auth_login_button_disabled_text, null),
                inputAlpha = 0.0f,
                sendButtonColor = resources.getColor(R.color.auth_login_button_disabled_background, null),
                sendButtonTextColor = resources.getColor(R.color.auth_login_button_disabled_text, null)
        )
    }

    /**
     * アニメーションのfractionに応じたmarginTopを計算.
     *
     * @param fraction
     * @return marginTop
     */
    private fun getMarginTops(fraction: Float): MarginTops {
        val resources = getApplication<Application>().resources
        // The logo margin grows linearly from 0 to this value. Every other row is shifted by the
        // same amount through getInterpolatedDimen, so the whole form moves down with the logo.
        val logoMarginTopStart = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        return MarginTops(
                logoMarginTop = (logoMarginTopStart * fraction).toInt(),
                idLabelMarginTop = getInterpolatedDimen(resources,
                        logoMarginTopStart,
                        fraction,
                        R.dimen.auth_id_label_margin_top),
                idInputMarginTop = getInterpolatedDimen(resources,
                        logoMarginTopStart,
                        fraction,
                        R.dimen.auth_id_input_margin_top),
                idUnderlineMarginTop = getInterpolatedDimen(resources,
                        logoMarginTopStart,
                        fraction,
                        R.dimen.auth_id_underline_margin_top),
                passwordLabelMarginTop = getInterpolatedDimen(resources,
                        logoMarginTopStart,
                        fraction,
                        R.dimen.auth_password_label_margin_top),
                passwordInputMarginTop = getInterpolatedDimen(resources,
                        logoMarginTopStart,
                        fraction,
                        R.dimen.auth_password_input_margin_top),
                passwordUnderlineMarginTop = getInterpolatedDimen(resources,
                        logoMarginTopStart,
                        fraction,
                        R.dimen.auth_password_underline_margin_top))
    }

    /**
     * 背景のブラー処理
     */
    private fun updateBlur() {
        LogInstrumentation.d(TAG, "[setBlur]")
        // The ID and password text is captured now, but the focus flags are read only when the
        // timer fires.
        val password = _uiState.value.inputPassword
        val id = _uiState.value.inputId
        // The 250 ms delay means the flags are read late. When focus moves from the ID field to
        // the password field, both the lost-focus call and the gained-focus call then see a
        // focused field and keep the blur on, as long as the second event arrives within 250 ms.
        // The result is delivered on the main thread.
        Single.timer(250, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
                val shouldBlur = idFocused || passwordFocused || id.isNotEmpty() || password.isNotEmpty()
                if (shouldBlur) {
                    backgroundCallback?.startBlur()
                } else {
                    backgroundCallback?.stopBlur()
                }
            }
    }

    /**
     * ログインボタンの状態を反映する
     */
    private fun applyButtonColors(uiState : UiState, isDisabled: Boolean): UiState {
        // Returns a modified copy and does not write state itself, so it can run inside an update
        // lambda.
        val resources = getApplication<Application>().resources
        return if (isDisabled) {
            uiState.copy(loginButtonColor = resources.getColor(R.color.auth_login_button_disabled_background, null),
                    loginButtonTextColor = resources.getColor(R.color.auth_login_button_disabled_text, null),
                    loginEnabled = false)
        } else {
            // The enabled background comes from the fetched design and is transparent when data or
            // its color is missing.
            uiState.copy(loginButtonColor = data?.design?.buttonColor ?: Color.TRANSPARENT,
                    loginButtonTextColor = resources.getColor(R.color.auth_login_button_enabled_text, null),
                    loginEnabled = true)
        }
    }

    /**
     * 背景のタッチイベントを検知（フォーカスを外させる）
     * @return true 消費済み
     */
    fun onBackgroundTouch(): Boolean {
        LogInstrumentation.d(TAG, "[onBackgroundTouch]")
        // Returns false so the touch is not consumed and still reaches other handlers after focus
        // is released.
        loginCallback?.releaseFocus()
        return false
    }

    /**
     * バックキーイベント
     */
    fun onKey(keyCode: Int, event: KeyEvent?): Boolean {
        // Handles only the back key-down event, and only when the current screen is not LOGIN. On
        // the login screen it returns false, so default back handling runs.
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentScreen != AuthScreen.LOGIN) {
                // Returns true even while blocked, so a back press during a transition is
                // swallowed and does not fall through to default handling.
                if (!shouldBlock) {
                    shouldBlock = true
                    loginCallback?.showLogin()
                    updateBlur()
                }
                return true
            }
        }
        return false
    }

    /**
     * パスワード欄のキーボードアクション処理
     */
    fun onPasswordEditorAction(actionId: Int): Boolean {
        LogInstrumentation.d(TAG, "[onPasswordEditorAction]" + " actionId=" + actionId)
        // ソフトウェアキーボードロのENTERキーが押された場合
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginCallback?.releaseFocus()
            // Done submits only when both fields have text. Otherwise it just releases focus and
            // lets the disabled button stand.
            if (_uiState.value.inputId.isNotEmpty() && _uiState.value.inputPassword.isNotEmpty()) {
                this.onLoginClick()
            }

        }
        return false
    }

    /**
     * ID/パスワードを忘れた場合の処理
     */
    fun onForgetClick() {
        LogInstrumentation.d(TAG, "[onForgetClick]")
        if (!shouldBlock) {
            shouldBlock = true
            loginCallback?.showForgetIdPassword()
            // Opening the forget screen keeps the background blurred only if email text remains
            // from an earlier visit.
            if (_uiState.value.inputEmail.isEmpty()) {
                backgroundCallback?.stopBlur()
            }
            else{
                backgroundCallback?.startBlur()
            }
        }
    }

    /**
     * アニメーションの更新処理（スプラッシュ）
     */
    fun onSplashAnimationUpdate(animatedValue: Float) {
        _uiState.update {
            // The two alphas always add up to 1, so the splash fades out as the form fades in.
            it.copy(splashContainerAlpha = 1.0f - animatedValue,
                    inputContainerAlpha = animatedValue)
        }
    }

    /**
     * アニメーション開始処理（スプラッシュ）
     */
    fun onSplashAnimationStart() {
        _uiState.update {
            it.copy(inputContainerVisibility = View.VISIBLE)
        }
    }

    /**
     * アニメーション終了処理（スプラッシュ）
     */
    fun onSplashAnimationEnd() {
        // アニメーション終了
        _uiState.update {
            it.copy(splashContainerVisibility = View.GONE)
        }
    }


    /**
     * アニメーション更新処理（初期画面）
     */
    fun onInitAnimationUpdate(animatedValue: Int) {
        val startMarginTop = getApplication<Application>().resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        // animatedValue is a pixel margin between 0 and the logo start margin, so dividing by that
        // start margin gives a 0 to 1 fraction for getMarginTops.
        val fraction = animatedValue.toFloat() / startMarginTop
        val marginTops = getMarginTops(fraction)
        // The form stays at its current alpha until the fraction reaches 0.9 and then fades in
        // over the last tenth. For example, 0.95 gives (0.05)×10 = 0.5 and 1.0 gives 1.0.
        val inputAlpha = if (fraction >= 0.9f) (fraction - 0.9f) * 10
        else _uiState.value.inputAlpha
        _uiState.update {
            it.copy(logoMarginTop = marginTops.logoMarginTop,
                    idLabelMarginTop = marginTops.idLabelMarginTop,
                    idInputMarginTop = marginTops.idInputMarginTop,
                    idUnderlineMarginTop = marginTops.idUnderlineMarginTop,
                    passwordLabelMarginTop = marginTops.passwordLabelMarginTop,
                    passwordInputMarginTop = marginTops.passwordInputMarginTop,
                    passwordUnderlineMarginTop = marginTops.passwordUnderlineMarginTop,
                    inputAlpha = inputAlpha)
        }
    }

    /**
     * ID欄のフォーカス変更イベント
     */
    fun onIdFocusChanged(hasFocus: Boolean) {
        LogInstrumentation.d(TAG, "[onIdFocusChanged] hasFocus=$hasFocus")
        idFocused = hasFocus
        updateBlur()
    }

    /**
     * パスワード欄のフォーカス変更時イベント
     */
    fun onPasswordFocusChanged(hasFocus: Boolean) {
        LogInstrumentation.d(TAG, "[onPasswordFocusChanged] hasFocus=$hasFocus")
        passwordFocused = hasFocus
        updateBlur()
    }

    /**
     * Idフィールド内のビューdrawableタップ時処理
     */
    fun onIdDeleteClick() {
        LogInstrumentation.d(TAG, "[onIdDeleteClick]")
        // Clearing the field also disables the login button through setInputId. The blur is then
        // rechecked because empty text no longer counts toward it.
        setInputId("")
        updateBlur()
    }

    /**
     * PW可視化ボタンタップ処理
     */
    fun onPasswordShowClick() {
        LogInstrumentation.d(TAG, "[onPasswordShowClick]")
        _uiState.update {
            it.copy(isShowPassword = !it.isShowPassword)
        }
        // Rechecks the blur after the password visibility is toggled.
        updateBlur()
    }


    /**
     * ログインボタンタップ処理
     */
    fun onLoginClick() {
        LogInstrumentation.d(TAG, "[onLoginClick]")
        var id = _uiState.value.inputId
        val pattern = Pattern.compile("^[a-zA-Z0-9]+$")
        if (pattern.matcher(id).matches()) {
            id += data?.idAuth?.idSuffix ?: ""
        }
        val password = _uiState.value.inputPassword
        // The empty check runs before the shouldBlock check, so the error can appear even while a
        // request is already in progress.
        if (id.isEmpty() || password.isEmpty()) {
            backgroundCallback?.showError(R.string.auth_message_login_error, null)
        } else if (!shouldBlock) {
            // On success the flag stays set, because finishLogin ends the screen. Only the failure
            // branch below clears it.
            shouldBlock = true
            LogInstrumentation.d(TAG, "[showLoading]")
            // Hides both fields and their icons behind the loading indicator while sign-in runs.
            _uiState.update {
                it.copy(
                        idDeleteVisibility = View.GONE,
                        idVisibility = View.GONE,
                        passwordShowIconVisibility = View.GONE,
                        passwordVisibility = View.GONE,
                        loadingVisibility = View.VISIBLE
                )
            }
            YLFirebaseAuthentication.signIn(id, password) { isSuccess ->
                if (isSuccess) {
                    backgroundCallback?.finishLogin()
                } else {
                    // On failure the fields and icons come back, input is unblocked and the login
                    // error is shown.
                    _uiState.update {
                        it.copy(
                                idDeleteVisibility = View.VISIBLE,
                                idVisibility = View.VISIBLE,
                                passwordShowIconVisibility = View.VISIBLE,
                                passwordVisibility = View.VISIBLE,
                                loadingVisibility = View.GONE
                        )
                    }
                    shouldBlock = false
                    backgroundCallback?.showError(R.string.auth_message_login_error, null)
                }
            }
            //ログインイベント反映
            data?.let {
                val loginAnalyticsCategoryId = it.analytics?.category ?: return
                backgroundCallback?.sendLoginEvent(loginAnalyticsCategoryId)
            }
        }
    }

    /**
     * Emailフィールド内のビューdrawableタップ処理
     */
    fun onEmailDeleteClick() {
        LogInstrumentation.d(TAG, "[onIdDeleteClick]")
        setInputEmail("")
        // The blur is kept while the field still has focus, which matches onEmailFocusChanged
        // keeping the blur on during focus.
        if (!emailFocused) {
            backgroundCallback?.stopBlur()
        }
    }


    /**
     * パスワードリセットメール送信処理
     */
    fun onSendClick() {
        LogInstrumentation.d(TAG, "[onSendClick]")

        val email = _uiState.value.inputEmail
        // The format is checked with Android's Patterns.EMAIL_ADDRESS. An invalid address shows
        // the error without setting shouldBlock.
        if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (!shouldBlock) {
                shouldBlock = true
                YLFirebaseAuthentication.sendPasswordResetEmail(email) { isSuccess ->
                    if (isSuccess) {
                        // shouldBlock stays set on success and is cleared by
                        // onSendMailCompleteAnimationEnd.
                        loginCallback?.showSendMailComplete()
                    } else {
                        shouldBlock = false
                        // A failed send reuses the mail-format message and unblocks input so the
                        // user can retry.
                        backgroundCallback?.showError(R.string.auth_message_mail_format_error, null)
                    }
                }

                //パスワード再送信イベント反映
                data?.let {
                    // As with login, this is sent before the send result arrives and only when a
                    // category is configured.
                    val passwordResetAnalyticsCategoryId = it.analytics?.category ?: return
                    backgroundCallback?.sendResetEmailEvent(passwordResetAnalyticsCategoryId)
                }
            }
        } else {
            backgroundCallback?.showError(R.string.auth_message_mail_format_error, null)
        }
    }

    /**
     * メール欄のキーボードアクション処理
     */
    fun onEmailEditorAction(actionId: Int): Boolean {
        LogInstrumentation.d(TAG, "[onEmailEditorAction]" + " actionId=" + actionId)
        // ソフトウェアキーボードのENTERキーが押されたかどうか.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginCallback?.releaseFocus()
            // Unlike the password field, Done always submits, so an empty or malformed address
            // reaches onSendClick's format error.
            this.onSendClick()
        }
        return false
    }

    /**
     * ID/パスワードを忘れた場合の画面を閉じる処理
     */
    fun onForgetCloseClick() {
        LogInstrumentation.d(TAG, "[onForgetCloseClick]")
        // Follows the same path as the back key on a non-login screen.
        if (!shouldBlock) {
            shouldBlock = true
            loginCallback?.showLogin()
            updateBlur()
        }
    }

    fun onEmailFocusChanged(hasFocus: Boolean) {
        LogInstrumentation.d(TAG, "[onEmailFocusChanged] hasFocus=$hasFocus")
        emailFocused = hasFocus
        // Gaining focus always starts the blur. Losing focus stops it only when the field is
        // empty, so typed text keeps the background blurred.
        if (hasFocus) {
            backgroundCallback?.startBlur()
        } else {
            if (_uiState.value.inputEmail.isEmpty()) {
                backgroundCallback?.stopBlur()
            }
        }
    }

    /**
     * アニメーション開始処理（送信完了画面）
     */
    fun onSendMailCompleteAnimationStart() {
        _uiState.update {
            it.copy(sendMailCompleteContainerVisibility = View.VISIBLE
            )
        }
    }

    /**
     * アニメーション更新処理（送信完了画面）
     */
    fun onSendMailCompleteAnimationUpdate(animatedValue: Float) {
        _uiState.update {
            // Cross-fades the send form out and the completion view in, with the two alphas adding
            // up to 1.
            it.copy(sendMailContainerAlpha = 1.0f - animatedValue,
                    sendMailCompleteContainerAlpha = animatedValue
            )
        }
    }

    /**
     * アニメーション終了処理（送信完了画面）
     */
    fun onSendMailCompleteAnimationEnd() {
        // アニメーション終了
        _uiState.update {
            it.copy(sendMailContainerVisibility = View.GONE
            )
        }
        // Clears the block set by a successful onSendClick.
        shouldBlock = false
    }

    /**
     * アニメーション開始処理（ID/パスワードを忘れた場合の画面への遷移）
     */
    fun onShowForgetIdPasswordAnimationStart() {
        _uiState.update {
            it.copy(forgetContainerVisibility = View.VISIBLE)
        }
    }

    /**
     * アニメーション更新処理（ID/パスワードを忘れた場合の画面への遷移）
     */
    fun onShowForgetIdPasswordAnimationUpdate(animatedValue: Float) {
        _uiState.update {
            it.copy(inputContainerAlpha = 1.0f - animatedValue,
                    forgetContainerAlpha = animatedValue)
        }
    }

    /**
     * アニメーション終了処理（ID/パスワードを忘れた場合の画面への遷移）
     */
    fun onShowForgetIdPasswordAnimationEnd() {
        // アニメーション終了
        _uiState.update {
            it.copy(inputContainerVisibility = View.GONE)
        }
        // currentScreen changes only here. Until this runs, onKey still treats the screen as LOGIN
        // and lets the back key pass through.
        currentScreen = AuthScreen.FORGET
        shouldBlock = false
    }

    /**
     * アニメーション開始処理（Forget画面からLogin画面への遷移）
     */
    fun onShowLoginAnimationStart() {
        _uiState.update {
            it.copy(inputContainerVisibility = View.VISIBLE)
        }
    }

    /**
     * アニメーション更新処理（Forget画面からLogin画面への遷移）
     */
    fun onShowLoginAnimationUpdate(animatedValue: Float) {
        _uiState.update {
            it.copy(inputContainerAlpha = animatedValue,
                    forgetContainerAlpha = 1.0f - animatedValue)
        }
    }

    /**
     * アニメーション終了（Forget画面からLogin画面への遷移）
     */
    fun onShowLoginAnimationEnd() {
        // アニメーション終了
        _uiState.update {
            // Resets the forget screen to its send form, so the next visit starts there instead of
            // on the completion view. The entered email is kept.
            it.copy(forgetContainerVisibility = View.GONE,
                    sendMailContainerVisibility = View.VISIBLE,
                    sendMailContainerAlpha = 1.0f,
                    sendMailCompleteContainerVisibility = View.GONE,
                    sendMailCompleteContainerAlpha = 0.0f)
        }
        currentScreen = AuthScreen.LOGIN
        shouldBlock = false
    }

    /**
     * 認証画面データの再読み込み
     */
    @SuppressLint("CheckResult")
    fun reloadData() {
        LogInstrumentation.d(TAG, "[reloadData]")
        // A null result leaves data unset and starts neither the image load nor the intro
        // animation.
        viewModelScope.launch {
            repository.getData()?.let { authData ->
                data = authData
                // 背景画像を読み込んで背景に設定する
                Glide.with(getApplication<Application>())
                    .asBitmap()
                    .load(authData.design?.backgroundImageUrl)
                    .into(BackgroundTarget(this@YLAuthViewModel))
                // Runs right after the image load is requested, so the intro animation does not
                // wait for the background bitmap.
                loginCallback?.startInitAnimation()
            }
        }
    }

    /**
     * email入力フィールド用
     */
    fun setInputEmail(email: String) {
        // Any non-empty text enables the send button. The address format is checked only in
        // onSendClick.
        val resources = getApplication<Application>().resources
        if (email.isNotEmpty()) {
            _uiState.update {
                it.copy(inputEmail = email,
                        emailDeleteVisibility = View.VISIBLE,
                        sendEnabled = true,
                        sendButtonColor = data?.design?.buttonColor ?: Color.TRANSPARENT,
                        sendButtonTextColor = resources.getColor(R.color.auth_login_button_enabled_text, null))
            }
        } else {
            _uiState.update {
                it.copy(inputEmail = email,
                        emailDeleteVisibility = View.GONE,
                        sendEnabled = false,
                        sendButtonColor = resources.getColor(R.color.auth_login_button_disabled_background, null),
                        sendButtonTextColor = resources.getColor(R.color.auth_login_button_disabled_text, null))
            }
        }
    }

    /**
     *　ID入力フィールド用
     */
    fun setInputId(id: String) {
        _uiState.update {
            // The login button is enabled only when both the new ID and the stored password are
            // non-empty.
            val tmp = it.copy(inputId = id,
                    idDeleteVisibility = if (id.isNotEmpty()) View.VISIBLE else View.GONE)
            applyButtonColors(tmp, id.isEmpty() || _uiState.value.inputPassword.isEmpty())
        }
    }

    /**
     *　PW入力フィールド用
     */
    fun setInputPassword(password: String) {
        _uiState.update {
            // The mirror of setInputId: the show-password icon appears with any text, and the
            // button needs both fields filled.
            val tmp = it.copy(inputPassword = password,
                    passwordShowIconVisibility = if (password.isNotEmpty()) View.VISIBLE else View.GONE)
            applyButtonColors(tmp, password.isEmpty() || _uiState.value.inputId.isEmpty())
        }
    }

    companion object {
        /**
         * Used as the log tag in every debug log call in this class.
         */
        val TAG = YLAuthViewModel::class.simpleName
        /**
         * Moves a row from (end − start) at fraction 0 to end at fraction 1. For example, with
         * start 100 and end 300 it gives 200, then 250 at fraction 0.5, then 300. The row
         * therefore tracks the logo's 0 to 100 drop.
         */
        fun getInterpolatedDimen(resources: Resources, start: Int, fraction: Float, id: Int): Int {
            val end = resources.getDimensionPixelSize(id)
            val diff = end - start
            // The result is cut to an Int with toInt, so fractional pixels are dropped rather than
            // rounded.
            return ((end - diff) * fraction + diff).toInt()
        }
    }
}
