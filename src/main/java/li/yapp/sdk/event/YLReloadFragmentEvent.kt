package li.yapp.sdk.event

/** Asks the shown screens to load their data again. */
class YLReloadFragmentEvent
