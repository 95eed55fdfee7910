/*
 * Lists the sign-receipt pictures of the host activity's order and opens a picture viewer when one
 * is tapped. initView keeps only pictures of the SIGN_PIC type and fills two lists in the same
 * loop: the adapter's items and mPicUrlList. Because both are filled together, an adapter position
 * is also a valid index into mPicUrlList, and the click handler relies on that.
 */
package cn.selsalia.jsycargoownerclient.order.stub

import android.content.Intent
import android.view.View

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.databinding.FragmentSignReceiptBinding
import cn.selsalia.jsycargoownerclient.enums.PictureTypeEnum
import cn.selsalia.jsycargoownerclient.order.bean.Picture

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * @Description: 电子存根 -- 签收单视图
 */
class SignReceiptFragment : BaseFragment<FragmentSignReceiptBinding>(), OnItemClickListener {

    /**
     * Set in initView by casting the host activity, so the cast throws if the fragment is hosted
     * by any other activity.
     */
    private lateinit var mActivity: ElectronicStubActivity
    /**
     * Holds the picture URLs in the same order as the adapter items.
     */
    private val mPicUrlList = ArrayList<String>()

    /**
     * Created on first use in initView, and registers this fragment as its item click listener.
     */
    private val mAdapter: SignPicAdapter by lazy {
        SignPicAdapter().apply {
            setOnItemClickListener(this@SignReceiptFragment)
        }
    }

    override fun initView() {
        mActivity = requireActivity() as ElectronicStubActivity
        binding.apply {
            // When the activity has no order info, the list gets neither an adapter nor an empty
            // view.
            mActivity.orderInfo?.let { orderInfo ->
                rvPicture.adapter = mAdapter
                val signPicList = mutableListOf<Picture>()
                // A null picture list leaves both lists empty, which leads to the empty view.
                orderInfo.picture?.forEach { picture ->
                    if (picture.type == PictureTypeEnum.SIGN_PIC.method) {
                        signPicList.add(picture)
                        mPicUrlList.add(picture.url)
                    }
                }
                if (signPicList.isEmpty()) {
                    mAdapter.showEmptyView(requireContext(), "暂无数据")
                } else {
                    mAdapter.setList(signPicList)
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Passes the whole URL list together with the tapped index under the keys the viewer
        // reads.
        val intent = Intent(requireContext(), BigImageListActivity::class.java)
        intent.putStringArrayListExtra("key_image_url_list", mPicUrlList)
        intent.putExtra("key_image_url_position", position)
        startActivity(intent)
    }
}
