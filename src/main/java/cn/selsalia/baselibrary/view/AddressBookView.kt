/*
 * Shows a sender address and a receiver address. Each has a fill-in row, an address-book button
 * and a delete icon, and every click goes to a listener the caller sets. The only state is the
 * text of the two rows: setSendAddress and setReceiveAddress write it, the delete icons clear it,
 * and a delete icon shows exactly when its row has text. A click on the view itself reads that
 * text to choose which address to ask for next.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import cn.selsalia.baselibrary.R

/**
 * 发货/收货地址：点击一行填写或修改该地址，“地址簿”从地址簿选择，删除键清空该地址。
 * 点击整个控件时填写还空着的地址。
 */
class AddressBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The row texts also serve as the filled or empty state that the whole-view click reads.
     */
    private val mTvSendInfo: TextView
    private val mTvReceiveInfo: TextView
    private val mIvSendDelete: ImageView
    private val mIvReceiveDelete: ImageView

    /**
     * Each listener stays null until its setter runs, so a click before then does nothing. A later
     * setter replaces the earlier listener.
     */
    private var mClickCreateSendAddressBookListener: (() -> Unit)? = null
    private var mClickCreateReceiveAddressBookListener: (() -> Unit)? = null
    private var mClickSendAddressBookListener: (() -> Unit)? = null
    private var mClickReceiveAddressBookListener: (() -> Unit)? = null
    private var mDeleteSendAddressListener: (() -> Unit)? = null
    private var mDeleteReceiveAddressListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // Inflated into this view with attach set, so the lookups below search the inflated rows.
        // requireViewById throws if the layout lacks one of the ids.
        LayoutInflater.from(context).inflate(R.layout.baselib_address_book_view, this, true)
        mTvSendInfo = ViewCompat.requireViewById(this, R.id.tv_send_info)
        mTvReceiveInfo = ViewCompat.requireViewById(this, R.id.tv_receive_info)
        mIvSendDelete = ViewCompat.requireViewById(this, R.id.iv_send_delete)
        mIvReceiveDelete = ViewCompat.requireViewById(this, R.id.iv_receive_delete)
        mTvSendInfo.setOnClickListener { mClickCreateSendAddressBookListener?.invoke() }
        mTvReceiveInfo.setOnClickListener { mClickCreateReceiveAddressBookListener?.invoke() }
        ViewCompat.requireViewById<View>(this, R.id.tv_send_book).setOnClickListener { mClickSendAddressBookListener?.invoke() }
        ViewCompat.requireViewById<View>(this, R.id.tv_receive_book).setOnClickListener { mClickReceiveAddressBookListener?.invoke() }
        // Clears the row before notifying, so the listener already sees the address gone.
        mIvSendDelete.setOnClickListener {
            showAddress(mTvSendInfo, mIvSendDelete, "")
            mDeleteSendAddressListener?.invoke()
        }
        mIvReceiveDelete.setOnClickListener {
            showAddress(mTvReceiveInfo, mIvReceiveDelete, "")
            mDeleteReceiveAddressListener?.invoke()
        }
        // Asks for the sender first, then the receiver. With both rows filled, the click does
        // nothing.
        setOnClickListener {
            if (mTvSendInfo.text.isEmpty()) mClickCreateSendAddressBookListener?.invoke()
            else if (mTvReceiveInfo.text.isEmpty()) mClickCreateReceiveAddressBookListener?.invoke()
        }
    }

    /**
     * Filling a row from code calls no listener, even when all parts are empty and the row is
     * cleared.
     */
    fun setSendAddress(name: String, address: String, mobile: String) {
        showAddress(mTvSendInfo, mIvSendDelete, addressText(name, address, mobile))
    }

    fun setReceiveAddress(name: String, address: String, mobile: String) {
        showAddress(mTvReceiveInfo, mIvReceiveDelete, addressText(name, address, mobile))
    }

    /**
     * All three parts empty gives "", which hides the delete icon. Otherwise the text is name, two
     * spaces and mobile, then the address on a new line: ("A", "Road 1", "123") gives "A  123"
     * over "Road 1".
     */
    private fun addressText(name: String, address: String, mobile: String) =
        if (name.isEmpty() && address.isEmpty() && mobile.isEmpty()) "" else "$name  $mobile\n$address"

    /**
     * The only place that sets a row's text, which keeps the delete icon's visibility tied to it.
     */
    private fun showAddress(info: TextView, delete: View, text: String) {
        info.text = text
        delete.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setClickCreateSendAddressBookListener(listener: () -> Unit) {
        mClickCreateSendAddressBookListener = listener
    }

    fun setClickCreateReceiveAddressBookListener(listener: () -> Unit) {
        mClickCreateReceiveAddressBookListener = listener
    }

    fun setClickSendAddressBookListener(listener: () -> Unit) {
        mClickSendAddressBookListener = listener
    }

    fun setClickReceiveAddressBookListener(listener: () -> Unit) {
        mClickReceiveAddressBookListener = listener
    }

    fun setDeleteSendAddressListener(listener: () -> Unit) {
        mDeleteSendAddressListener = listener
    }

    fun setDeleteReceiveAddressListener(listener: () -> Unit) {
        mDeleteReceiveAddressListener = listener
    }
}
