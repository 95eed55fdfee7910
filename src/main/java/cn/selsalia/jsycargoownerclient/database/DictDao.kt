package cn.selsalia.jsycargoownerclient.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface DictDao {

    @Query("select * from dict_info where dict_type == :type")
    fun getDictInfoByName(type: String): List<DictInfo>

    /**
     * Entries with id 0 get a generated id. A duplicate explicit id aborts the insert.
     */
    @Insert
    fun insertAll(plants: List<DictInfo>)

    @Query("DELETE from dict_info")
    fun deleteDictInfo()

}
