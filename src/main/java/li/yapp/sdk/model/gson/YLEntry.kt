package li.yapp.sdk.model.gson

/**
 * An entry of a feature's feed ([YLFeed]); features' JSON classes extend it.
 */
open class YLEntry : YLCommonEntry()
