package cn.selsalia.jsycargoownerclient.mine.setting.contract

import cn.selsalia.baselibrary.webview.CommonWebViewActivity

/**
 * 签署合同网页。extras: title_name 标题，load_data 签署地址；返回后调用方轮询签署结果
 */
class TransferContractWebViewActivity : CommonWebViewActivity()
