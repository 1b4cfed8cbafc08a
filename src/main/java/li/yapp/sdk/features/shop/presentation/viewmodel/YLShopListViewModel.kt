/*
 * Builds the shop list shown to the user from three sections: favorites, nearest shops and shops
 * by prefecture. setCells converts each section into YLShopListCell objects, numbered within their
 * section and wired to this ViewModel for clicks. It keeps these unfiltered lists and publishes
 * the combined result of useCase.createCells to cells. filter rebuilds the list from the stored
 * lists. Cell clicks and cancel taps are forwarded to callback.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.usecase.ShopDesignSettingsUseCase
import li.yapp.sdk.features.shop.domain.usecase.YLShopListUseCase

/**
 * 店舗リストのViewModel
 */
internal class YLShopListViewModel(
    val useCase: YLShopListUseCase,
    shopDesignSettingsUseCase: ShopDesignSettingsUseCase,
) : ViewModel(), YLShopListCell.Callback {
    var callback: CallBack? = null

    /**
     * フィルター前のお気に入りの店舗が格納されたList
     */
    private var favoriteCells: List<YLShopListCell> = emptyList()

    /**
     * フィルター前の近くの店舗が格納されたList
     */
    private var nearestCells: List<YLShopListCell> = emptyList()

    /**
     * フィルター前の都道府県ごとの店舗が格納されたList
     */
    private var prefCells: List<YLShopListCell> = emptyList()

    /**
     * フィルター後のお気に入り/最寄の店舗とその他の店舗が格納されたList
     */
    val cells = MutableLiveData<List<YLShopListCell>>()

    /**
     * 店舗リストのデザイン設定
     */
    val designConfig = shopDesignSettingsUseCase.observeShopListDesignSettings()

    /** 店舗リストセルのデザイン設定 */
    val listCellDesignConfig = shopDesignSettingsUseCase.observeShopListCellDesignSettings()

    fun setCells(
        favoriteSectionCells: List<YLShopCell>?,
        nearestSectionCells: List<YLShopCell>?,
        prefSectionCells: List<YLShopCell>?,
    ) {
        Log.d(logTag, "[setNearestAllCells] nearestAllCells=$cells")
        // A null argument keeps the previously stored favorites, while an empty list clears them.
        // The same holds for the other two sections below.
        favoriteSectionCells?.let { cells ->
            favoriteCells = cells.mapIndexed { i, shopCell ->
                YLShopListCell.convertCell(
                    shopCell,
                    i,
                    YLShopListCell.SectionType.Favorite,
                    this
                )
            }
        }
        nearestSectionCells?.let { cells ->
            nearestCells = cells.mapIndexed { i, item ->
                YLShopListCell.convertCell(item, i, YLShopListCell.SectionType.Nearest, this)
            }
        }
        // The index restarts at 0 whenever the prefecture changes from the previous item, so
        // prefectures X, X, Y give indices 0, 1, 0. Items must arrive grouped by prefecture,
        // because a prefecture that reappears later starts again at 0. The section title is
        // blanked on every prefecture cell.
        prefSectionCells?.let { cells ->
            var prevPref = ""
            var index = 0
            prefCells = cells.map { item ->
                if (prevPref != item.prefecture) {
                    index = 0
                    prevPref = item.prefecture
                } else {
                    index++
                }
                YLShopListCell.convertCell(item, index, YLShopListCell.SectionType.Pref, this)
                    .copy(sectionTitle = "")
            }
        }
        // Builds the list without a filter argument, so a newly set list is shown unfiltered.
        this.cells.value = useCase.createCells(favoriteCells, nearestCells, prefCells)
    }

    fun filter(filter: String) {
        Log.d(logTag, "[filter] filter=$filter")
        // Always filters the stored unfiltered lists, so a new filter does not narrow the previous
        // result. If setCells has not run yet, all three lists are empty.
        cells.value = useCase.createCells(favoriteCells, nearestCells, prefCells, filter)
    }

    fun onCancelClick() {
        // Has no effect while callback is null.
        callback?.onCancelClick()
    }

    /**
     * Reached from cells because setCells passes this ViewModel to convertCell as their callback.
     */
    override fun onShopCellClick(cell: YLShopListCell) {
        Log.d(logTag, "[redirect] cell=${cell}")
        callback?.onShopCellClick(cell)
    }

    interface CallBack {
        fun onCancelClick()
        fun onShopCellClick(cell: YLShopListCell)
    }

    companion object {
        private const val logTag = "YLShopListViewModel"
    }
}
