/*
 * Holds park search parameters (condition, area code, paging and coordinates); all are mutable and
 * default to null.
 */
package cn.selsalia.jsycargoownerclient.index.query.bean

data class ParkQueryBody (
        var condition: String? = null,// 搜索条件

        var areaCode: String? = null ,// 需要查询的地区

        var pageNo:  Int? = null ,

        var pageSize: Int ?= null ,

        var parkLat : Double? = null ,

        var parkLon : Double? = null

)
