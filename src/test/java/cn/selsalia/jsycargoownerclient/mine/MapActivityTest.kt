/*
 * Checks the map picker's keyword search. Two places are supplied through a system property, the
 * keyword is typed, the single match is tapped, and the activity must return that place as its
 * result. The property is cleared after the test.
 */
package cn.selsalia.jsycargoownerclient.mine

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.mine.address.MapActivity
import cn.selsalia.jsycargoownerclient.mine.address.MapAddressInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MapActivityTest {

    @After
    fun tearDown() {
        // Cleared so the place list cannot leak into other tests in the same JVM.
        System.clearProperty("amap.places")
    }

    @Test
    fun searchesAPlaceByKeywordPicksItAndReturnsItsAddress() {
        // Places are separated by ';' and fields by '|'. The expected result takes the second
        // field as address, then province, city and district, the two numbers, and the code. Only
        // the second name contains the keyword, so the list holds one row.
        System.setProperty(
            "amap.places",
            "泉城广场|济南市历下区泺源大街|山东省|济南市|历下区|370102005|36.6612|117.0172;" +
                "五四广场|青岛市市南区东海西路|山东省|青岛市|市南区|370202001|36.0622|120.3845"
        )
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.et_search).setText("五四")
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_map_search)
        // Measuring and laying out makes the list bind its rows. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.requireViewById<android.view.View>(R.id.btn_map_ok).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val info = shadowOf(activity).resultIntent.getSerializableExtra("key_address_info") as MapAddressInfo
        assertEquals(MapAddressInfo("青岛市市南区东海西路", "山东省", "青岛市", "市南区", 36.0622, 120.3845, "370202001"), info)
    }
}
