/*
 * Holds one composable lambda that takes an extra argument, wrapped once by
 * composableLambdaInstance under a fixed key with tracking off, and returns it through a getter.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.BookReaderContainerLambdas

internal object `ComposableSingletons$BookReaderContainerKt` {
    @JvmField
    var lambda_1: (Any?, Composer, Int) -> Any? =
        composableLambdaInstance(
            715470013,
            false,
            BookReaderContainerLambdas.LAMBDA_1,
        )

    internal fun getLambda_1(): (Any?, Composer, Int) -> Any? = lambda_1
}
