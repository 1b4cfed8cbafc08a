package li.yapp.sdk.features.webview.presentation.view

import com.google.gson.reflect.TypeToken

// Carries the generic type of the header map written to preferences.
class SetHttpHeaderFieldToPreferencesType : TypeToken<Map<String, String>?>()
