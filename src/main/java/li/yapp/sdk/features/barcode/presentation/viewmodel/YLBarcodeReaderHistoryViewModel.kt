/*
 * Backs the barcode history screen. reloadData asks the use case for history on an IO coroutine,
 * then fills cells and switches two visibility LiveData values so that either the list or the
 * empty message shows. Each created cell gets this ViewModel as its callback, so a cell selection
 * arrives at finishActivity and is passed on to the screen's CallBack. Back presses reach the
 * screen the same way through onBackButtonClick. Both of these relays do nothing while callBack is
 * null.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel

import kotlinx.coroutines.Dispatchers
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase

/**
 * YLBarcodeReaderHistoryActivityのViewModel
 */
internal class YLBarcodeReaderHistoryViewModel(
    private val useCase: YLBarcodeReaderHistoryUseCase,
) : ViewModel(), YLBarcodeReaderHistoryCell.CallBack{

    companion object {
        const val TAG = "YLBarcodeReaderHistoryViewModel"
    }

    /**
     * ViewModelからActivityに変更を通知するためのコールバック。
     * Activity側でnullを設定することで通知をやめるようにする
     */
    internal interface CallBack {
        /**
         * Activityを終了する
         * @param url 終了時に処理する必要のあってURL。不要の場合はnull
         */
        fun finishActivity(url : String?)

        /**
         * Activityの戻るボタンのクリックを検知した
         */
        fun popBackStack()
    }

    /**
     * ViewModelからActivityに変更を通知するためのコールバック。
     * Activity側でnullを設定することで通知をやめるようにする
     */
    var callBack : CallBack? = null


    /**
     * 履歴一覧のデータソース
     */
    var cells = MutableLiveData<List<YLBarcodeReaderHistoryCell>>()

    /**
     * 履歴一覧のレイアウト
     * 履歴が0件の時に出すレイアウトと出し分ける
     */
    var historyListVisibility = MutableLiveData<Int?>()


    /**
     * 0件の時に出すメッセージを表示させるViewのvisibility
     */
    var emptyMessageVisibility = MutableLiveData<Int?>()

    /**
     * Both views start hidden, so nothing shows until a reload returns data.
     */
    init {
        historyListVisibility.setValue(View.GONE)
        emptyMessageVisibility.setValue(View.GONE)
    }

    /**
     *　戻るボタン押下要求
     */
    fun onBackButtonClick() {
        callBack?.popBackStack()
    }

    /**
     * 履歴一覧をリロードする
     */
    fun reloadData(completion: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = useCase.execute(completion)
            // The inner launch runs on viewModelScope's default main dispatcher, which is where
            // LiveData.setValue must be called.
            viewModelScope.launch {
                // A null result.data leaves every LiveData as it was. An empty list hides the list
                // and shows the message, but the previous cells are kept.
                result.data?.let { list ->
                    if (list.isEmpty()) {
                        historyListVisibility.setValue(View.GONE)
                        emptyMessageVisibility.setValue(View.VISIBLE)
                    } else {
                        //0件以外の場合の処理
                        val newCells = ArrayList<YLBarcodeReaderHistoryCell>()
                        for (historyData in list) {
                            newCells.add(YLBarcodeReaderHistoryCell(
                                entity = historyData,
                                callBack = this@YLBarcodeReaderHistoryViewModel
                            ))
                        }
                        // The cells are replaced as a whole list and are not merged with earlier
                        // ones.
                        this@YLBarcodeReaderHistoryViewModel.cells.setValue(newCells)
                        historyListVisibility.setValue(View.VISIBLE)
                        emptyMessageVisibility.setValue(View.GONE)
                    }

                }
            }
        }
    }


    // YLBarcodeReaderHistoryCell.CallBack

    /**
     * Cellの選択のリアクションを実装する
     * @param url 完了時のURL
     */
    override fun finishActivity(url: String) {
        // Cells pass a non-null URL, which is forwarded to the screen's finishActivity that also
        // accepts null.
        this.callBack?.finishActivity(url)
    }
}
