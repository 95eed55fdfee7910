/*
 * Lists the two ways goods spec data can be entered, each with a code and label.
 */
package cn.selsalia.jsycargoownerclient.order.enums

/**
 * 货物规格信息填写来源
 */
enum class GoodSpecSourceEnum(val method: Int, val methodName: String) {
    ORDER(1, "下单"),//下单
    EDIT(2, "修改货物规格")//修改货物规格
}
