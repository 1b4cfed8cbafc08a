/*
 * Passes history calls through to the local data source, hashing the completion on the way in.
 * Because find and save both use YLStringUtil.md5Hex, a lookup matches only rows saved under the
 * same completion.
 */
package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

/**
 * completionをMD5でハッシュ化したものと、resultの組み合わせで保存する。
 */
class YLBarcodeReaderHistoryRepository(
    private val localDataSource: YLBarcodeReaderHistoryLocalDataSource
) {

    suspend fun deleteAll() {
        return localDataSource.deleteAll()
    }

    suspend fun find(completion: String): List<YLBarcodeReaderHistory> {
        return localDataSource.get(YLStringUtil.md5Hex(completion))
    }

    /**
     * Every stored row, newest first, whatever its completion.
     */
    suspend fun findAll(): List<YLBarcodeReaderHistory> {
        return localDataSource.getAll()
    }

    /**
     * The 20-row cap and duplicate replacement apply per hashed completion.
     */
    suspend fun save(completion: String, result: String) {
        localDataSource.save(YLStringUtil.md5Hex(completion), result)
    }
}
