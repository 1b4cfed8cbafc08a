/*
 * Refreshes the fragment once for every emitted reload-fragment event.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.event.EventSingleton

suspend fun ReloadFragmentCollector(
    fragment: YLBaseFragment
) {
    EventSingleton.reloadFragment.events.collect { fragment.refresh() }
}
