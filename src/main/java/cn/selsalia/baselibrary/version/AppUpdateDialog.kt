/*
 * Shows an AlertDialog built from the AppVersionInfo that newInstance stored in the arguments; the
 * positive button opens downloadUrl in a viewer activity. When forceUpdate is true the dialog
 * can't be cancelled, has no later button, and stays open after the download opens.
 */
package cn.selsalia.baselibrary.version

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Tells of a newer version and opens its download; a forced update can't be put off.
 */
class AppUpdateDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment was made without newInstance, since it then has no arguments.
        val info = requireArguments().getSerializable(KEY_VERSION_INFO) as AppVersionInfo
        isCancelable = !info.forceUpdate
        return AlertDialog.Builder(requireContext())
            .setTitle("发现新版本")
            .setMessage(info.content ?: "")
            .setPositiveButton("立即更新", null)
            .apply { if (!info.forceUpdate) setNegativeButton("稍后再说", null) }
            .create().apply {
                // set once shown, so that a forced update stays up after the download opens
                setOnShowListener {
                    // Replaces the builder's null listener, which would dismiss the dialog on any
                    // click.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        // A null downloadUrl opens nothing, but a non-forced dialog still closes.
                        info.downloadUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                        if (!info.forceUpdate) dismiss()
                    }
                }
            }
    }

    /**
     * Shows the dialog under a fixed tag.
     */
    fun show(manager: FragmentManager) = show(manager, "AppUpdateDialog")

    companion object {
        private const val KEY_VERSION_INFO = "key_version_info"

        fun newInstance(info: AppVersionInfo) = AppUpdateDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_VERSION_INFO, info) }
        }
    }
}
