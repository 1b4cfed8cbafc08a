package li.yapp.sdk.features.form2.presentation.viewmodel

import android.app.Application
import android.location.Location
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ResolvableApiException
import form2.binding.InputChangeHandler
import form2.binding.LiveDataFactory
import form2.binding.currentLocationLookup
import form2.binding.zipCodeAddressLookup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.form2.data.Form2Repository
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.FormSubmitResult
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.ValidationResult

/**
 * The state of one form: its layout, the values entered, the messages of each input, the screen
 * shown (list, input pages, confirm, complete) and the option sheet of a select.
 *
 * A value entered updates [data] at once, so every screen reads the form as it is now. The
 * messages of an input are kept by its key, apart for those the server gave and those found here.
 */
class Form2ViewModel(
    application: Application,
    val textValidator: InputTextComponentValidator,
    val selectValidator: InputSelectComponentValidator,
    val dateValidator: InputDateComponentValidator,
    val form2Repository: Form2Repository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository,
    val locationRepository: LocationRepository,
    private val defaultManager: YLDefaultManager,
    private val cookieManager: CookieManager,
) : AndroidViewModel(application) {

    /** The form being shown; set once by [load]. */
    var formId: String = ""
        private set

    /** The form's layout with the values entered so far. */
    val data = MutableLiveData<FormLayoutInfo>()

    internal val mutableState = MutableLiveData<State>(State.LayoutLoading)
    val state: LiveData<State> = mutableState

    /**
     * The screen shown. Set to the first screen once the layout is there: the list when the form
     * asks for it, else the first input page.
     */
    val mutableScreen = MediatorLiveData<Screen>().apply {
        addSource(data) { info ->
            if (value == null) {
                value = if (info.appearance.showList) {
                    Screen.List(info.appearance.list)
                } else {
                    Screen.Input(info.appearance.input, 0, null)
                }
                updateNextButtonEnabled()
            }
        }
    }
    val screen: LiveData<Screen> = mutableScreen

    internal val mutableBottomSheet = MutableLiveData<BottomSheet?>(null)

    /** The option sheet shown on the input pages, or null while none is. */
    val bottomSheet: LiveData<BottomSheet?> = mutableBottomSheet

    /** The device's location, once asked for by a shop select. */
    val currentLocation = MutableLiveData<Location>()

    /** The form's pages, the shops of shop selects ordered by their distance from [currentLocation]. */
    @Suppress("UNCHECKED_CAST")
    val pages = LiveDataFactory(this, 0).invoke() as LiveData<List<FormLayoutInfo.Page>>

    /** The next button's text on the input page shown (the last page has its own). */
    @Suppress("UNCHECKED_CAST")
    val nextButtonText = LiveDataFactory(this, 1).invoke() as LiveData<String>

    private val mutableNextButtonEnabled = MutableLiveData(false)
    val nextButtonEnabled: LiveData<Boolean> = mutableNextButtonEnabled

    private val mutablePrevButtonEnabled = MutableLiveData(false)

    /** The input pages' previous button, and the skip button of the confirm screen. */
    val prevButtonEnabled: LiveData<Boolean> = mutablePrevButtonEnabled

    private val mutableRegisterButtonEnabled = MutableLiveData(false)

    /** True while every input of the form is valid and nothing is being sent. */
    val registerButtonEnabled: LiveData<Boolean> = mutableRegisterButtonEnabled

    /** The input to focus when its page is shown next; cleared by that page. */
    var focusComponent: InputComponentInfo? = null

    private val mutableViewAction = MutableStateFlow<ViewAction?>(null)

    /** What the input pages have to do, until [consumeViewAction]. */
    val viewAction: Flow<ViewAction> = mutableViewAction.filterNotNull()

    private val mutableComponentUpdates = MutableSharedFlow<InputComponentInfo>(extraBufferCapacity = 16)

    /** Inputs whose value changed here rather than through their view (the address lookup). */
    val componentUpdates: SharedFlow<InputComponentInfo> = mutableComponentUpdates

    /** The messages the server gave, by input key. */
    val serverErrorMessagesByKey = HashMap<String, MutableLiveData<Set<String>>>()

    /** The messages found here, by input key. */
    val localErrorMessagesByKey = HashMap<String, MutableLiveData<Set<String>>>()

    private val errorMessagesByKey = HashMap<String, LiveData<List<String>>>()

    private var loadJob: Job? = null
    private var pageJob: Job? = null
    private var autoFillJob: Job? = null

    /** Loads the form [formId]; later calls do nothing. */
    fun load(formId: String) {
        if (loadJob != null) return
        this.formId = formId
        loadJob = viewModelScope.launch { loadLayout() }
    }

    /** Loads the layout again after it failed. */
    fun retryLoadingLayout() {
        if (mutableState.value == State.LayoutLoadError) {
            mutableState.value = State.LayoutLoading
        }
    }

    internal fun trackScreen(screenName: String) {
        AnalyticsManager.sendScreenTrackingForForm2(getApplication(), screenName, formId)
    }

    //------------------------------------------------------------------------------------------
    // Values and messages
    //------------------------------------------------------------------------------------------

    private fun serverErrorMessages(key: String) =
        serverErrorMessagesByKey.getOrPut(key) { MutableLiveData(emptySet()) }

    private fun localErrorMessages(key: String) =
        localErrorMessagesByKey.getOrPut(key) { MutableLiveData(emptySet()) }

    /**
     * The messages to show for [info]: the server's, then those found here; for a composite input,
     * those of the input itself and of each inner input.
     */
    fun errorMessageForComponent(info: InputComponentInfo): LiveData<List<String>> =
        errorMessagesByKey.getOrPut(info.key) {
            val keys = listOf(info.key) + ((info as? CompositeInputComponentInfo)?.inputComponents?.map { it.key } ?: emptyList())
            MediatorLiveData<List<String>>().apply {
                val update = {
                    value = keys.flatMap { key ->
                        serverErrorMessages(key).value.orEmpty() + localErrorMessages(key).value.orEmpty()
                    }.distinct()
                }
                keys.forEach { key ->
                    addSource(serverErrorMessages(key)) { update() }
                    addSource(localErrorMessages(key)) { update() }
                }
            }
        }

    /** The input of this form with [key] as it is now, inner inputs included. */
    fun findInputComponent(key: String): InputComponentInfo? =
        data.value?.inputComponents
            ?.flatMap { if (it is CompositeInputComponentInfo) listOf(it) + it.inputComponents else listOf(it) }
            ?.firstOrNull { it.key == key }

    /** The composite input [key] belongs to, or null for a top-level input. */
    private fun parentOf(key: String): CompositeInputComponentInfo? =
        data.value?.inputComponents
            ?.filterIsInstance<CompositeInputComponentInfo>()
            ?.firstOrNull { parent -> parent.inputComponents.any { it.key == key } }

    /**
     * Takes the new value of an input ([info] with that value): keeps it in [data] and checks it.
     * A zip code of an address with auto fill fills the rest of the address once it is complete.
     */
    fun onInputValueChanged(info: InputComponentInfo) {
        replaceComponent(info)
        validateChanged(info)
        // A message the server gave for the whole composite no longer holds once a part changed.
        parentOf(info.key)?.let { parent ->
            serverErrorMessages(parent.key).value = emptySet()
            if (parent is InputAddressComponentInfo && parent.autoFillEnabled &&
                parent.zipCodeFieldInfo.key == info.key && info is InputTextComponentInfo &&
                info.value.count { it.isDigit() } == AddressParamsMapper.ZIP_CODE_LENGTH
            ) {
                autoFillJob?.cancel()
                autoFillJob = viewModelScope.launch { autoFillAddress(parent.key) }
            }
        }
        updateNextButtonEnabled()
    }

    /** Shows every message of [info] (each inner input's, for a composite). */
    fun onComponentLostFocus(info: InputComponentInfo) {
        if (info is CompositeInputComponentInfo) {
            info.inputComponents.forEach { onComponentLostFocus(it) }
            return
        }
        val current = findInputComponent(info.key) ?: info
        val result = when (current) {
            is InputTextComponentInfo -> textValidator.validateAtLostFocus(current, serverErrorMessages(current.key).value.orEmpty())
            is SelectComponentInfo -> selectValidator.validateAtLostFocus(current, serverErrorMessages(current.key).value.orEmpty())
            is InputDateComponentInfo.Field -> dateValidator.validateAtLostFocus(current, serverErrorMessages(current.key).value.orEmpty())
            else -> return
        }
        applyValidationResult(current.key, result)
    }

    /** An input took the focus: an option sheet of another input goes away. */
    fun onComponentFocused(info: InputComponentInfo) {
        val sheet = mutableBottomSheet.value ?: return
        if (sheet.owner.key != info.key) mutableBottomSheet.value = null
    }

    private fun validateChanged(info: InputComponentInfo) {
        val server = serverErrorMessages(info.key).value.orEmpty()
        val local = localErrorMessages(info.key).value.orEmpty()
        val value: Any = when (info) {
            is InputTextComponentInfo -> info.value
            is SelectComponentInfo -> info.selectedItems
            else -> Unit
        }
        val result = InputChangeHandler(info, this, value).invoke(info, server, local) ?: return
        applyValidationResult(info.key, result)
    }

    private fun applyValidationResult(key: String, result: ValidationResult) {
        serverErrorMessages(key).value = result.serverErrorMessages
        localErrorMessages(key).value = result.localErrorMessages
    }

    private fun isValid(info: InputComponentInfo): Boolean = when (info) {
        is CompositeInputComponentInfo -> info.inputComponents.all { isValid(it) }
        is InputTextComponentInfo -> textValidator.isValid(info)
        is SelectComponentInfo -> selectValidator.isValid(info)
        is InputDateComponentInfo.Field -> dateValidator.isValid(info)
        else -> true
    }

    private fun replaceComponent(info: InputComponentInfo) {
        val current = data.value ?: return
        data.value = current.copy(
            pages = current.pages.map { page ->
                page.copy(rows = page.rows.map { row -> row.copy(components = row.components.map { it.replaced(info) }) })
            },
        )
    }

    private fun ComponentInfo.replaced(info: InputComponentInfo): ComponentInfo = when {
        key == info.key && javaClass == info.javaClass -> info
        this is InputAddressComponentInfo -> copy(
            zipCodeFieldInfo = zipCodeFieldInfo.replacedBy(info),
            prefectureFieldInfo = prefectureFieldInfo.replacedBy(info),
            cityFieldInfo = cityFieldInfo.replacedBy(info),
            address1FieldInfo = address1FieldInfo?.replacedBy(info),
            address2FieldInfo = address2FieldInfo?.replacedBy(info),
            address3FieldInfo = address3FieldInfo?.replacedBy(info),
        )
        this is InputNameComponentInfo -> copy(
            lastNameFieldInfo = lastNameFieldInfo.replacedBy(info),
            firstNameFieldInfo = firstNameFieldInfo.replacedBy(info),
            lastNameKanaFieldInfo = lastNameKanaFieldInfo?.replacedBy(info),
            firstNameKanaFieldInfo = firstNameKanaFieldInfo?.replacedBy(info),
        )
        this is InputDateComponentInfo -> copy(fields = fields.map { it.replacedBy(info) })
        else -> this
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : InputComponentInfo> T.replacedBy(info: InputComponentInfo): T =
        if (key == info.key && javaClass == info.javaClass) info as T else this

    /**
     * Fills the address [addressKey] from its zip code. A failed lookup changes nothing.
     */
    suspend fun autoFillAddress(addressKey: String) {
        val address = findInputComponent(addressKey) as? InputAddressComponentInfo ?: return
        val filled = try {
            flow { zipCodeAddressLookup(this, this@Form2ViewModel, address) }.first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        listOfNotNull(
            filled.prefectureFieldInfo,
            filled.cityFieldInfo,
            filled.address1FieldInfo,
            filled.address2FieldInfo,
            filled.address3FieldInfo,
        ).forEach { field ->
            if (field != findInputComponent(field.key)) {
                replaceComponent(field)
                validateChanged(field)
                mutableComponentUpdates.tryEmit(field)
            }
        }
        updateNextButtonEnabled()
    }

    //------------------------------------------------------------------------------------------
    // Screens
    //------------------------------------------------------------------------------------------

    /**
     * Sets the enabled state of the buttons from the screen and the values: next while nothing is
     * being sent, previous on an input page after the first (not opened from the confirm screen)
     * and on the confirm screen, register while every input is valid.
     */
    fun updateNextButtonEnabled() {
        val sending = mutableState.value == State.Sending
        val screen = mutableScreen.value
        mutableNextButtonEnabled.value = !sending && screen is Screen.Input
        mutablePrevButtonEnabled.value = !sending && when (screen) {
            is Screen.Input -> screen.from !is Screen.Confirm && screen.index > 0
            is Screen.Confirm -> true
            else -> false
        }
        mutableRegisterButtonEnabled.value = !sending &&
            (data.value?.inputComponents?.all { isValid(it) } ?: false)
    }

    fun emitAction(action: Form2Action) {
        when (action) {
            is Form2Action.RegisterScreen.ToSubmit -> {
                if (pageJob?.isActive == true) return
                pageJob = viewModelScope.launch { submit() }
            }
            is Form2Action.RegisterListScreen.ToSkip -> moveToPrevScreen(false)
            is Form2Action.ListScreen.EditComponent -> editComponent(action.componentInfo)
        }
    }

    /** Shows every message of the form, and sends it when there is none. */
    private suspend fun submit() {
        val info = data.value ?: return
        info.inputComponents.forEach { onComponentLostFocus(it) }
        val hasError = info.inputComponents.any { component ->
            errorMessageForComponent(component).value.orEmpty().isNotEmpty() || !isValid(component)
        }
        if (!hasError) sendInputValues()
    }

    /** Opens the input page of [info] from the list or confirm screen, with [info] focused. */
    private fun editComponent(info: InputComponentInfo) {
        val layout = data.value ?: return
        val index = layout.pages.indexOfFirst { page -> page.inputComponents.any { it.key == info.key } }
        if (index < 0) return
        focusComponent = info
        mutableScreen.value = Screen.Input(layout.appearance.input, index, mutableScreen.value)
        updateNextButtonEnabled()
    }

    /** Checks the input page shown and goes on to the next page, the confirm screen or sending. */
    fun moveToNextInput() {
        val screen = mutableScreen.value as? Screen.Input ?: return
        val info = data.value ?: return
        if (mutableState.value == State.Sending || pageJob?.isActive == true) return
        pageJob = viewModelScope.launch {
            validatePage(info, screen.index, info.pages.size, this@Form2ViewModel, screen)
        }
    }

    /** Goes back one input page. */
    fun moveToPrevInput() {
        val screen = mutableScreen.value as? Screen.Input ?: return
        if (screen.index <= 0) return
        mutableScreen.value = screen.copy(index = screen.index - 1)
        updateNextButtonEnabled()
    }

    /**
     * Leaves the screen shown for the one before it: the confirm screen for the last input page,
     * an input page for the one before it or for the screen it was opened from, the list screen
     * and the first input page for nothing (the form closes). [fromBackIcon] is true when the back
     * icon of the screen asked, false for a button or the back key; both go back alike.
     */
    fun moveToPrevScreen(fromBackIcon: Boolean) {
        val info = data.value ?: return
        when (val screen = mutableScreen.value) {
            is Screen.Confirm -> {
                mutableScreen.value = Screen.Input(info.appearance.input, info.pages.lastIndex.coerceAtLeast(0), null)
                updateNextButtonEnabled()
            }
            is Screen.Input -> if (screen.from == null && screen.index > 0) moveToPrevInput() else dismissInput()
            is Screen.List -> close()
            else -> {}
        }
    }

    /**
     * Closes the input pages: back to the screen they were opened from, or the form closes when
     * they are its first screen.
     */
    fun dismissInput() {
        val screen = mutableScreen.value as? Screen.Input ?: return
        mutableBottomSheet.value = null
        val from = screen.from
        if (from != null) {
            mutableScreen.value = from
            updateNextButtonEnabled()
        } else {
            close()
        }
    }

    /** Closes the form. */
    fun close() {
        mutableBottomSheet.value = null
        mutableScreen.value = Screen.Exit("")
    }

    /** The complete screen's close button: the form closes and the next screen opens, if any. */
    fun onCompleteCloseClick() {
        val screen = mutableScreen.value as? Screen.Complete ?: return
        mutableScreen.value = Screen.Exit(screen.appearance.nextScreenUrl)
    }

    /** True when a back press stays in the form (see [handleBack]). */
    fun canHandleBack(): Boolean {
        if (mutableBottomSheet.value != null) return true
        return when (val screen = mutableScreen.value) {
            is Screen.Input -> screen.from != null || screen.index > 0
            is Screen.Confirm -> true
            else -> false
        }
    }

    /**
     * A back press: closes the option sheet, else goes back one screen. False when it leaves the
     * form, which the host then handles.
     */
    fun handleBack(): Boolean {
        if (!canHandleBack()) return false
        if (mutableBottomSheet.value != null) {
            mutableBottomSheet.value = null
            return true
        }
        moveToPrevScreen(false)
        return true
    }

    /**
     * Sends the values entered. Accepted, the complete screen follows; refused, the server's
     * messages are shown under their inputs and the first page with one is opened.
     */
    suspend fun sendInputValues() {
        val info = data.value ?: return
        mutableState.value = State.Sending
        updateNextButtonEnabled()
        try {
            val values = info.inputComponents.fold(emptyMap<String, List<String>>()) { values, component ->
                values + component.getInputValues()
            }
            when (val result = form2Repository.sendInputValues(formId, values)) {
                is FormSubmitResult.Success -> {
                    mutableState.value = State.LayoutLoaded
                    mutableBottomSheet.value = null
                    val complete = info.appearance.complete
                    mutableScreen.value = Screen.Complete(
                        info.completePage,
                        if (result.nextScreenUrl.isNotEmpty()) complete.copy(nextScreenUrl = result.nextScreenUrl) else complete,
                    )
                }
                is FormSubmitResult.ValidationError -> {
                    mutableState.value = State.LayoutLoaded
                    showServerErrors(info, result.errorMessages)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mutableState.value = State.SendError(ErrorType.fromNetWorkError(e))
        }
        updateNextButtonEnabled()
    }

    private fun showServerErrors(info: FormLayoutInfo, errorMessages: Map<String, List<String>>) {
        serverErrorMessagesByKey.values.forEach { it.value = emptySet() }
        errorMessages.forEach { (key, messages) -> serverErrorMessages(key).value = messages.toSet() }
        val hasError = { component: InputComponentInfo ->
            errorMessages.containsKey(component.key) ||
                (component as? CompositeInputComponentInfo)?.inputComponents?.any { errorMessages.containsKey(it.key) } == true
        }
        val index = info.pages.indexOfFirst { page -> page.inputComponents.any(hasError) }
        if (index < 0) return
        focusComponent = info.pages[index].inputComponents.first(hasError)
        mutableScreen.value = when (val screen = mutableScreen.value) {
            is Screen.Input -> screen.copy(index = index)
            else -> Screen.Input(info.appearance.input, index, screen)
        }
    }

    /** Pages of [data] whose shop selects list the nearest shop first, when the location is known. */
    fun buildPagesWithNearbyShops(): ArrayList<FormLayoutInfo.Page> {
        val info = data.value ?: return arrayListOf()
        return info.pages.mapTo(ArrayList()) { page ->
            page.copy(
                rows = page.rows.map { row ->
                    row.copy(
                        components = row.components.map { component ->
                            if (component is SelectComponentInfo && component.kind == SelectComponentInfo.Kind.Shop) {
                                component.copy(items = sortByDistance(component.items))
                            } else {
                                component
                            }
                        },
                    )
                },
            )
        }
    }

    /**
     * [items] nearest to [currentLocation] first; items without a location keep their order after
     * them. Unchanged while the location is unknown.
     */
    fun sortByDistance(items: List<SelectComponentInfo.Item>): List<SelectComponentInfo.Item> {
        val location = currentLocation.value ?: return items
        return items.sortedBy { item ->
            item.location?.let {
                val result = FloatArray(1)
                Location.distanceBetween(location.latitude, location.longitude, it.latitude, it.longitude, result)
                result[0]
            } ?: Float.MAX_VALUE
        }
    }

    /**
     * Finds the device's location for the shop selects: the last known one, else one update after
     * the location settings are checked ([onResolutionRequired] asks the user to change them).
     */
    fun requestCurrentLocation(onResolutionRequired: suspend (ResolvableApiException) -> Boolean) {
        viewModelScope.launch {
            try {
                currentLocationLookup(this@Form2ViewModel, onResolutionRequired)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // No permission or no location: the shops stay in their order.
            }
        }
    }

    //------------------------------------------------------------------------------------------
    // Option sheet and view actions
    //------------------------------------------------------------------------------------------

    /**
     * Shows the option sheet of [owner]: one pager page per adapter of [pages]. [actionChannel]
     * carries the sheet's expand and collapse requests.
     */
    fun showBottomSheet(
        owner: InputComponentInfo,
        pages: List<RecyclerView.Adapter<*>>,
        appearance: BottomSheetAppearance,
        actionChannel: Channel<BottomSheet.Action>?,
    ) {
        mutableBottomSheet.value = BottomSheet(owner, pages, appearance, actionChannel)
    }

    /** Hides the option sheet, when it is [owner]'s. */
    fun hideBottomSheet(owner: InputComponentInfo) {
        if (mutableBottomSheet.value?.owner?.key == owner.key) mutableBottomSheet.value = null
    }

    /** Brings the option sheet shown back to its collapsed height. */
    fun collapseBottomSheet() {
        viewModelScope.launch { collapseSheet() }
    }

    /** Asks the input pages to read a barcode into [target]. */
    fun requestScanBarcode(target: InputTextComponentInfo) {
        mutableViewAction.value = ViewAction.ScanBarcode(target)
    }

    fun consumeViewAction() {
        mutableViewAction.value = null
    }

    sealed class State {
        data object LayoutLoading : State()
        data object LayoutLoaded : State()
        data object LayoutLoadError : State()
        data object Sending : State()

        /** Sending failed for [errorType]; the values are kept. */
        data class SendError(val errorType: ErrorType) : State()
    }

    sealed class Screen {
        /** Every input of the form as a row, opened to edit one. */
        data class List(val appearance: ListScreenAppearance) : Screen()

        /** The input page [index]; [from] is the screen it was opened from, if any. */
        data class Input(
            val appearance: InputScreenAppearance,
            val index: Int,
            val from: Screen?,
        ) : Screen()

        /** The values entered, to check before sending. */
        data class Confirm(val appearance: ListScreenAppearance) : Screen()

        /** The page shown after sending. */
        data class Complete(
            val page: FormLayoutInfo.Page,
            val appearance: CompleteScreenAppearance,
        ) : Screen()

        /** The form closes; [nextScreenUrl] ("" for none) opens next. */
        data class Exit(val nextScreenUrl: String) : Screen()
    }

    /**
     * The option sheet of a select: its rows ([pages], each a pager page) belong to [owner]'s view.
     */
    class BottomSheet(
        val owner: InputComponentInfo,
        val pages: kotlin.collections.List<RecyclerView.Adapter<*>>,
        val appearance: BottomSheetAppearance,
        val actionChannel: Channel<Action>?,
    ) {
        /** A change of the sheet's height, with a [message] to show once it is done ("" for none). */
        sealed class Action(val message: String) {
            class Expand(message: String = "") : Action(message)
            class Collapse(message: String = "") : Action(message)
        }
    }

    sealed interface ViewAction {
        /** Read a barcode into the text input [target]. */
        data class ScanBarcode(val target: InputTextComponentInfo) : ViewAction
    }
}
