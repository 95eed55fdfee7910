/*
 * When the recommended-line show animation ends, this resizes the pager from the fragment's root
 * view and then starts a shake on the line view. The other animator callbacks do nothing.
 */
package cn.selsalia.jsycargoownerclient.index

import android.animation.Animator

import androidx.constraintlayout.widget.ConstraintLayout

class RecommendLineShowListener(
    private val owner: OneKeyDeliverGoodsFragment,
    private val recommendLineView: ConstraintLayout
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        owner.fragment?.setPagerHeight(owner.binding.root)
        owner.startShakeAnim(recommendLineView)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
