/*
 * Room type converters that turn the child lists of provinces and cities into JSON strings with
 * Gson and back. A null list is stored as null. The TypeToken keeps the element type, so parsing
 * returns City or Area objects rather than generic maps.
 */
package cn.selsalia.jsycargoownerclient.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a region's child list as JSON.
 */
class Converters {

    @TypeConverter
    fun citiesToJson(cities: List<City>?): String? = cities?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToCities(json: String?): List<City>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<City>>() {}.type) }

    @TypeConverter
    fun areasToJson(areas: List<Area>?): String? = areas?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToAreas(json: String?): List<Area>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<Area>>() {}.type) }
}
