/*
 * Builds and caches one Retrofit client per host. provideRetrofitManager returns the cached
 * RetrofitManager for a host or creates it, and getRestApiService turns a Retrofit interface into
 * a callable service.
 */
package cn.selsalia.baselibrary.net

import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One RetrofitManager per host.
 */
object Injection {

    private val mManagers = HashMap<String, RetrofitManager>()

    /**
     * Synchronized so that two threads asking for the same new host get one manager. The exact
     * host string is the key.
     */
    @Synchronized
    fun provideRetrofitManager(host: String): RetrofitManager {
        return mManagers.getOrPut(host) { RetrofitManager(host) }
    }
}

/**
 * Retrofit with Gson over OkHttp. Every request carries the login token the app stores under
 * "KEYTOKEN", when there is one.
 */
class RetrofitManager(host: String) {

    private val mRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(host)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val token = MMKV.defaultMMKV().decodeString("KEYTOKEN", "")
                    val request = chain.request().newBuilder()
                    // The token is read on every request, so a token saved or cleared after the
                    // client was built still applies; an empty token sends no header.
                    if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
                    chain.proceed(request.build())
                }
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> getRestApiService(service: Class<T>): T = mRetrofit.create(service)
}
