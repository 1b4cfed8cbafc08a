/*
 * Holds the shop list screen's state for one listUrl: a lazily created main-thread coroutine
 * scope, a Status flow and several cell lists derived from allCells. renderCells does nothing
 * until location lookup has finished and status is Success. It then syncs favorite flags in a
 * coroutine, sorts cells by distance when a location exists, and groups them by prefecture in the
 * order given by a string resource. Finally it publishes either the nearest-first list or the
 * prefecture list to cells. The section getters read these derived lists, so they reflect the last
 * renderCells call, and favorite flag changes are reported through CallBack.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.extension.calculateDistance
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.model.gson.YLAnalyticsScreen

/**
 * Built through assisted injection, so listUrl is supplied when the factory creates the instance
 * while the use cases come from the graph.
 */
@Instrumented
class YLShopViewModel @AssistedInject constructor(
    application: Application,
    internal val shopUseCase: YLShopUseCase,
    internal val favoriteUseCase: FavoriteUseCase,
    @Assisted internal val listUrl: String,
) : AndroidViewModel(application) {

    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun create(listUrl: String): YLShopViewModel
    }

    companion object {
        internal const val TAG = "YLShopViewModel"
        const val MAX_DISPLAY_DISTANCE = 100.0
        const val MAX_NEAR_CELL_SIZE = 5

        /**
         * The returned factory ignores key, modelClass and handle and always builds a
         * YLShopViewModel for requestUrl, so the unchecked cast holds only when callers request
         * this class; null default args mean no saved-state defaults.
         */
        fun provideFactory(
            owner: SavedStateRegistryOwner,
            assistedFactory: ViewModelAssistedFactory,
            requestUrl: String
        ): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(
            owner, null
        ) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = assistedFactory.create(requestUrl) as T
        }
    }

    var location: Location? = null // 現在地の緯度経度
    var finishedGetLocation = false // 非同期処理での位置情報の取得が完了したか否か
    var callBack: CallBack? = null
    var screenNameId: String? = null // スクリーンのid
    /**
     * Stays null until the first getCoroutineScope call and is reset to null in onCleared.
     */
    private var coroutineScope: CoroutineScope? = null
    internal val _status = MutableStateFlow<Status>(Status.Loading)
    val status: StateFlow<Status> = _status.asStateFlow()

    var signature: String = ""
    var showFavorite = false // お気に入りボタンを表示するか
    var cells = MutableLiveData<List<YLShopCell>>() // list fragment表示用セル
    internal var allCells = listOf<YLShopCell>() // 全セルリスト
    private var nearestCells = listOf<YLShopCell>() // 現在地から近い順に並べたセルリスト
    private var favoriteCells = listOf<YLShopCell>() // 登録したお気に入りの項目のみを取り出したセルリスト
    private var prefectureCells = LinkedHashMap<String, ArrayList<YLShopCell>>() // 都道府県別のセルリスト
    var mapTransitionType = YLShopFragment.MapTransitionType.Map

    /**
     * Creates the scope on first use; SupervisorJob keeps one failed child from cancelling the
     * others, and Main.immediate runs launched work at once when already on the main thread.
     */
    fun getCoroutineScope(): CoroutineScope = coroutineScope ?: CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate
    ).apply { coroutineScope = this }

    fun createFavoriteSectionCells(): List<YLShopCell> {
        favoriteCells = allCells.filter {
            it.isFavorite
        }
        return favoriteCells
    }

    /**
     * Caps the sorted list at MAX_NEAR_CELL_SIZE, e.g. 3 nearest cells give all 3 and 8 give the
     * first 5. The result is a subList view of nearestCells, and it is empty whenever location is
     * null, even if nearestCells still holds an older sort.
     */
    fun createNearestSectionCells(): List<YLShopCell> =
        if (location != null) {
            val range = if (nearestCells.size < MAX_NEAR_CELL_SIZE) {
                nearestCells.size
            } else {
                MAX_NEAR_CELL_SIZE
            }
            nearestCells.subList(0, range)
        } else {
            emptyList()
        }

    /**
     * Flattens the prefecture groups in the map's insertion order, which renderCells sets from the
     * resource order.
     */
    val prefSectionCells: List<YLShopCell>
        get() {
            // セルが存在する都道府県のみをリストに保持する
            val prefCells = mutableListOf<YLShopCell>()
            prefectureCells.entries.forEach {
                if (it.value.isNotEmpty()) {
                    prefCells.addAll(it.value)
                }
            }
            return prefCells
        }

    /**
     * Nearest returns the full sorted list without the five-cell cap, Favorite returns whatever
     * createFavoriteSectionCells last stored, and an unknown prefecture key yields an empty list.
     */
    fun getSectionCells(cell: YLShopListCell): List<YLShopCell> {
        return when (cell.sectionType) {
            YLShopListCell.SectionType.Nearest -> nearestCells
            YLShopListCell.SectionType.Favorite -> favoriteCells
            YLShopListCell.SectionType.Pref -> prefectureCells[cell.prefecture] ?: listOf()
        }
    }

    val isSearchIconVisible: Boolean get() = allCells.size > 1 && mapTransitionType == YLShopFragment.MapTransitionType.Map

    /**
     * Cancels every child coroutine still running, then clears the field.
     */
    override fun onCleared() {
        super.onCleared()
        getCoroutineScope().cancel()
        coroutineScope = null
    }

    fun reloadListData() {
        getCoroutineScope().launch {
            reloadListDataCoroutine()
        }
    }

    var analytics = YLAnalyticsScreen()

    fun reloadDetailData(requestUrl: String, isInitialLoad: Boolean) {
        getCoroutineScope().launch {
            reloadDetailDataCoroutine(requestUrl, isInitialLoad)
        }
    }

    // 一覧取得と位置情報取得の両方が完了してから表示用セルを組み立てる
    fun renderCells() {
        // Both conditions must hold, so whichever of the list load and the location lookup
        // finishes last has to call this again.
        val isReadyToRender = (finishedGetLocation && status.value is Status.Success)
        if (!isReadyToRender) {
            return
        }

        if (location != null && nearestCells.isEmpty()) {
            signature = ""
        }

        // With Main.immediate this block may suspend at the lookup, so the distance and prefecture
        // work below can finish before the flags change. A failed or null lookup gives an empty id
        // list, which clears every favorite flag.
        getCoroutineScope().launch {
            // 保存済みのお気に入り状態をセルに反映する
            val favoriteIds = favoriteUseCase.getFavoriteIds().getOrNull()
                ?.get() ?: emptyList()
            allCells.forEach {
                val isFavorite = favoriteIds.contains(it.id)
                // The callback fires only for cells whose stored state differs, so repeated
                // renders stay quiet.
                if (it.isFavorite != isFavorite) {
                    it.isFavorite = isFavorite
                    // お気に入り状態が変わった場合に通知する
                    callBack?.finishFavorite(it.id, it.isFavorite)
                }
            }
        }

        LogInstrumentation.d(TAG, "[calculateDistance] cells=$cells")
        location?.also {
            allCells.forEach { cell ->
                // 現在地からセルが持つ座標(latLng)までの距離を更新する
                cell.locationDistance = cell.latLng?.calculateDistance(it, MAX_DISPLAY_DISTANCE)
            }
            // nullsLast puts cells without a distance at the end, and the sort is stable. For
            // example, distances 2.0, null and 0.5 come out as 0.5, 2.0, null.
            val distanceSortComparator = compareBy<YLShopCell, Float?>(nullsLast()) {
                it.locationDistance?.distanceKM
            }
            nearestCells = allCells.sortedWith(
                comparator = distanceSortComparator
            )
        }

        // 都道府県別ソート
        prefectureCells = LinkedHashMap()
        // sort通りにキーで登録
        val tempCells =
            LinkedHashMap<String, ArrayList<YLShopCell>>()
        // Presetting keys from the comma-separated resource fixes the iteration order. Prefectures
        // not in the resource are appended afterwards in the order they first appear in allCells.
        val prefs = getApplication<Application>().getString(R.string.prefs_sort).split(",")
        prefs.forEach {
            tempCells[it] = arrayListOf()
        }

        allCells.forEach {
            val prefectures = it.prefecture
            if (!tempCells.containsKey(prefectures)) {
                tempCells[prefectures] = arrayListOf()
            }
            tempCells[prefectures]?.add(it)
        }

        // "" キーのアイテムがあれば末尾に持っていく。
        if (tempCells.containsKey("")) {
            // Removing and reinserting is needed because a plain put on an existing LinkedHashMap
            // key keeps its old position.
            tempCells.remove("")?.let {
                tempCells[""] = it
            }
        }

        // Preset prefectures that received no cells are dropped here, so prefectureCells only
        // holds non-empty lists.
        tempCells.forEach { entry ->
            val items = entry.value
            if (items.isNotEmpty()) {
                prefectureCells[entry.key] = items
            }
        }

        // nearestCellsに距離計算が完了したセルリストが全て入っている
        cells.value = if (location != null) {
            nearestCells
        } else {
            // 現在地が取得できていない場合は都道府県別のリストを表示
            prefSectionCells
        }
    }

    /**
     * Null category and label are passed on as empty strings.
     */
    fun setFavorite(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        LogInstrumentation.d(
            TAG,
            "[setFavorite] favoriteId=$favoriteId isFavorite=$isFavorite " +
                    "category=$category label=$label"
        )
        getCoroutineScope().launch {
            setFavoriteCoroutine(favoriteId, isFavorite, category.orEmpty(), label.orEmpty())
        }
    }

    /**
     * Starts as Loading, and renderCells proceeds only once it is Success.
     */
    sealed class Status {
        data object Loading : Status()
        data class Success(
            val title: String,
        ) : Status()

        data class Error(
            val errorType: ErrorType,
        ) : Status()
    }

    /**
     * callBack is nullable, so its calls are skipped when no listener is set; finishFavorite is
     * called from renderCells for each changed flag.
     */
    interface CallBack {
        fun finishFavorite(favoriteId: String, isFavorite: Boolean)
        fun setDetailData(detailData: YLShopDetailData)
        fun showListErrorSnackbar(errorType: ErrorType)
        fun showDetailErrorSnackbar(errorType: ErrorType, requestUrl: String)
        fun showFavoriteError(errorType: ErrorType)
        fun sendEventForShopFavorite(category: String, label: String, isFavorite: Boolean)
    }
}
