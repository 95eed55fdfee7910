package cn.selsalia.baselibrary.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A list of choices; the chosen label goes to onSelected.
 */
class SelectDialog(private val items: List<String>, private val onSelected: (String) -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which -> onSelected(items[which]) }
            .setNegativeButton("取消", null)
            .create()

    fun show(manager: FragmentManager) = show(manager, "SelectDialog")
}
