/*
 * Binds order rows in a list: order number, a state label coloured by status, cities, sender,
 * receiver, cargo, price, a sub-state line, a time line, and left and right buttons. The buttons
 * depend on status, payment status, pickup method, progress and cargo-revision flags. convert
 * fills the row's fields. After the base binding, onBindViewHolder calls the holder's display,
 * which for unpaid status-10 orders runs a per-second countdown in the sub-state TextView. Holders
 * share one main-thread Handler, and each holder stops its own ticks on rebind, detach or recycle.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.toDecimal2
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemWaybillListBinding
import cn.selsalia.jsycargoownerclient.enums.OrdersProgressEnum
import cn.selsalia.jsycargoownerclient.enums.PickMethodEnum
import cn.selsalia.jsycargoownerclient.order.orderStateColorMap
import cn.selsalia.jsycargoownerclient.order.orderStateMap
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.orderProgressMap
import cn.selsalia.jsycargoownerclient.order.bean.paymentStatusMap

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.concurrent.TimeUnit

/**
 * 运单列表适配器
 */
class OrderListAdapter :
    JsBaseQuickAdapter<ItemWaybillListBinding, OrderInfo, OrderListAdapter.OrderViewHolder>(
        R.layout.item_waybill_list
    ) {

    /**
     * Shared by every holder; each holder adds and removes only its own timerRunnable, so rows
     * never cancel each other's countdowns.
     */
    private val timerHandler = Handler(Looper.getMainLooper())

    /**
     * Resolved once in init; colours the value part of every span built by buildSpan and the "还剩"
     * prefix of the countdown.
     */
    private val mNormalColor: Int

    /**
     * Colours only the remaining-time part of the countdown text.
     */
    private val mCountdownColor: Int


    init {
        // Makes taps on the two row buttons reach the adapter's child-click handling, where the
        // current labels decide the action.
        addChildClickViewIds(
            R.id.btn_left, R.id.btn_right
        )
        mNormalColor = getCompatColor(R.color.ui_1D1E1E)
        mCountdownColor = getCompatColor(R.color.ui_examine_reject)
    }


    /**
     * When true, rows in status 60 or 70 hide both the reject and the sign button.
     */
    var isSendGoods = true //是否托运货物进入

    override fun convert(binding: ItemWaybillListBinding, holder: OrderViewHolder, item: OrderInfo) {
        binding.run {
            tvItemOrderNumber.text = "订单号：${item.orderNumber}"
            val orderState = orderStateMap[item.status?.status]
            tvItemOrderState.text = orderState
            tvItemOrderState.setTextColor(getCompatColor(orderStateColorMap[item.status?.status] ?: -1))
            tvItemOrderStart.text = "${item.address?.consignorCity}"
            tvItemOrderEnd.text = "${item.address?.consigneeCity}"
            tvItemOrderSender.text = item.address?.consignorName
            tvItemOrderReceiver.text = item.address?.consigneeName
            tvItemOrderGoods.text = item.cargo?.cargoName
            tvPrice.text = "￥${item.price?.totalExpenses?.toDecimal2()}"
            //运单子状态描述
            when (item.status?.status) {
                //状态0下没有进一步的提示信息
                0 -> {
                    tvOrderDetailInfo.setGone()
                }
                else -> {
                    tvOrderDetailInfo.setVisible()
                    // Status 10 describes the payment status; every other non-zero status
                    // describes the progress code, both prefixed with the state label.
                    tvOrderDetailInfo.text = when (item.status?.status) {
                        //待支付
                        10 -> "$orderState：${paymentStatusMap[item.status?.paymentStatus]}"
                        else -> "$orderState：${orderProgressMap[item.status?.progress]}"
                    }
                }
            }
            //运单时间描述
            tvTime.text = when (item.status?.status) {
                // The label and timestamp follow the status: for example, 60 shows the arrival
                // time and 80 the sign-in time. Any unlisted or null status falls through to the
                // cancel time.
                10 -> buildSpan(
                    "建单时间：", item.time?.createTime ?: ""
                )

                20, 30, 40 -> buildSpan(
                    "建单时间：", item.time?.createTime ?: ""
                )

                50, 60, 70 -> buildSpan(
                    "到达时间：", item.time?.arriveTime ?: ""
                )

                80 -> buildSpan(
                    "签收时间：", item.time?.signInTime ?: ""
                )

                90 -> buildSpan(
                    "拒收时间：", item.time?.rejectionTime ?: ""
                )

                else -> buildSpan(
                    "取消时间：", item.time?.cancelTime ?: ""
                )
            }
            //按钮
            btnRight.isEnabled = true
            // The right button is re-enabled just before this because rows are reused and an
            // earlier binding may have disabled it in the status-10 or cargo-revision branches.
            when (item.status?.status) {
                30 -> {
                    btnLeft.setGone()
                    when (item.transport?.pickingMethod) {
                        // Self-delivery always offers the station address. Home pickup offers the
                        // pickup code only while progress equals WAITING_PICKUP_DRIVER_CARGO.
                        PickMethodEnum.SEND_SELF.method -> {//个人送货
                            btnRight.setVisible()
                            btnRight.text = "查看站点地址"
                        }

                        PickMethodEnum.GET_HOME.method -> {//个人取货
                            if (item.status?.progress == OrdersProgressEnum.WAITING_PICKUP_DRIVER_CARGO.code) {
                                btnRight.setVisible()
                                btnRight.text = "取货码"
                            } else {
                                btnRight.setGone()
                            }
                        }

                        else -> {}
                    }
                    // Runs after the pickup-method branch, so revision-payment states can replace
                    // or hide the button set above.
                    bindCargoSpecState(binding, item)
                }

                //待支付
                10 -> {
                    btnLeft.setGone()
                    btnRight.setVisible()
                    //支付状态 1.未支付 2.支付中
                    when (item.status?.paymentStatus) {
                        // Under payment status 2, payment type 2 keeps the button enabled to show
                        // transfer details; any other type shows a disabled "支付中".
                        2 -> {
                            when (item.status?.paymentType) {
                                2 -> btnRight.text = "查看转账信息"

                                else -> {
                                    btnRight.isEnabled = false
                                    btnRight.text = "支付中"
                                }
                            }
                        }

                        else -> {//其它
                            btnRight.isEnabled = true
                            btnRight.text = "立即支付"
                        }
                    }
                }
                // The left button is shown before bindCargoSpecState, which may relabel it or hide
                // it.
                20 -> {
                    btnLeft.setVisible()
                    btnRight.setGone()
                    bindCargoSpecState(binding, item)
                }
                60, 70 -> {
                    /**
                     * 收货人上门或司机送货上门且无需纸质回单时显示签收
                     */
                    val canSign =
                        item.status?.progress == OrdersProgressEnum.CONSIGNEE_DOOR.code || item.status?.progress == OrdersProgressEnum.DRIVER_DELIVERY_DOOR.code
                    btnLeft.setVisible(!isSendGoods)
                    // Signing needs paperReceipt to be exactly false, so a null appreciation
                    // service or flag hides it. It also needs a door-delivery progress and
                    // isSendGoods false.
                    btnRight.setVisible(item.appreciationService?.paperReceipt == false && canSign && !isSendGoods)
                    btnLeft.text = "拒收"
                    btnRight.text = "签收"
                }

                else -> {
                    btnLeft.setGone()
                    btnRight.setGone()
                }
            }
        }
    }

    /**
     * 处理修改货物规格已经改价的逻辑
     */
    private fun bindCargoSpecState(
        binding: ItemWaybillListBinding, item: OrderInfo
    ) {
        // Non-null here because callers reach this only after item.status?.status matched 20 or
        // 30.
        val status = item.status!!
        // With no pending revision, the revision payment state decides: 1 or 4 offers payment, 2
        // shows a disabled "支付中", and anything else hides the right button. With a revision, only
        // the left button changes, and the right button keeps what the caller set.
        if (!status.reviseCargoStatus)
        {
            when (status.reviseCargoPaymentStatus) { //支付修改差价
                1, 4 -> {
                    binding.btnLeft.setGone()
                    binding.btnRight.setVisible()
                    binding.btnRight.isEnabled = true
                    binding.btnRight.text = "支付修改差价"
                }

                2 -> {
                    binding.btnLeft.setGone()
                    binding.btnRight.setVisible()
                    binding.btnRight.isEnabled = false
                    binding.btnRight.text = "支付中"
                }

                else -> {
                    binding.btnRight.setGone()
                }
            }
        } else {
            //是否允许修改货物
            if (status.whetherReviseCargo) {
                binding.btnLeft.setVisible()
                binding.btnLeft.text = "修改货物规格"
            } else {
                binding.btnLeft.setGone()
            }
        }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Skips display when the list is empty.
        if (data.size > 0) {
            holder.display(data[position])
        }
    }

    override fun onViewRecycled(holder: OrderViewHolder) {
        super.onViewRecycled(holder)
        // Stops this holder's ticks so a recycled view is not rewritten with the old order's
        // countdown.
        holder.onRecycled()
    }

    /**
     * Only t2 gets mNormalColor; t1 keeps the TextView's own colour. The result is an immutable
     * copy of the builder.
     */
    private fun buildSpan(t1: String, t2: String): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(t1)
        val start = builder.length
        builder.append(t2)
        builder.setSpan(
            ForegroundColorSpan(mNormalColor), start, builder.length, Spanned.SPAN_MARK_MARK
        )
        return SpannedString(builder)
    }


    inner class OrderViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * This is the same view as tvOrderDetailInfo, so a running countdown replaces the
         * sub-state text that convert wrote. It is looked up on each access.
         */
        private val tvTimer: TextView get() = itemView.findViewById<TextView>(R.id.tv_order_detail_info)!!

        /**
         * Remaining milliseconds until automatic cancellation; it is only meaningful while a
         * countdown is running.
         */
        private var delay = 0L

        init {
            // Ticks stop while the row is off the window and restart from the bound order on return.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // adapterPosition may be outside data (for example -1 while unbound), and the
                    // indices check skips that case.
                    val position = adapterPosition
                    if (position in data.indices) {
                        display(data[position])
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    endTimer()
                }
            })
        }

        /**
         * Each tick subtracts a fixed second instead of rereading the clock; the exact deadline is
         * recomputed only when display runs again.
         */
        private val timerRunnable: Runnable = Runnable {
            delay -= 1000
            updateTimerState()
        }

        private fun startTimer() {
            timerHandler.postDelayed(timerRunnable, 1000)
        }

        private fun endTimer() {
            timerHandler.removeCallbacks(timerRunnable)
        }

        private fun updateTimerState() {
            // Zero or negative time shows a zero countdown and stops. For example, an order
            // created 25 hours ago starts negative and never ticks.
            if (delay <= 0) {
                tvTimer.text = buildSpan(
                    "待支付：", "还剩0分0秒自动取消"
                )
                endTimer()
            } else {
                // Formats the remaining milliseconds into at most three units, such as hours,
                // minutes and seconds.
                val time = ConvertUtils.millis2FitTimeSpan(delay, 3)
                tvTimer.text = SpannedString(SpannableStringBuilder().apply {
                    append("待支付：")
                    val normalStart = length
                    append("还剩")
                    setSpan(
                        ForegroundColorSpan(mNormalColor),
                        normalStart,
                        length,
                        Spanned.SPAN_MARK_MARK
                    )
                    val countdownStart = length
                    append(time)
                    setSpan(
                        ForegroundColorSpan(mCountdownColor),
                        countdownStart,
                        length,
                        Spanned.SPAN_MARK_MARK
                    )
                    append("自动取消")
                })
                // The next tick is posted only while time remains, so each holder has at most one
                // pending tick.
                startTimer()
            }
        }

        /**
         * Only status 10 with paymentStatus 1 starts a countdown. Any previous countdown of this
         * row is stopped first.
         */
        fun display(bean: OrderInfo) {
            // Cancelling first keeps rebinds and reattaches from stacking a second posted
            // runnable, which would double the tick rate.
            endTimer()
            if (bean.status?.status == 10) {//待支付
                when (bean.status?.paymentStatus) {
                    1 -> {//未支付
                        // The deadline is one day after createTime. An order created 23h30m ago
                        // gives 86,400,000 − 84,600,000 = 1,800,000 ms, or 30 minutes left.
                        delay =
                            (TimeUtils.string2Millis(bean.time?.createTime) + TimeUnit.DAYS.toMillis(
                                1
                            ) - System.currentTimeMillis())
                        updateTimerState()
                    }
                }
            }
        }

        fun onRecycled() {
            // Cancels any pending tick.
            endTimer()
        }

    }

}
