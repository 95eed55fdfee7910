package cn.selsalia.jsycargoownerclient.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A province. childs, its cities, is stored as JSON.
 */
@Entity(tableName = "province")
data class RegionBean(
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo(name = "area_code")
    var areaCode: Int = 0,
    @ColumnInfo(name = "parent_code")
    var parentCode: Int = 0,
    var level: Int = 0,
    var name: String = "",
    @ColumnInfo(name = "short_name")
    var shortName: String = "",
    var childs: List<City>? = null
) : Serializable
