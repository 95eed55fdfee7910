package cn.selsalia.jsycargoownerclient.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A city; parent_id is its province's id. childs, its areas, is stored as JSON.
 */
@Entity(tableName = "city")
data class City(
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
    @ColumnInfo(name = "first_letter")
    var firstLetter: String? = null,
    var parent_id: Int = 0,
    var childs: List<Area>? = null
) : Serializable
