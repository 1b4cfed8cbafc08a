package li.yapp.sdk.features.webview.presentation.view

import com.google.gson.reflect.TypeToken

// Carries the generic type of the header map read back from preferences.
class HttpHeaderFieldFromPreferencesType : TypeToken<Map<String, String>?>()
