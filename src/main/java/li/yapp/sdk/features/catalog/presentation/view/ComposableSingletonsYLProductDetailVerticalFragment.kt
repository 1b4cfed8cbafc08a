/*
 * Holds two shared composable lambdas, each built once when the object is first used, by wrapping
 * a CatalogComposeContent block with composableLambdaInstance under a fixed integer key and with
 * tracking turned off.
 */
package li.yapp.sdk.features.catalog.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import catalog.CatalogComposeContent

/**
 * Composings
 */
object `ComposableSingletons$YLProductDetailVerticalFragmentKt` {
    //------------------------------------------------------------------------------------------
    // properties
    //------------------------------------------------------------------------------------------
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        1918341801, false, CatalogComposeContent.DETAIL_VERTICAL_CONTENT
    ) as @Composable () -> Unit

    /**
     * Built the same way as lambda_1, but wraps the detail vertical screen block under its own
     * key.
     */
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        1195256689, false, CatalogComposeContent.DETAIL_VERTICAL_SCREEN
    ) as @Composable () -> Unit
}
