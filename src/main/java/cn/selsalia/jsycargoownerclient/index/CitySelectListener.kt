/*
 * Handles a province and city pick: it stamps the city with its province and its own name, makes
 * it the fragment's current city, and reloads both lists.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.jsycargoownerclient.databinding.FragmentIndexBinding
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo

internal class CitySelectListener(
    private val fragment: IndexFragment,
    private val binding: FragmentIndexBinding
) : (AddressInfo, AddressInfo, AddressInfo?) -> Unit {
    override fun invoke(
        mSelectProvince: AddressInfo,
        mSelectCity: AddressInfo,
        it: AddressInfo?
    ) {
        mSelectCity.province = mSelectProvince.name
        mSelectCity.city = mSelectCity.name
        fragment.mCurCity = mSelectCity
        binding.tvCity.text = fragment.mCurCity.name
        // Resetting to page 1 before reloading makes RecommendLinesObserver replace the line list
        // instead of appending to it.
        fragment.mCurrentPage = 1
        fragment.getRecommendLines()
        fragment.getCargoSourceHall()
    }
}
