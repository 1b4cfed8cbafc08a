/*
 * Holds two composable lambdas as singleton instances, each wrapped once by
 * composableLambdaInstance under a fixed key with tracking off, so callers share the same objects.
 * The getters return the current field values.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.BookGridListContainerLambdas

internal object `ComposableSingletons$BookGridListContainerKt` {
    @JvmField
    var lambda_1: (Composer, Int) -> Any? =
        composableLambdaInstance(-1698441821, false, BookGridListContainerLambdas.LAMBDA_1)

    @JvmField
    var lambda_2: (Composer, Int) -> Any? =
        composableLambdaInstance(-1229034040, false, BookGridListContainerLambdas.LAMBDA_2)

    internal fun getLambda_1(): (Composer, Int) -> Any? = lambda_1

    internal fun getLambda_2(): (Composer, Int) -> Any? = lambda_2
}
