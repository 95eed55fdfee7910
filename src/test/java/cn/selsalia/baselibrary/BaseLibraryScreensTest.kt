/*
 * Robolectric tests that open each base-library screen with intent extras and check what it shows.
 * open maps an ArrayList, an Int or any other value to a string list, an int or a string extra,
 * then drives the activity through setup. The camera test goes through PictureHelper instead. It
 * takes the started intent, runs CameraActivity with it and feeds the camera's result back to the
 * host, so the callback receives the saved file.
 */
package cn.selsalia.baselibrary

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.selsalia.baselibrary.common.BigImageActivity
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.help.camera.CameraActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.player.CommonVideoViewActivity
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.baselibrary.webview.FddWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A plain Application runs the screens without the app's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLibraryScreensTest {

    /**
     * reified lets A::class be used for both the intent and the builder. Any value that is neither
     * a list nor an Int is sent as its toString.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Any>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        extras.forEach { (key, value) ->
            when (value) {
                is ArrayList<*> -> intent.putStringArrayListExtra(key, value.map { it.toString() } as ArrayList<String>)
                is Int -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        // setup takes the activity through create, start and resume, so its views exist for the
        // checks.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * Every screen under test shares the tv_title_name view for its title.
     */
    private fun Activity.titleText() = requireViewById<TextView>(R.id.tv_title_name).text.toString()

    @Test
    fun bigImageListOpensAtTheTappedPictureOfAll() {
        val urls = arrayListOf("http://localhost/1.png", "http://localhost/2.png", "http://localhost/3.png")
        // Position 1 is the second of three pictures, and the indicator counts from 1, so it reads
        // "2/3".
        val activity = open<BigImageListActivity>("key_image_url_list" to urls, "key_image_url_position" to 1)
        val pager = activity.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_image)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals("2/3", activity.requireViewById<TextView>(R.id.tv_indicator).text.toString())
    }

    @Test
    fun bigImageShowsTheOnePicture() {
        val activity = open<BigImageActivity>("key_image_url" to "http://localhost/avatar.png")
        val pager = activity.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_image)
        assertEquals(1, pager.adapter!!.itemCount)
        // With a single picture the indicator is hidden.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.tv_indicator).visibility)
    }

    @Test
    fun commonWebViewLoadsTheUrlUnderItsTitle() {
        val activity = open<CommonWebViewActivity>("title_name" to "隐私政策", "load_data" to "http://localhost/privacy")
        assertEquals("隐私政策", activity.titleText())
        // The shadow records the last URL the WebView was asked to load.
        assertEquals("http://localhost/privacy", shadowOf(activity.requireViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun fddWebLoadsTheAuthUrlAndBackCloses() {
        val activity = open<FddWebActivity>("key_url" to "http://localhost/fdd/auth", "title_name" to "企业认证")
        assertEquals("企业认证", activity.titleText())
        assertEquals("http://localhost/fdd/auth", shadowOf(activity.requireViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        // A click on the title's back button must finish the activity.
        activity.requireViewById<View>(R.id.iv_title_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoScreenPlaysTheVideoUrl() {
        val activity = open<CommonVideoViewActivity>("key_video_url" to "http://localhost/v.mp4", "title_name" to "预览")
        assertEquals("预览", activity.titleText())
        // The shadow exposes the URI set on the VideoView as a string.
        assertEquals("http://localhost/v.mp4", shadowOf(activity.requireViewById<android.widget.VideoView>(R.id.video_view)).videoURIString)
    }

    @Test
    fun cameraTakesAPictureInsideTheFrameAndHandsBackItsFile() {
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted up front, so the flow can proceed under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picture: Uri? = null
        // The callback stores the returned Uri, which is checked after the result is delivered.
        PictureHelper.getInstance().init(host).getPicture(R.drawable.ic_identity_front_rect) { picture = it }

        // The intent the helper started for a result is reused to build CameraActivity, so the
        // mask extra reaches the camera.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, started.intent.component!!.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent).setup().get()
        val mask = camera.requireViewById<android.widget.ImageView>(R.id.iv_mask).drawable
        // The mask must be built from the same drawable id that was passed to getPicture.
        assertEquals(R.drawable.ic_identity_front_rect, shadowOf(mask).createdFromResId)
        // surfaceCreated is called by hand because Robolectric creates no real preview surface.
        camera.surfaceCreated(camera.requireViewById<android.view.SurfaceView>(R.id.sv_preview).holder)
        camera.requireViewById<View>(R.id.tv_take_picture).performClick()

        assertTrue(camera.isFinishing)
        // Handing the camera's result code and intent to the host invokes the getPicture callback.
        shadowOf(host).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val file = File(picture!!.path!!)
        // The picture must be saved in the camera's output directory and exist on disk.
        assertEquals(CameraActivity.getOutputDirectory(app), file.parentFile)
        assertTrue(file.exists())
    }
}
