package li.yapp.sdk.core.extension

import android.net.Uri
import li.yapp.sdk.core.util.YLAPIUtil

/** True when this link points at the app's server. */
fun Uri.isYappli(): Boolean = YLAPIUtil.isApiHost(host)

/** True for the app's server's "/api/" links, which the app shows natively. */
fun Uri.isApi(): Boolean = isYappli() && path?.startsWith("/api/") == true
