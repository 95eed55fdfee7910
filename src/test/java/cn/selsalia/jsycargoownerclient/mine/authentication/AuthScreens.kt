package cn.selsalia.jsycargoownerclient.mine.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import cn.selsalia.backend.BackendServer
import cn.selsalia.baselibrary.view.CertificatePhotoView
import cn.selsalia.jsycargoownerclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** One backend stand-in for these tests: RemoteDataSource reads HostConfig.API_HOST once. */
private val backend: BackendServer by lazy { BackendServer.start() }

/** The backend stand-in with [mobile] logged in on this device. */
fun signedInBackend(mobile: String): BackendServer {
    MMKV.initialize(RuntimeEnvironment.getApplication())
    HostConfig.API_HOST = backend.url
    MMKV.defaultMMKV().encode("KEYTOKEN", backend.signIn(mobile))
    return backend
}

/** Runs the main looper until [check] holds, waiting up to 30 s for the network. */
fun waitFor(what: String, check: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(100)
    }
    fail("timed out waiting for $what; last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
}

/** Taps the photo view and answers the camera screen with a picture. */
fun takePhoto(activity: Activity, view: CertificatePhotoView) {
    (view as ViewGroup).getChildAt(0).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val request = shadowOf(activity).nextStartedActivityForResult
    val file = File.createTempFile("card", ".png", RuntimeEnvironment.getApplication().cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** Picks [item] in the open list dialog. */
fun chooseInDialog(item: Int) {
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.listView.performItemClick(null, item, item.toLong())
}
