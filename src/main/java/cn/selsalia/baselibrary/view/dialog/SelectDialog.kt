package cn.selsalia.baselibrary.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A list of choices; the chosen label goes to onSelected. The defaults let the fragment manager
 * re-create it after a restore, which dismisses it.
 */
class SelectDialog(private val items: List<String> = emptyList(), private val onSelected: (String) -> Unit = {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a restored dialog has lost its choices and their callback: the user opens it again
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which -> onSelected(items[which]) }
            .setNegativeButton("取消", null)
            .create()

    fun show(manager: FragmentManager) = show(manager, "SelectDialog")
}
