package li.yapp.sdk.features.barcode.domain.entity

import li.yapp.sdk.model.database.YLBarcodeReaderHistory

/**
 * Because callBack is a constructor property, it takes part in equals and hashCode.
 */
data class YLBarcodeReaderHistoryCell(
    private val callBack: CallBack,
    val url: String
) {
    /** A cell for a saved history row; its url is the value that was read. */
    constructor(entity: YLBarcodeReaderHistory, callBack: CallBack) : this(callBack, entity.result)

    fun onClick() {
        callBack.finishActivity(url)
    }

    interface CallBack {
        fun finishActivity(url: String)
    }
}
