/*
 * Holds two shared composable lambdas for product loading, each built once on first use by
 * wrapping a CatalogComposeContent block with composableLambdaInstance, with tracking turned off.
 */
package li.yapp.sdk.features.catalog.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import catalog.CatalogComposeContent

/**
 * Composables
 */
object `ComposableSingletons$YLProductFragmentKt` {
    //------------------------------------------------------------------------------------------
    // properties
    //------------------------------------------------------------------------------------------
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        686946424, false, CatalogComposeContent.PRODUCT_LOADING_CONTENT
    ) as @Composable () -> Unit

    /**
     * Built like lambda_1, but wraps the loading screen block under its own key.
     */
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        -717300048, false, CatalogComposeContent.PRODUCT_LOADING_SCREEN
    ) as @Composable () -> Unit
}
