/*
 * dict_type keys for getDictInfoByName, plus two helpers that translate between labels and values
 * within an entry list that is already loaded.
 */
package cn.selsalia.jsycargoownerclient.database

const val GOODS_TYPE = "goods_type"
const val TRUNK_TYPE = "trunk_type"

//承运线路类型
const val RESOURCE_LINE_TYPE = "resource_line_type"

//承运线路问题类型
const val RESOURCE_LINE_PROBLEM_TYPE = "resource_line_problem_type"

//承运司机问题类型
const val RESOURCE_COMPANY_PROBLEM_TYPE = "resource_company_problem_type"

//订单货物包装
const val RESOURCE_ORDERS_CARGO_PACKING = "resource_orders_cargo_packing"

//订单货物数量类型
const val RESOURCE_ORDERS_CARGO_NUMBER_TYPE = "resource_orders_cargo_number_type"

// 身份信息状态（通用）
const val common_identity_status = "common_identity_status"

// 承运人认证状态
const val RESOURCE_ENTERPRISE_CERTIFICATION_STATUS = "resource_enterprise_certification_status"

// 发货人是否为管理员
const val RESOURCE_CONSIGNOR_ISADMIN = "resource_consignor_isadmin"

// 评价 - 超好
const val EVALUATE_GOOD_LABEL = "shipper_evaluate_good_lab"

// 评价 - 中等
const val EVALUATE_MID_LABEL = "shipper_evaluate_medi_lab"

// 评价 - 极差
const val EVALUATE_BAD_LABEL = "shipper_evaluate_poor_lab"

// 投诉司机
const val COMPLAINT_LABEL = "shipper_complaints_driver"


/**
 * Returns the value of the first entry whose label matches, scanning in list order; for example
 * label "b" in [(a,1),(b,2)] gives "2". No match gives an empty string, never null.
 */
fun getDictValue(label: String, dictList: List<DictInfo>): String? {
    dictList.forEach {
        if (it.label == label) {
            return it.value
        }
    }
    return ""
}

/**
 * Mirror of getDictValue: the first entry with a matching value yields its label, otherwise an
 * empty string is returned.
 */
fun getDictLabel(value: String, dictList: List<DictInfo>): String? {
    dictList.forEach {
        if (it.value == value) {
            return it.label
        }
    }
    return ""
}
