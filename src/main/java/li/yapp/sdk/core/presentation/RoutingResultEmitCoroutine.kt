/*
 * Passes a redirect result on to collectors of routingResultFlow.
 */
package li.yapp.sdk.core.presentation

/**
 * routingResultFlowに結果を流す
 * Dispatcherは外から指定されたものを使用する。
 */
suspend fun Router.emitRoutingResult(route: Router.RedirectResult) {
    routingResultFlow.emit(route)
}
