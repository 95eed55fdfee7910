/*
 * Integer codes carried by event messages; the 1xxx codes are general ones and the 2xxx codes
 * belong to the order-creation steps.
 */
package cn.selsalia.jsycargoownerclient.common.event

// common
/**
 * 刷新用户信息
 */
const val CODE_REFRESH_USER_INFO = 1001

/**
 * 刷新我的企业信息等等
 */
const val CODE_REFRESH_MINE_ENTERPRISE = 1002
const val CODE_PAY_SUC_TO_ORDER_LIST = 1003


const val CODE_SET_CARGO_SPEC = 2001           //设置货物规格
const val CODE_SET_VALUE_ADD_SERVICE = 2002    //设置运费明细（选择增值服务）
const val CODE_SET_INSURANCE = 2003    //投保
const val CODE_FINISH_CREATE_ORDER = 2004    //下单成功
