package li.yapp.sdk.features.ebook.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreen
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * The book reader. The entry that opened it ([EXTRA_ENTRY]) names the book: the URL of its link
 * is where the book's pages are requested, and a link of a PDF type opens the book as one PDF
 * file, any other as a list of page images.
 */
@Instrumented
@AndroidEntryPoint
class YLBookReaderActivity : Hilt_YLBookReaderActivity() {

    private val bookData: YLBookData by lazy {
        val link = intent.getStringExtra(EXTRA_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
            ?.getUrlYLLink()
        val contentType = if (link?.type?.endsWith(PDF_TYPE_SUFFIX) == true) {
            BookContentType.Pdf
        } else {
            BookContentType.ImageList
        }
        YLBookData(requestUrl = link?.href.orEmpty(), contentType = contentType)
    }

    internal val viewModel: BookReaderViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BookReaderViewModel.ViewModelAssistedFactory> {
                it.create(bookData)
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BookReaderScreen(readerViewModel = viewModel, finish = { finish() })
        }
    }

    companion object {
        /** The extra holding the entry that opened the reader, a YLCommonEntry as JSON. */
        const val EXTRA_ENTRY = "entry"

        private const val PDF_TYPE_SUFFIX = "pdf"
    }
}
