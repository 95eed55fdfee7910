/*
 * Room reads and writes for the province, city and area tables. List inserts use REPLACE, so a row
 * with an existing primary key is overwritten, while insertCity and insertArea abort on a
 * duplicate key.
 */
package cn.selsalia.jsycargoownerclient.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface AddressDao {

    /**
     * Grouping by first_letter returns one city row for each distinct first letter.
     */
    @Query("select * from city group by first_letter")
    fun getProvinceData(): List<ProvinceWithCity>

    @Query("select * from province")
    fun queryAllProvinceData(): List<ProvinceWithCity>

    @Insert(onConflict = REPLACE)
    fun insertProvinceData(provinceList: List<RegionBean>)

    @Query("DELETE from province")
    fun deleteProvinceData()

    @Insert(onConflict = REPLACE)
    fun insertCityData(cityList: List<City>)

    @Query("DELETE from city")
    fun deleteCityData()

    @Insert(onConflict = REPLACE)
    fun insertAreaData(areaList: List<Area>)

    @Query("DELETE from area")
    fun deleteAreaData()

    @Insert
    fun insertCity(city: City)

    @Insert
    fun insertArea(area: Area)

}
