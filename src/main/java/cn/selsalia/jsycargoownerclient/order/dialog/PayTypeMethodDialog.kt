/*
 * Shows a bottom dialog whose confirm button always passes 1 to okClickListener and then closes.
 * The cancel icon closes it without calling the listener.
 */
package cn.selsalia.jsycargoownerclient.order.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.jsycargoownerclient.databinding.DialogPaytypeMethodBinding

class PayTypeMethodDialog(
    private val okClickListener: (Int) -> Unit = {}
) : BaseDialog<DialogPaytypeMethodBinding>() {
    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)


        binding.btnConfirm.setOnClickListener {
            // The value is fixed; no state from the layout is read.
            okClickListener(1)
            dismiss()
        }
        binding.ivCancel.setOnClickListener {
            dismiss()
        }

    }




}
