/*
 * Routes index entry clicks: only the entry named 专线园区 opens ParkQueryActivity, and every other
 * name shows a short toast.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.index.query.ParkQueryActivity
import android.content.Intent

internal class IndexItemClickListener(private val fragment: IndexFragment) : (IndexItem) -> Unit {
    override fun invoke(it: IndexItem) {
        // Matching is by exact display name, so renaming the entry changes which click navigates.
        if (it.name == "专线园区") {
            fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    ParkQueryActivity::class.java
                )
            )
        } else {
            showShortToast("敬请期待")
        }
    }
}
