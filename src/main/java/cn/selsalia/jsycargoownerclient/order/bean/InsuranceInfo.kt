package cn.selsalia.jsycargoownerclient.order.bean

/**
 * 保存保险信息
 * 其中几个属性  :
 * isAdd : 用于控制费用控件中是否有保险费的显示
 * cargoValues : 货物价值 用户设置 保险的时候会用到
 * insuranceValues : 费用控件中保险的价值
 */
data class InsuranceInfo(
        var isAdd: Boolean = false,
        val cargoValues: Int = 0,
        val insuranceValues: Double = 0.0
)
