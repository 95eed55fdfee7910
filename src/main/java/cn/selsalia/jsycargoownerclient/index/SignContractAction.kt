/*
 * Action that asks the fragment's contract view model to sign the contract when invoked.
 */
package cn.selsalia.jsycargoownerclient.index

class SignContractAction(fragment: OneKeyDeliverGoodsFragment) : () -> Unit {
    private val mFrag = fragment
    override fun invoke() {
        signContract()
    }

    private fun signContract() {
        mFrag.mContractViewModel.signContract()    //签署合同
    }
}
