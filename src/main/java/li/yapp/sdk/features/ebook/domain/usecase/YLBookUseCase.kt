package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.model.gson.YLLink

class YLBookUseCase(private val repository: YLBookRepository) {

    /**
     * A failed request stays a failed Result. The cache flag and exception of the response are
     * kept on the series.
     */
    suspend fun fetchBookSeries(url: String): Result<Cacheable<YLBookSeriesData>> =
        repository.fetchBookLayout(url).map { cacheable -> cacheable.map(::toSeriesData) }

    companion object {
        /**
         * One cell a feed entry, in feed order. The series takes its title and id from the feed.
         */
        fun toSeriesData(json: YLBookJSON): YLBookSeriesData {
            val cells = json.feed.entry.map { entry ->
                // An entry without a link gets an empty one.
                YLBookSeriesCell(entry.title, entry.contentImageUrl, entry.getUrlYLLink() ?: YLLink())
            }
            return YLBookSeriesData(cells, json.feed.title, json.feed.id)
        }
    }
}
