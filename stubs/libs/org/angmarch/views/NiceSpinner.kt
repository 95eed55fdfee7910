// Stand-in for NiceSpinner (org.angmarch.views), which is not served here: a text view that shows the
// selected item; a tap lists the items, and the one picked is shown and reported to the listener.
package org.angmarch.views

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class NiceSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var items: List<*> = emptyList<Any>()
    private var listener: OnSpinnerItemSelectedListener? = null
    var selectedIndex = 0
        private set

    init {
        setOnClickListener {
            AlertDialog.Builder(context)
                .setItems(items.map { it.toString() }.toTypedArray()) { _, which ->
                    setSelectedIndex(which)
                    listener?.onItemSelected(this, this, which, which.toLong())
                }
                .show()
        }
    }

    fun <T> attachDataSource(list: List<T>) {
        items = list
        setSelectedIndex(0)
    }

    fun setSelectedIndex(position: Int) {
        selectedIndex = position
        text = items.getOrNull(position)?.toString().orEmpty()
    }

    fun setOnSpinnerItemSelectedListener(listener: OnSpinnerItemSelectedListener) {
        this.listener = listener
    }
}

fun interface OnSpinnerItemSelectedListener {
    fun onItemSelected(parent: NiceSpinner, view: View, position: Int, id: Long)
}
