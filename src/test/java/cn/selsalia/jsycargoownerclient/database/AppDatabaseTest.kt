/*
 * Exercises the Room DAOs of AppDatabase on an in-memory database that allows main-thread queries,
 * so every call runs synchronously on the test thread. One test writes dictionary rows and reads
 * them back by type. The other writes provinces, cities and an area and reads the rows grouped by
 * the city's first letter. Both tests then clear the tables and expect no rows back.
 */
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
        // Only the two packing rows match this type, and the list equality expects them in
        // insertion order.
        val packing = mDatabase.dictDao().getDictInfoByName(RESOURCE_ORDERS_CARGO_PACKING)
        assertEquals(listOf("纸箱", "木箱"), packing.map { it.label })

        mDatabase.dictDao().deleteDictInfo()
        // deleteDictInfo clears rows of every type, so the number-type row is gone as well.
        assertEquals(0, mDatabase.dictDao().getDictInfoByName(RESOURCE_ORDERS_CARGO_NUMBER_TYPE).size)
    }

    @Test
    fun storesRegionRowsAndReadsOneCityPerFirstLetter() {
        mDatabase.addressDao().apply {
            insertProvinceData(listOf(RegionBean(1, 440000, 0, 1, "广东省", "广东"), RegionBean(2, 520000, 0, 1, "贵州省", "贵州")))
            insertCity(City(10, 440100, 440000, 2, "广州市", "广州", "G", parent_id = 1))
            insertCity(City(11, 440300, 440000, 2, "深圳市", "深圳", "S", parent_id = 1))
            insertCity(City(20, 520100, 520000, 2, "贵阳市", "贵阳", "G", parent_id = 2))
            insertArea(Area(100, 440106, 440100, 3, "天河区", "天河", parent_id = 10))
        }
        // the given query groups the city table by first letter
        val rows = mDatabase.addressDao().getProvinceData()
        // Two cities share the letter G and one has S, so grouping by letter gives two rows. Both
        // rows are cities (level 2), while the provinces and the area are not returned.
        assertEquals(2, rows.size)
        assertEquals(setOf(2), rows.map { it.regionBean.level }.toSet())

        // Cleared child-first: areas, then cities, then provinces. With the city table empty, the
        // grouped query yields no rows.
        mDatabase.addressDao().apply { deleteAreaData(); deleteCityData(); deleteProvinceData() }
        assertEquals(0, mDatabase.addressDao().getProvinceData().size)
    }
}
