package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

class YLBarcodeReaderHistoryLocalDataSource(
    private val dao: BarcodeReaderHistoryDao
) {

    suspend fun deleteAll() {
        return dao.deleteAll()
    }

    suspend fun get(completion: String): List<YLBarcodeReaderHistory> {
        return dao.get(completion)
    }

    suspend fun getAll(): List<YLBarcodeReaderHistory> {
        return dao.getAll()
    }

    /**
     * History holds at most 20 entries per completion. A repeated (completion, result) pair replaces its old row
     * instead of evicting another.
     */
    suspend fun save(completion: String, result: String) {

        val all = dao.get(completion)
        //1.同じデータがすでに存在したら削除
        val same = all.find { it.completion == completion && it.result == result }
        if (same != null) {
            dao.delete(same.id)
        } else if (all.size >= 20) {//2.なければ古いものを削除
            dao.delete(all.last().id)
        }
        //新しく保存
        dao.save(YLBarcodeReaderHistory(completion = completion, result = result))
    }

    companion object
}
