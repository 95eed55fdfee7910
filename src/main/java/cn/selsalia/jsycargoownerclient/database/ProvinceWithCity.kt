/*
 * Room relation results: a province row with the cities whose parent_id equals its id. Each city
 * comes with the areas whose parent_id equals the city's id, fetched as a nested relation.
 */
package cn.selsalia.jsycargoownerclient.database

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A province with its cities, each with its areas.
 */
data class ProvinceWithCity(
    @Embedded
    val regionBean: RegionBean,
    @Relation(entity = City::class, parentColumn = "id", entityColumn = "parent_id")
    val cityList: List<CityWithArea>
)

data class CityWithArea(
    @Embedded
    val city: City,
    @Relation(parentColumn = "id", entityColumn = "parent_id")
    val areaList: List<Area>
)
