package li.yapp.sdk.features.barcode.domain.entity

/**
 * Because callBack is a constructor property, it takes part in equals and hashCode.
 */
data class YLBarcodeReaderHistoryCell(
    private val callBack: CallBack,
    val url: String
) {
    fun onClick() {
        callBack.finishActivity(url)
    }

    interface CallBack {
        fun finishActivity(url: String)
    }
}
