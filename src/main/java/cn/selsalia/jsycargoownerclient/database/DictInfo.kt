/*
 * Room entity for one dictionary entry, a label and value pair tagged with its dict_type. An id of
 * 0 makes Room assign a new id on insert, and isSelected is stored as a column.
 */
package cn.selsalia.jsycargoownerclient.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "dict_info")
data class DictInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "label")
    var label: String,
    @ColumnInfo(name = "value")
    var value: String,
    @ColumnInfo(name = "dict_type")
    var dictType: String,
    @ColumnInfo(name = "status")
    var status: Int,
    @ColumnInfo(name = "isSelected")
    var isSelected: Boolean = false
) : Serializable {

    /**
     * Room ignores this constructor and builds rows through the primary one; it gives callers a
     * five-argument form with isSelected false.
     */
    @Ignore
    constructor(id: Int, label: String, value: String, dictType: String, status: Int) :
            this(id, label, value, dictType, status, false)
}
