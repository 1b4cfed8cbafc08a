/*
 * Models loading data of type T as initial, loading with a progress value, loaded with the data,
 * or failed with a throwable.
 */
package li.yapp.sdk.core.presentation.util

sealed class DataLoadingState<out T> {
    data class Loaded<T>(val data: T) : DataLoadingState<T>()

    data class Error<T>(val throwable: Throwable, val message: String? = throwable.localizedMessage) : DataLoadingState<T>()
    object Initial : DataLoadingState<Nothing>()
    data class Loading<T>(val progress: Int = 0):DataLoadingState<T>()


}
