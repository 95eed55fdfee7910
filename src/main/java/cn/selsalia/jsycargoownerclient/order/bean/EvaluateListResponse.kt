package cn.selsalia.jsycargoownerclient.order.bean

import cn.selsalia.jsycargoownerclient.order.evaluate.EvaluateInfo

/**
 * 用于保存用户评价列表  响应数据
 */
data class EvaluateListResponse(val list: MutableList<EvaluateInfo>?,val total:Int)
