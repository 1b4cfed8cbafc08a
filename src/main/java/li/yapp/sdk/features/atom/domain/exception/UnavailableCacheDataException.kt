package li.yapp.sdk.features.atom.domain.exception

/**
 * The page could not be loaded while the device is offline, and no cached copy could stand in for
 * it. [cause] is the failure of the request.
 */
class UnavailableCacheDataException(cause: Throwable) : Exception(cause)
