package li.yapp.sdk.model.gson

/**
 * A feed of a feature's screen, holding [YLEntry] entries of type [T].
 */
open class YLFeed<T : YLEntry> : YLCommonFeed<T>()
