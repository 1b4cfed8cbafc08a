package li.yapp.sdk.features.shop.domain.usecase

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell

/**
 * Builds the rows of the searchable shop list: favourites first, then the nearest shops, then all
 * shops by prefecture. Each section's first row carries its heading.
 */
class YLShopListUseCase @Inject constructor(
    private val application: Application,
) {
    /**
     * The rows whose name or address contains [filter] (ignoring case; "" keeps all), in sections.
     * Sections left empty by the filter are dropped.
     */
    fun createCells(
        favoriteCells: List<YLShopListCell>,
        nearestCells: List<YLShopListCell>,
        prefCells: List<YLShopListCell>,
        filter: String = "",
    ): List<YLShopListCell> {
        val favorites = favoriteCells.filter { it.matches(filter) }
        val nearest = nearestCells.filter { it.matches(filter) }
        val prefs = prefCells.filter { it.matches(filter) }
        return titled(favorites, application.getString(R.string.shop_list_section_favorite)) +
            titled(nearest, application.getString(R.string.shop_list_section_nearest)) +
            prefs.mapIndexed { index, cell ->
                // A prefecture heading starts every run of shops of one prefecture.
                val startsSection = index == 0 || prefs[index - 1].prefecture != cell.prefecture
                cell.copy(sectionTitle = if (startsSection) cell.prefecture else "")
            }
    }

    private fun titled(cells: List<YLShopListCell>, title: String): List<YLShopListCell> =
        cells.mapIndexed { index, cell -> cell.copy(sectionTitle = if (index == 0) title else "") }

    private fun YLShopListCell.matches(filter: String): Boolean =
        filter.isEmpty() || name.contains(filter, ignoreCase = true) || address.contains(filter, ignoreCase = true)
}
