package cn.selsalia.jsycargoownerclient.order.exception

import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.R

/**
 * 待处理
 */
const val EXCEPTION_WAIT_PROCESS = 10

/**
 * 处理中
 */
const val EXCEPTION_IN_PROCESS = 20

/**
 * 已处理
 */
const val EXCEPTION_ALREADY_PROCESS = 30

/**
 * 异常状态展示
 */
val statusMap = mapOf(
    EXCEPTION_WAIT_PROCESS to "待处理",
    EXCEPTION_IN_PROCESS to "处理中",
    EXCEPTION_ALREADY_PROCESS to "已处理"
)

/**
 * 异常来源
 */
val sourceMap = mapOf(
    1 to "平台",
    2 to "货主",
    3 to "承运商",
    4 to "司机"
)

/**
 * 异常状态颜色
 */
val statusColorMap = mapOf(
    EXCEPTION_WAIT_PROCESS to getCompatColor(R.color.ui_1677FF),
    EXCEPTION_IN_PROCESS to getCompatColor(R.color.colorPrimary),
    EXCEPTION_ALREADY_PROCESS to getCompatColor(R.color.ui_examine_success)
)
