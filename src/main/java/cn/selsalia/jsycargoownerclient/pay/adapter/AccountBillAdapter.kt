/*
 * Lists account bills as a mix of month header rows and transaction rows in one RecyclerView. Each
 * AccountBill picks its own row kind through viewType: null maps to 10, which is a transaction row
 * bound by ContentVH, and any other value gives a header row bound by TitleVH. Header taps are
 * passed on by adapter position through OnItemClickListener.
 */
package cn.selsalia.jsycargoownerclient.pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBill

class AccountBillAdapter(
    private var mContext: Context,
    private var billList: List<AccountBill>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return billList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Must use the same code as getItemViewType: 10 inflates the transaction layout, and every
        // other code inflates the header layout.
        return if (viewType == 10) {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_capital_flow, parent, false)
            ContentVH(view)
        } else {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_bill_decoration, parent, false)
            TitleVH(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = billList[position]
        if (holder is ContentVH) {
            holder.bindData(bean)
        }
        if (holder is TitleVH) {
            holder.bindData(bean, position, onItemClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val bean = billList[position]
        return bean.viewType ?: 10
    }


    class ContentVH(view: View) : RecyclerView.ViewHolder(view) {
        private val mTvDes: TextView = view.requireViewById(R.id.tv_pay_name)
        private val mTvPayDate: TextView = view.requireViewById(R.id.tv_create_time)
        private val mTvMoney: TextView = view.requireViewById(R.id.tv_money)

        init {
            // The view tag marks the row kind, false for transactions and true for headers, so
            // code that holds only the view can tell them apart.
            view.tag = false
        }

        fun bindData(bill: AccountBill) {
            val orderType = bill.orderType
            // Maps orderType to a payment-channel label: 1 is the wallet, 4 is WeChat Pay and 6 is
            // a transfer; any other value, null included, gives an empty label.
            val s = if (orderType == 1) {
                "用户钱包"
            } else if (orderType == 4) {
                "微信支付"
            } else if (orderType == 6) {
                "转账支付"
            } else ""
            mTvDes.text = bill.useEx
            mTvPayDate.text = bill.accountDate
            mTvMoney.text = bill.tranAmount
            // The time line reads label, space, then date; an orderType of 4 gives "微信支付 "
            // followed by accountDate, and an unmatched orderType leaves a leading space.
            mTvPayDate.text = "$s ${bill.accountDate}"
        }
    }

    class TitleVH(view: View) : RecyclerView.ViewHolder(view) {
        private val mTvYearMonth: TextView = view.requireViewById(R.id.tv_year_month)
        private val mTvPayOut: TextView = view.requireViewById(R.id.tv_pay_out)
        private val mTvIncome: TextView = view.requireViewById(R.id.tv_income)

        init {
            view.tag = true
        }

        fun bindData(bill: AccountBill, position: Int, onItemClickListener: OnItemClickListener?) {
            val accountDate = bill.accountDate

            mTvYearMonth.text = if (accountDate.isNullOrEmpty()) {
                ""
            } else {
                // Keeps the year and month by taking the part before the first space and cutting
                // it to seven characters, so "YYYY-MM-DD hh:mm" becomes "YYYY-MM"; the date part
                // needs at least seven characters.
                accountDate.split(" ")[0].subSequence(0, 7)
            }
            mTvIncome.setVisible(bill.income.isNullOrEmpty().not())
            mTvPayOut.setVisible(bill.payment.isNullOrEmpty().not())
            mTvPayOut.text = "支出：￥${bill.payment}"
            mTvIncome.text = "收入：￥${bill.income}"

            // The listener receives the position captured when the row was bound.
            mTvYearMonth.setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
        }

    }


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
