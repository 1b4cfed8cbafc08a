package li.yapp.sdk.features.webview.presentation.view

// Carries the generic type of the header map read back from preferences.
class HttpHeaderFieldFromPreferencesType : m8.a_2<Map<String, String>?>()
