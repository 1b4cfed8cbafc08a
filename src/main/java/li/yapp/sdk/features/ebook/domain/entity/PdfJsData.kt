package li.yapp.sdk.features.ebook.domain.entity

/**
 * A book shown with the PDF.js reader. [utmParam] holds the utm key and value pairs taken from
 * the URL the book was opened with.
 */
data class PdfJsData(
    val id: String,
    val title: String,
    val pdfUrl: String,
    val utmParam: List<Pair<String, String>>,
)
