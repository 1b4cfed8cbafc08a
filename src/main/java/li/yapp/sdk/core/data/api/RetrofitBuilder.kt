package li.yapp.sdk.core.data.api

import Xf.b_2
import Xf.i_2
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
     * Retrofit asks converter factories in order, so b_2 is tried before Gson. Disabling redirects
     * derives a new client from the shared one without changing it.
     */
    fun build(followRedirects: Boolean = true): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://service.example")
            .addConverterFactory(b_2(2))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(i_2(1))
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
