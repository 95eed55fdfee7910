/*
 * Checks that EnvHelper.setEnvironment switches HostConfig.API_HOST and H5Api.H5_ROOT together,
 * chosen by index, and that derived H5 paths follow the new root. It also checks that an index
 * past the end throws ArrayIndexOutOfBoundsException and leaves both values as they were. The
 * app-name check first confirms that string resources resolve.
 */
package cn.selsalia.jsycargoownerclient.help

import android.app.Application
import org.robolectric.RuntimeEnvironment
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.net.HostConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvHelperTest {

    @Test
    fun switchesApiHostAndH5RootTogetherAndKeepsThemOnAnUnknownEnvironment() {
        // the linked resources carry the ids of the committed R.java
        val app = RuntimeEnvironment.getApplication()
        assertEquals("佳世运货主", app.getString(R.string.app_name))

        EnvHelper.setEnvironment(0)
        assertEquals("http://192.168.5.55:8383/", HostConfig.API_HOST)
        assertEquals(H5Api.DEV_H5_ROOT, H5Api.H5_ROOT)

        EnvHelper.setEnvironment(3)
        assertEquals("https://api.cargo-service.example/cargo-api/", HostConfig.API_HOST)
        assertEquals(H5Api.PROD_H5_ROOT, H5Api.H5_ROOT)
        // Read after the switch, TRANSFER_PAGE equals the current root plus the page name, so it
        // follows whichever root is set.
        assertEquals("${H5Api.PROD_H5_ROOT}appTransferPage", H5Api.TRANSFER_PAGE)

        // Index 4 throws, and the two checks after it show that neither value changed before the
        // throw.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { EnvHelper.setEnvironment(4) }
        assertEquals("https://api.cargo-service.example/cargo-api/", HostConfig.API_HOST)
        assertEquals(H5Api.PROD_H5_ROOT, H5Api.H5_ROOT)
    }
}
