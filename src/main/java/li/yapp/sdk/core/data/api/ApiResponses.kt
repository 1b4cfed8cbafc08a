package li.yapp.sdk.core.data.api

import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.data.api.response.LayoutJSON

/** The activation call's response, as YLService and the remote data sources name it. */
typealias ActivationResponse = ActivationJSON

/** The main-layout call's response, as YLService and the remote data sources name it. */
typealias LayoutResponse = LayoutJSON
