package li.yapp.sdk.core.data.api

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder @Inject constructor(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient
) {
    /**
     * Retrofit asks converter factories in order, so plain strings are tried before Gson. Disabling redirects
     * derives a new client from the shared one without changing it.
     */
    fun build(followRedirects: Boolean = true): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://service.example")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                if (followRedirects) {
                    okHttpClient
                } else {
                    okHttpClient
                        .newBuilder()
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .build()
                }
            )
            .build()
    }
}
