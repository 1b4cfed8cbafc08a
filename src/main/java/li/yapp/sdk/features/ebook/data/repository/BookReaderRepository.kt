/*
 * Requests page metadata for a book on the Default dispatcher, and gives the data source a lookup
 * that turns a category list and a scheme leaf into a category term.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookPagesMetaData
import li.yapp.sdk.model.gson.YLCategoryList

class BookReaderRepository(
  private val dataSource: BookPreviewRemoteDataSource,
) {
  private fun bookCategoryValue(categories: YLCategoryList, schemePathLeaf: String): String? {
    // Returns the term of the first category whose scheme's last non-empty path segment equals the
    // leaf; for example, "x/y/genre/" splits to x, y, genre once trailing empties are dropped, so
    // it matches "genre".
    categories.forEach { category ->
      val schemePaths = category.scheme.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      val lastPath = schemePaths[schemePaths.size - 1]
      if (lastPath == schemePathLeaf) {
        return category.term
      }
    }
    // Null when no category matches.
    return null
  }

  @SuppressLint("CheckResult")
  suspend fun requestBookMetaData(url: String, contentType: BookContentType): Cacheable<out BookPagesMetaData> =
    withContext(Dispatchers.Default) {
      // The data source calls this lambda with the categories and leaf it needs resolved.
      dataSource.requestBookMetaData(url, contentType) { categories, schemePathLeaf ->
        bookCategoryValue(categories, schemePathLeaf)
      }
    }
}
