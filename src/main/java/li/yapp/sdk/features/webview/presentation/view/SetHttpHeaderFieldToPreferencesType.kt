package li.yapp.sdk.features.webview.presentation.view

// Carries the generic type of the header map written to preferences.
class SetHttpHeaderFieldToPreferencesType : m8.a_2<Map<String, String>?>()
