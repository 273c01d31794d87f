/*
 * Shows four travel entries as a grid of icons and titles; tapping one opens a web page through
 * goToWebActivity and sends an event name through sendUmengMessage, and a banner ad is shown when
 * the ad setting allows it. Icons and titles sit in two parallel lists that are built in one order
 * and reversed together for one entry point, so each tap is resolved from its title text rather
 * than from its grid position.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prinolix.qrcode.hunan_xiangtan.R
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityTravelBinding
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.TravelAdapter

/**
 * 同程旅行
 */
class TravelActivity : BaseBindActivity<ActivityTravelBinding>() {

    override fun initBinding(): ActivityTravelBinding {
        return ActivityTravelBinding.inflate(layoutInflater)
    }

    /**
     * Sets the screen title first, then builds the grid and the ad area.
     */
    override fun init(bundle: Bundle?) {
        setTitle("同程旅行")
        initView()
    }

    private fun initView() {
        initRv()
        initAdView()
    }

    private fun initRv() {
        // Any exception while building the lists or the adapter is only printed, so initAdView
        // still runs afterwards.
        try {
            //从 home_function25 入口进入时为 1，图标和标题倒序显示
            val src =
                if (intent.getStringExtra("data").equals(getString(R.string.home_function25))) 1 else 0

            // A missing data extra gives null, and Kotlin's nullable equals then returns false, so
            // src stays 0; index i of icon pairs with index i of title, so the train, aircraft,
            // scenic spot and hotel icons go with home_function22, 23, 24 and 21.
            val icon = ArrayList<Int>()
            icon.add(R.mipmap.icon_train)
            icon.add(R.mipmap.icon_aircraft)
            icon.add(R.mipmap.icon_scenic_spot)
            icon.add(R.mipmap.icon_hotel)
            // Both lists are reversed under the same condition, which keeps the pairs aligned: for
            // src 1 the order becomes hotel, scenic spot, aircraft, train, with titles 21, 24, 23,
            // 22.
            if (src == 1) {
                icon.reverse()
            }

            val title = ArrayList<String>()
            title.add(getString(R.string.home_function22))
            title.add(getString(R.string.home_function23))
            title.add(getString(R.string.home_function24))
            title.add(getString(R.string.home_function21))
            if (src == 1) {
                title.reverse()
            }

            // Four columns for four items puts every entry in a single row.
            binding.rvTravel.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
            val adapter = TravelAdapter(icon, title)
            binding.rvTravel.adapter = adapter
            adapter.setOnItemClickListener(object : TravelAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Matching on title text instead of position sends each tap to the right page
                    // in either order; a title that matches no branch does nothing, and if two
                    // resource strings were equal the first branch would win.
                    when (title[position]) {
                        getString(R.string.home_function22) -> {
                            goToWebActivity(
                                getString(R.string.home_function22),
                                "https://m.ly.com/universal/touch/?refid=1877590839#/index"
                            )
                            sendUmengMessage("tchl_hcp_h5")
                        }
                        getString(R.string.home_function23) -> {
                            goToWebActivity(
                                getString(R.string.home_function23),
                                "https://m.ly.com/kylinretail/cindex?refid=1877590761"
                            )
                            sendUmengMessage("tchl_jp_h5")
                        }
                        getString(R.string.home_function24) -> {
                            goToWebActivity(
                                getString(R.string.home_function24),
                                "https://m.ly.com/scenery/?refid=1877591129"
                            )
                            sendUmengMessage("tchl_jq_h5")
                        }
                        getString(R.string.home_function21) -> {
                            goToWebActivity(
                                getString(R.string.home_function21),
                                "https://m.elong.com/hotel/entry/jtqcp/?of=2105085"
                            )
                            sendUmengMessage("tchl_jd_h5")
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The banner goes into rlAd only when CommonUtils.isAdEnable approves the travelPage key
     * against the loaded qrcode parameters.
     */
    private fun initAdView() {
        if (CommonUtils.isAdEnable(CommonUtils.loadQrcodeParamBean, "travelPage")) {
            CommonUtils.showBannerAd(binding.rlAd, this)
        }
    }
}
