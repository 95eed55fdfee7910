package cn.selsalia.jsycargoownerclient.database

import android.app.Application
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val mDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = mDatabase.close()

    @Test
    fun storesDictionaryRowsAndReadsThemByType() {
        mDatabase.dictDao().insertAll(
            listOf(
                DictInfo(0, "纸箱", "1", RESOURCE_ORDERS_CARGO_PACKING, 0),
                DictInfo(0, "木箱", "2", RESOURCE_ORDERS_CARGO_PACKING, 0),
                DictInfo(0, "件", "1", RESOURCE_ORDERS_CARGO_NUMBER_TYPE, 0)
            )
        )
        val packing = mDatabase.dictDao().getDictInfoByName(RESOURCE_ORDERS_CARGO_PACKING)
        assertEquals(listOf("纸箱", "木箱"), packing.map { it.label })

        mDatabase.dictDao().deleteDictInfo()
        assertEquals(0, mDatabase.dictDao().getDictInfoByName(RESOURCE_ORDERS_CARGO_NUMBER_TYPE).size)
    }

    @Test
    fun readsProvincesWithTheirCitiesAndAreas() {
        mDatabase.addressDao().apply {
            insertProvinceData(listOf(RegionBean(1, 440000, 0, 1, "广东省", "广东"), RegionBean(2, 110000, 0, 1, "北京市", "北京")))
            insertCity(City(10, 440100, 440000, 2, "广州市", "广州", "G", parent_id = 1))
            insertCity(City(11, 440300, 440000, 2, "深圳市", "深圳", "S", parent_id = 1))
            insertArea(Area(100, 440106, 440100, 3, "天河区", "天河", parent_id = 10))
            insertArea(Area(101, 440104, 440100, 3, "越秀区", "越秀", parent_id = 10))
        }
        val provinces = mDatabase.addressDao().getProvinceData().sortedBy { it.regionBean.id }
        assertEquals(listOf("广东省", "北京市"), provinces.map { it.regionBean.name })
        val guangdong = provinces[0].cityList.sortedBy { it.city.id }
        assertEquals(listOf("广州市", "深圳市"), guangdong.map { it.city.name })
        assertEquals(setOf("天河区", "越秀区"), guangdong[0].areaList.map { it.name }.toSet())
        assertEquals(0, provinces[1].cityList.size)

        mDatabase.addressDao().apply { deleteAreaData(); deleteCityData(); deleteProvinceData() }
        assertEquals(0, mDatabase.addressDao().getProvinceData().size)
    }
}
