package cn.selsalia.jsycargoownerclient.index

/**
 * Result callback that opens the order page only when given true. Null and false do nothing.
 */
class EnterOrderCallback(fragment: OneKeyDeliverGoodsFragment) : (Boolean?) -> Unit {
    private val mFrag = fragment
    override fun invoke(b: Boolean?) {
        b?.let {    //如果b满足非空条件
            if (it)
                mFrag.enterOrderActivity()    //进入订单页面
        }
    }
}
