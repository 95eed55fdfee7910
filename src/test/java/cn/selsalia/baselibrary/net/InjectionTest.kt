/*
 * Checks the Retrofit client built by Injection against a loopback server. A suspend call should
 * return the parsed BaseResponse, and a token stored in MMKV under KEYTOKEN should go out as a
 * Bearer Authorization header.
 */
package cn.selsalia.baselibrary.net

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.GET
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InjectionTest {

    interface PingService {
        @GET("ping")
        suspend fun ping(): BaseResponse<String>
    }

    @Test
    fun sendsTheStoredLoginTokenAndReadsTheResponse() {
        val headers = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The base URL ends in /api/, so the relative path ping resolves here. Each request's
            // Authorization header is recorded, or null when none is sent.
            createContext("/api/ping") { exchange ->
                headers += exchange.requestHeaders.getFirst("Authorization")
                val body = """{"code":0,"data":"pong","msg":"ok"}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // MMKV is initialized before defaultMMKV is used and before the first request.
            MMKV.initialize(RuntimeEnvironment.getApplication())
            val service = Injection.provideRetrofitManager("http://127.0.0.1:${server.address.port}/api/")
                .getRestApiService(PingService::class.java)

            assertEquals(BaseResponse(0, "pong", "ok"), runBlocking { service.ping() })
            MMKV.defaultMMKV().encode("KEYTOKEN", "t-42")
            runBlocking { service.ping() }
            // The first call ran before a token was stored, and the second carries it, so the
            // token is read per request rather than when the client is built.
            assertEquals(listOf(null, "Bearer t-42"), headers)
        } finally {
            server.stop(0)
        }
    }
}
