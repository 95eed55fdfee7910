package cn.selsalia.jsycargoownerclient.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A district; parent_id is its city's id.
 */
@Entity(tableName = "area")
data class Area(
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo(name = "area_code")
    var areaCode: Int = 0,
    @ColumnInfo(name = "parent_code")
    var parentCode: Int = 0,
    var level: Int = 0,
    var name: String? = null,
    @ColumnInfo(name = "short_name")
    var shortName: String? = null,
    var parent_id: Int = 0
) : Serializable
