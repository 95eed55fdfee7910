/*
 * Gathers the string keys that label values handed between screens or kept in key-value storage;
 * CargoApplication, for one, reads KEY_IS_AGREEMENT from MMKV. Each constant is only a name for
 * its literal, so two constants whose text is equal address the same entry, and a constant's name
 * need not match its text. Most pair a KEY_ name with a key_ literal, a few later ones drop both
 * prefixes, and the last two hold page-type values rather than keys.
 */
package cn.selsalia.jsycargoownerclient

/**
 * Every key is a const val, so each use compiles to this literal; entries saved under an old text
 * are no longer found once the text changes, even though the constant's name stays the same.
 */
const val KEY_URL = "key_url"//传跳转的URL

const val KEY_PAGE_TYPE = "key_page_type"//页面的类型（新增或详情）

const val KEY_DICT_TYPE = "key_dict_type"//字典编码类型

const val KEY_DICT_INFO = "key_dict_info"//字典信息

const val KEY_LOCATION_INFO = "key_location_info"//地址信息

const val KEY_SEND_GOODS_TYPE = "key_send_goods_type"//发货类型

const val KEY_SEND_GOODS_FIRST_PAGE = "key_send_goods_first_page"//发货第一页信息

const val KEY_SEND_GOODS_SECOND_PAGE = "key_send_goods_second_page"//发货第二页信息

const val KEY_CONTRACT_SIGN_STATUS = "key_contract_sign_status"//合同签约状态

const val KEY_COMPLAINT_ID = "key_complaint_id"//投诉运单ID

const val KEY_ADDRESS_BOOK_INFO = "key_address_book_info"//通讯录信息

const val KEY_LINE_ID = "key_line_id"//运输线路id

const val KEY_ADDRESS_INFO = "key_address_info"//收发货地址信息

const val KEY_ADDRESS_BOOK_SOURCE = "key_address_book_source"//跳转通讯录的来源页面

const val KEY_LINE_INFO = "key_line_info"//路线的详情

const val KEY_ORDER_INFO = "key_order_info"//下单保存的信息

/**
 * Unlike its neighbours, this key has neither the KEY_ prefix in its name nor key_ in its text.
 */
const val ORDER_LINE_INFO = "order_line_info"//先择的专线信息（下单时）

const val KEY_ORDER_CARGO_SPEC_INFO = "key_order_cargo_spec_info"//下单货物基础信息

const val KEY_IS_SHOW_ORDER = "key_is_show_order"//是否显示下单按钮

const val KEY_ORDER_NUMBER = "key_order_number"//下单编号

const val KEY_ORDER_TRANSPORT = "key_order_transport"//运输方式

const val KEY_ORDER_ORDER_APPRECIATION = "key_order_appreciation"//增值服务信息

/**
 * The literal carries a cargo segment that the constant name lacks, so searching stored data for
 * the name's spelling will not find this entry.
 */
const val KEY_ORDER_PRICE_INFO = "key_order_cargo_price_info"//下单计算报价信息

const val KEY_ORDER_CODE = "key_order_code"//下单计算响应信息

const val KEY_CUR_CITY_CODE = "key_cur_city_code"//当前定位城市code

const val KEY_CUR_LOCATION_ADDRESS = "key_cur_location_address"//当前定位地址和坐标信息

const val KEY_SEND_CITY = "key_send_city"//发货城市

const val KEY_RECEIVE_CITY = "key_receive_city"//收货城市

const val KEY_PARK_ID = "key_park_id"//园区id

const val KEY_USER_INFO = "key_user_info"//用户信息

const val KEY_DRIVER_ID = "key_driver_id"//司机id

const val KEY_DRIVER_INFO = "key_driver_info"//司机信息

const val KEY_HOMEPAGE_INDEX = "key_homepage_index"//主页的tab页索引

const val KEY_BALANCE_INFO = "key_balance_info"//余额明细

const val KEY_APPLY_ID = "key_apply_id"//申请单主键

const val KEY_TRUNK_ID = "key_trunk_id"//运输干线id

const val KEY_TRUNK_DETAIL = "key_trunk_detail"//运输干线详情

const val KEY_TRUNK_MODEL = "key_trunk_model"//运输干线编码

const val KEY_ID_CARD_INFO = "key_id_card_info"//身份证信息

const val KEY_OCR_RECT_IMAGE_ID = "key_ocr_rect_image_id"//图片显示区域

const val KEY_LAST_TIME = "key_last_time"//获取验证码的倒计时

const val KEY_IS_FIRST_LOGIN = "key_is_first_login"//是否是首次登录

const val KEY_PDF_URL = "key_pdf_url"//pdf的url

/**
 * CargoApplication.onCreate reads this with MMKV decodeBool, where an absent entry decodes as
 * false; until true is written under this exact text, the map, crash-report and push setup is
 * skipped on every launch, and changing the literal would put every existing install back into the
 * not-agreed state.
 */
const val KEY_IS_AGREEMENT = "key_is_agreement"//是否同意协议，用于启动页

const val KEY_IDENTITY_ID = "key_identity_id"//身份id

const val KEY_IDENTITY_IS_MODIFY = "key_identity_is_modify"//身份信息是否需要修改

const val KEY_VIEW_COUNT = "key_view_count"//车队展示数量

const val KEY_IMAGE_URL = "key_image_url"//社区图片地址

const val KEY_LOGIN_TYPE = "key_login_type"//登录方式

const val KEY_IS_BIND = "key_is_bind"//是否需要弹出绑定微信的接口

const val KEY_IDENTITY_INFO = "key_identity_info"//证件信息实名认证

const val KEY_IDENTITY_REQUEST = "key_identity_request"//车户实名信息

const val KEY_CARGO_SPEC = "key_cargo_spec"//货物基础信息

const val KEY_GOODS_SPEC = "key_goods_spec"//货物规格信息

const val KEY_CARRIER_ID = "key_carrier_id"//货主id

const val KEY_LINE_DETAIL = "key_line_detail"//专线信息

const val KEY_TEMPLATE_FIRST_PAGE = "key_template_first_page"//下单模板第一页模板

const val KEY_TEMPLATE_SECOND_PAGE = "key_template_second_page"//下单模板第二页模板

const val KEY_TEMPLATE_ID = "key_template_id"//模板ID

const val KEY_IS_NEED_ONE_KEY_LOGIN = "key_is_need_one_key_login"//是否需要另一种登录方式

const val KEY_ONE_KEY_TOKEN = "key_one_key_token"//一键登录token

const val KEY_ONE_KEY_ORDER_BODY = "key_one_key_order_body"//一键下单的信息

const val KEY_IS_SHOW_UNLOADING = "key_is_show_unloading"//是否自定义计算服务费

const val KEY_INVOICE_MONEY = "key_invoice_money"//开票金额

const val KEY_INVOICE_TITLE_SOURCE = "key_invoice_title_source"//抬头的类型

const val KEY_INVOICE_TITLE_ID = "key_invoice_title_id"//抬头的ID

const val KEY_INVOICE_TITLE = "key_invoice_title"//开票抬头标题

const val KEY_INVOICE_ORDER_ID_LIST = "key_invoice_order_id_list"//开票订单信息

const val KEY_INVOICE_ORDER_NUMBER_LIST = "key_invoice_order_number_list"//开票订单编号

/**
 * The text here is key_pay_body, shorter than the constant name, so look up the literal rather
 * than deriving it from the name.
 */
const val KEY_PAY_REQUEST_BODY = "key_pay_body"//支付信息

const val KEY_ORDER_CANCEL_RESULT = "key_order_cancel_result"//订单撤销结果

const val KEY_BANK_NUMBER = "key_bank_number"//银行卡号

const val KEY_BANK_NAME = "key_bank_name"//银行名称

const val KEY_CASH_OUT_TYPE = "key_cash_out_type"//提现类型

const val KEY_CASH_OUT_BODY = "key_cash_out_body"//提现信息

const val KEY_ACCOUNT_NAME = "key_account_name"//账户名称

const val KEY_CARD_NUMBER = "key_bank_number"//银行卡账户

const val KEY_SELECT_BANK = "key_select_bank"//选择的银行信息

const val KEY_IS_SHOW_LOADING = "key_is_show_loading"//是否显示装车服务费

const val KEY_SHOW_DRIVER = "key_show_driver"//是否展示司机相关的

const val KEY_JUMP_SETTING_PATH = "key_jump_setting_path"//进入设置页面的path

const val KEY_IS_SHOW_EXAMINE_STATE = "key_is_show_examine_state"//是否显示认证状态

const val KEY_IDENTITY_AND_DRIVER_INFO = "key_identity_and_driver_info"//司机身份信息

const val KEY_ENTERPRISE_CAN_EDIT = "key_enterprise_can_edit"//企业是否能编辑

const val KEY_WAYBILL_VALID_INFO = "key_waybill_valid_info"//运单保质期信息

const val KEY_CENTER_INFO = "key_center_info"//区县编码

const val KEY_EVALUATE_ID = "key_evaluate_id"//评价id

const val KEY_EVALUATE_INFO = "key_evaluate_info"//评价详情

const val KEY_EVALUATE_TYPE = "key_evaluate_type"//评价类型

const val KEY_ACCOUNT_TYPE = "key_account_type"//账户类型

const val KEY_APPRECIATION_SERVICE = "key_appreciation_service"//增值服务

const val KEY_CARGO_SPEC_SOURCE = "key_cargo_spec_source"//货物信息来源

const val KEY_INVOICE_APPLY_ID = "key_invoice_apply_id"//发票申请id

const val KEY_UPDATE_PWD_RESULT = "key_update_pwd_result"//修改密码的结果

const val KEY_ENTRANCE = "key_entrance"//入口

const val KEY_ACCOUNT_BALANCE = "key_account_balance"//账户余额

const val KEY_PERSONAL_IDENTITY_INFO = "key_personal_identity_info"//个人实名认证信息

const val KEY_REJECT_LOCATION_TIME = "key_reject_location_time"//拒绝位置权限的次数

const val KEY_IS_NEVER_SHOW_LOCATION = "key_is_never_show_location"//不再提醒

const val KEY_TEMPLATE_RESULT = "key_template_result"//模板操作的结果

const val KEY_HAS_PUSH = "key_has_push"//是否是推送消息的跳转

const val KEY_EXCEPTION_ID = "key_exception_id"//异常id

const val KEY_INVITER_ID = "key_inviter_id"//邀请人id

const val KEY_LAST_VERSION = "key_last_version"//版本号

const val KEY_CONSULT_INFO = "key_consult_info"//咨询信息

/**
 * From here on the names drop the KEY_ prefix and the literals drop key_, so searching for key_
 * alone misses these entries.
 */
const val ENTERPRISE_ID = "enterprise_id"//企业id

const val CORRECT_COMPANY_INFO = "correct_company_info"//企业信息修改时传递企业或巡查信息

const val CORRECT_LINE_INFO = "correct_line_info"//企业信息修改时传递线路信息

const val CORRECT_PRO_TYPE = "correct_problem_type"//企业信息修改时传递问题类型

const val ENTERPRISE_INFO = "enterprise_info"//传递企业或巡查信息

const val COMPANY_NAME_INFO = "company_name_info"//企业巡查传递的名称

const val ORDER_METHOD = "order_method"//用来区分下单是从首页进入还是发货处进入

const val SPECIAL_LINE_INFO = "special_line_info"//用来存储专线信息，是否已存在的状态

const val ORDER_PRICE_INFO = "order_price_info"//用来存储获取价格的数据

const val KEY_IS_SELECT_SEND = "key_is_select_send"//是选择的发货还是收货地址




/**
 * These two are values, not keys: they are the add and detail page types described on
 * KEY_PAGE_TYPE, and a receiver comparing against any other text matches neither case.
 */
const val PAGE_TYPE_DETAIL = "page_type_detail"//详情页面类型

const val PAGE_TYPE_ADD = "page_type_add"//新增页面类型
