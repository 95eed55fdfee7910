/*
 * A DialogFragment that turns a Builder's settings into an AlertDialog. Builder.show waits until
 * the owner is started, then creates the fragment, gives it the Builder by reference rather than
 * through arguments, and shows it unless the manager has saved its state. onCreateDialog maps
 * title, content, buttons and cancelability onto AlertDialog.Builder. onStart runs after the
 * dialog is showing, so its views exist; there it sets the content gravity, makes links tappable
 * and colours the negative button.
 */
package cn.selsalia.baselibrary.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * A prompt with a title, a content and an OK button, and a cancel button when asked for. Each
 * button closes the dialog after its callback. Made through Builder.
 */
class CommonDialog : DialogFragment() {

    /**
     * Only Builder.show sets this, so it is null in any instance the fragment manager re-creates.
     */
    private var mBuilder: Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks don't survive a recreation, so a recreated dialog goes away.
        if (mBuilder == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // In the re-created case, onCreate is already dismissing, so this returns only the base
        // dialog.
        val builder = mBuilder ?: return super.onCreateDialog(savedInstanceState)
        // A DialogFragment decides cancel by back press and outside touch through isCancelable,
        // not through the AlertDialog's own setting.
        isCancelable = builder.cancelable
        return AlertDialog.Builder(requireContext())
            .setTitle(builder.title.ifEmpty { null })
            .setMessage(builder.content)
            .setPositiveButton(builder.positiveText) { _, _ -> builder.positiveCallback() }
            .apply { if (builder.showNegative) setNegativeButton(builder.negativeText) { _, _ -> builder.negativeCallback() } }
            .create()
    }

    override fun onStart() {
        super.onStart()
        val builder = mBuilder ?: return
        val dialog = dialog as? AlertDialog ?: return
        // android.R.id.message is the AlertDialog's message view. LinkMovementMethod makes
        // clickable spans in the content respond to taps.
        dialog.findViewById<TextView>(android.R.id.message)?.apply {
            gravity = builder.contentGravity
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Only the negative button is recoloured, and only when a colour was given.
        builder.negativeTextColor?.let {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(requireContext(), it))
        }
    }

    class Builder {
        /**
         * An empty title is passed as null, so the dialog has no title area.
         */
        internal var title = ""
        internal var content: CharSequence = ""
        internal var contentGravity = Gravity.CENTER
        internal var showNegative = false
        internal var positiveText = "确定"
        internal var negativeText = "取消"
        /**
         * Holds a colour resource id, not a colour value, because onStart resolves it with
         * ContextCompat.getColor.
         */
        internal var negativeTextColor: Int? = null
        internal var positiveCallback: () -> Unit = {}
        internal var negativeCallback: () -> Unit = {}
        /**
         * Also sets whether back press and outside touch close the dialog.
         */
        internal var cancelable = true

        fun setTitle(title: String) = apply { this.title = title }
        fun setContent(content: CharSequence) = apply { this.content = content }
        fun setContentGravity(gravity: Int) = apply { contentGravity = gravity }
        fun showNegativeButton(show: Boolean) = apply { showNegative = show }
        fun setPositiveButtonText(text: String) = apply { positiveText = text }
        fun setNegativeButtonText(text: String) = apply { negativeText = text }
        fun setNegativeTextColor(colorRes: Int) = apply { negativeTextColor = colorRes }
        fun setPositiveCallback(callback: () -> Unit) = apply { positiveCallback = callback }
        fun setNegativeCallback(callback: () -> Unit) = apply { negativeCallback = callback }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** Shows the dialog once owner is started. */
        fun show(manager: FragmentManager, owner: LifecycleOwner) {
            // Adding an observer to an owner that is already started delivers onStart at once, so
            // the dialog shows right away. Otherwise it waits for the next start.
            owner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
                override fun onStart(lifecycleOwner: LifecycleOwner) {
                    // Removing the observer first makes each show call show at most once.
                    lifecycleOwner.lifecycle.removeObserver(this)
                    // When the state is already saved, nothing is shown and the observer is gone,
                    // so the caller has to call show again. The fragment shares this Builder, so
                    // later changes to it can alter the dialog.
                    if (!manager.isStateSaved) CommonDialog().also { it.mBuilder = this@Builder }.show(manager, "CommonDialog")
                }
            })
        }

        fun showOnActivity(activity: FragmentActivity) = show(activity.supportFragmentManager, activity)

        /**
         * A fragment's dialog goes on its child manager and follows that fragment's lifecycle.
         */
        fun showOnFragment(fragment: Fragment) = show(fragment.childFragmentManager, fragment)
    }
}
