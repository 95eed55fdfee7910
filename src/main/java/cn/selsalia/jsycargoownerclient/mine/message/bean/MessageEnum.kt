/*
 * Message types, each pairing a code and description with a content template that has %s slots.
 */
package cn.selsalia.jsycargoownerclient.mine.message.bean

enum class MessageEnum(val code: String, val desc: String, val content: String) {

    MT_060("MT_060", "承运商邀请员工", "承运商%s邀请您加入承运商企业"),
    MT_061("MT_061", "企业移出员工", "您已于%s被移出企业“%s”，移出原因：%s，移出备注：%s"),
    MT_073("MT_073", "承运商修改订单为自提取货", "承运商将订单 %s 的送货方式为自提，原因备注：%s")
}
