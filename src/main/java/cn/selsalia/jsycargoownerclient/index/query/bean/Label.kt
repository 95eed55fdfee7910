/*
 * Describes a carrier label whose auth flag picks one of two item types for a multi-type list
 * adapter.
 */
package cn.selsalia.jsycargoownerclient.index.query.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class Label(
    val auth: Boolean? = null,//是否认证 false：未认证; true:已认证
    val carrierId: String? = null,
    val labelId: Int? = null,
    val labelName: String? = null
) : MultiItemEntity, Serializable {
    companion object {
        const val LABEL_NORMAL: Int = 0
        const val LABEL_SPECIAL: Int = 1
    }

    /**
     * Only an explicit true gives LABEL_SPECIAL; false or null both fall back to LABEL_NORMAL.
     */
    override val itemType get() = if (true == auth) LABEL_SPECIAL else LABEL_NORMAL
}
