package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet

/**
 * 提现/银行卡信息条目，与 ItemInformationView 相同的输入与选择。
 */
class CashOutInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ItemInformationView(context, attrs)
