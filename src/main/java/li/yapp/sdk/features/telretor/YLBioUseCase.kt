package li.yapp.sdk.features.telretor

import android.app.Application
import android.view.Gravity
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioData
import li.yapp.sdk.features.telretor.data.YLBioDividedCell
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import li.yapp.sdk.features.telretor.data.YLBioPrDividedCell
import li.yapp.sdk.features.telretor.YLBioUseCase.Companion.CELL_CAROUSEL
import li.yapp.sdk.features.telretor.YLBioUseCase.Companion.CELL_DIVIDED
import li.yapp.sdk.features.telretor.YLBioUseCase.Companion.CELL_LIKE
import li.yapp.sdk.features.telretor.YLBioUseCase.Companion.CELL_NORMAL
import li.yapp.sdk.features.telretor.YLBioUseCase.Companion.CELL_PR_DIVIDED
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Loads a free-layout page and turns its entries into cells.
 *
 * Each entry's categories describe its cell: "cell" is the kind (normal, divided, pr-divided,
 * like or carousel; normal when absent), "width" the percentage of the row it takes (100 when
 * absent), "like" the number of likes and "appearance?background-image" a normal cell's
 * background. Consecutive carousel entries with the same "carousel" term make one carousel, whose
 * first entry also gives "loop" ("1" or "true"), "auto-scroll" (seconds) and "alignment" (top,
 * center or bottom); the entries of a carousel are shown as pr-divided cells unless their
 * "carousel-cell" term names another kind. The feed's "brightness" category is 1 for full
 * brightness.
 */
class YLBioUseCase(
    private val application: Application,
    private val repository: YLBioRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
) {
    companion object {
        const val CELL_NORMAL = "normal"
        const val CELL_DIVIDED = "divided"
        const val CELL_PR_DIVIDED = "pr-divided"
        const val CELL_LIKE = "like"
        const val CELL_CAROUSEL = "carousel"
    }

    /**
     * [params] are added to [url] as query parameters, such as the search keyword.
     */
    suspend fun reloadData(url: String, params: Map<String, String> = emptyMap()): Result<Cacheable<YLBioData>> =
        repository.reloadData(url, params).map { cacheable -> cacheable.map { toData(it) } }

    /**
     * The keywords searched on [url], newest first.
     */
    suspend fun getSearchHistory(url: String): List<String> = searchBarHistoryRepository.getHistory(url)

    private val cellMapper = YLBioCellMapper(application)

    private fun toData(json: YLBioJSON): YLBioData {
        val feed = json.feed
        return YLBioData(
            id = feed.id,
            title = feed.title,
            cells = cellMapper.toCells(feed.entry),
            brightness = feed.category.getCategoryValue(application, "brightness")?.toIntOrNull() ?: 0,
        )
    }
}

/**
 * Turns a free-layout page's entries into cells, as described at [YLBioUseCase]; also used for
 * the feed of a TelreTor popup.
 */
class YLBioCellMapper(private val application: Application) {
    fun toCells(entries: List<YLBioJSON.Entry>): List<YLBioCell> {
        val cells = mutableListOf<YLBioCell>()
        var index = 0
        while (index < entries.size) {
            val entry = entries[index]
            if (cellType(entry) != CELL_CAROUSEL) {
                cells.add(toCell(entry, cellType(entry)))
                index++
                continue
            }
            val group = category(entry, "carousel")
            val members = entries.drop(index).takeWhile {
                cellType(it) == CELL_CAROUSEL && category(it, "carousel") == group
            }
            cells.add(
                YLBioCarouselCell(
                    title = entry.title,
                    cells = members.map { toCell(it, category(it, "carousel-cell") ?: CELL_PR_DIVIDED) },
                    isLoop = category(entry, "loop").let { it == "1" || it == "true" },
                    alignment = when (category(entry, "alignment")) {
                        "top" -> Gravity.TOP
                        "bottom" -> Gravity.BOTTOM
                        else -> Gravity.CENTER_VERTICAL
                    },
                    autoScrollTimeInterval = category(entry, "auto-scroll")?.toLongOrNull() ?: 0L,
                    widthFraction = widthFraction(entry),
                )
            )
            index += members.size
        }
        return cells
    }

    private fun toCell(entry: YLBioJSON.Entry, type: String?): YLBioCell {
        val link = entry.getUrlYLLink()
        return when (type) {
            CELL_DIVIDED -> YLBioDividedCell(
                title = entry.title,
                text = entry.summary,
                imageUrl = entry.contentImageUrl,
                link = link,
                widthFraction = widthFraction(entry),
            )
            CELL_PR_DIVIDED -> YLBioPrDividedCell(
                title = entry.title,
                text = entry.summary,
                imageUrl = entry.contentImageUrl,
                updated = entry.updated,
                link = link,
                widthFraction = widthFraction(entry),
            )
            CELL_LIKE -> YLBioLikeCell(
                title = entry.title,
                imageUrl = entry.contentImageUrl,
                likeCount = category(entry, "like")?.toIntOrNull() ?: 0,
                link = link,
                widthFraction = widthFraction(entry),
            )
            else -> YLBioNormalCell(
                title = entry.title,
                text = entry.summary,
                imageUrl = entry.contentImageUrl,
                backgroundImageUrl = entry.category.getCategoryAppearance(application, "background-image").orEmpty(),
                link = link,
                widthFraction = widthFraction(entry),
            )
        }
    }

    private fun cellType(entry: YLBioJSON.Entry): String = category(entry, "cell") ?: CELL_NORMAL

    private fun category(entry: YLBioJSON.Entry, key: String): String? =
        entry.category.getCategoryValue(application, key)

    /**
     * "50" gives 0.5; a missing or unreadable width, or one outside 1 to 100, gives the full row.
     */
    private fun widthFraction(entry: YLBioJSON.Entry): Float =
        category(entry, "width")?.toFloatOrNull()?.takeIf { it > 0f && it <= 100f }?.div(100f) ?: 1f
}
