/*
 * Checks how a block that returns a BaseResponse is turned into an ApiResult, and how handlers
 * consume it. data2Flow must emit exactly one item: Success with the data for code 0, Error with
 * the message for a nonzero code, and Failure wrapping the exception when the block throws.
 * handleResult and handleNullableResult pass data to the success callback. They send both Error
 * and Failure messages to the error callback, or to a toast when no callback is given.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class Data2FlowTest {

    @Test
    fun turnsAResponseIntoSuccessErrorOrFailure() = runBlocking {
        // single also fails if the flow emits nothing or more than one item.
        assertEquals(ApiResult.Success(listOf(1, 2)), data2Flow { BaseResponse(0, listOf(1, 2), "ok") }.single())
        // A nonzero code with null data yields an Error that carries only the message.
        assertEquals(ApiResult.Error("验证码错误"), data2Flow { BaseResponse<Int>(1002, null, "验证码错误") }.single())
        val failure = data2Flow<Int> { throw IOException("timeout") }.single()
        // Failure keeps the thrown exception, so its message is still readable.
        assertTrue(failure is ApiResult.Failure && failure.exception.message == "timeout")
    }

    @Test
    fun handlersPassTheDataOnOrTheMessageToTheErrorCallback() {
        val seen = mutableListOf<String>()
        ApiResult.Success(7).handleResult({ seen += "error $it" }) { seen += "data $it" }
        ApiResult.Error("余额不足").handleResult({ seen += "error $it" }) { seen += "data $it" }
        // Failure reaches the same error callback as Error, with the exception's message.
        ApiResult.Failure(IOException("断网")).handleResult({ seen += "error $it" }) { seen += "data $it" }
        assertEquals(listOf("data 7", "error 余额不足", "error 断网"), seen)

        var nullable: String? = "unset"
        // Null data is still passed on, so the value goes from unset to null.
        ApiResult.Success<String?>(null).handleNullableResult { nullable = it }
        assertNull(nullable)

        // without an error callback the message is shown as a toast
        ApiResult.Error("请先登录").handleNullableResult()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        ApiResult.Failure(IOException("连接超时")).handleResult { }
        // Failure also toasts the exception's message when there is no error callback.
        assertEquals("连接超时", ShadowToast.getTextOfLatestToast())
    }
}
