/*
 * Cleans up when the recommended-line hide animation ends. The adapter is emptied first, then the
 * pager is resized from the fragment's root view, and only after that is the line view set to
 * gone. Start, cancel and repeat do nothing.
 */
package cn.selsalia.jsycargoownerclient.index

import android.animation.Animator

import androidx.constraintlayout.widget.ConstraintLayout

import cn.selsalia.baselibrary.utils.setGone

class RecommendLineHideListener(
    private val owner: OneKeyDeliverGoodsFragment,
    private val recommendLineView: ConstraintLayout
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        owner.mRecommendLinesAdapter.setList(null)
        owner.fragment?.setPagerHeight(owner.binding.root)
        recommendLineView.setGone()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
