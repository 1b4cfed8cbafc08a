/*
 * Turns each page URL in the metadata into page data with an image size, builds the full book data
 * from the metadata plus those pages, downloads the page images, and emits one loading state to
 * the collector. A successful download emits Loaded, carrying an error type when the cacheable
 * holds an exception; a failed download emits Error with that failure.
 */
package app.ebook.coroutine

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData.PageData
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase

internal suspend fun FlowCollector<BookDataLoadingState<BookImageListPagesData>>.BookImageListLoader(
	pageMetaData: BookImageListPageMetaData,
	bookReaderUseCase: BookReaderUseCase,
	cacheable: Cacheable<*>,
) {
	//pageUrlをサイズ設定有りのデータクラスに変換する
	val pageList = pageMetaData.pageUrls.map { imageUrl ->
		val imageSize =
			YLImageUtil.parseImageUrlToSize(bookReaderUseCase.context, imageUrl)
		// If no size can be parsed from the URL, width and height both fall back to 0.
		PageData(imageUrl, imageSize?.width ?: 0, imageSize?.height ?: 0)
	}
	val bookData = BookImageListPagesData(
		pageMetaData.id,
		pageMetaData.title,
		pageMetaData.bindingDirection,
		pageMetaData.buyButtonLabel,
		pageMetaData.recommendBook,
		pageMetaData.pagingType,
		pageMetaData.scrollDirection,
		pageMetaData.visibleDownloadButton,
		pageMetaData.utmParam,
		pageMetaData.restoredPreviousPosition,
		pageMetaData.downloadable,
		pageMetaData.enableSavePosition,
		pageMetaData.lastUpdated,
		pageData = pageList
	)
	// 画像のダウンロード
	bookReaderUseCase.imageRepository.downloadImages(bookData.pageData)
		.onSuccess {
			// A stored exception on the cacheable does not turn the result into Error; it is only
			// mapped to an ErrorType carried with the Loaded data, and is null when there is none.
			val errorType =
				if (cacheable.exception != null) ErrorType.fromNetWorkError(cacheable.exception!!) else null
			emit(BookDataLoadingState.Loaded(bookData, errorType))
		}
		.onFailure { e ->
			emit(BookDataLoadingState.Error(e))
		}
}
