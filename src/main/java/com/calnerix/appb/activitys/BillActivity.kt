/*
 * Shows the bill screen: a titled page whose ViewPager holds two tabs, "游戏" and "币", from
 * PointDetailTabAdapter, linked to the tab strip, with fixed column headings for amount and note.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnerix.appb.adapters.PointDetailTabAdapter
import unnamed.ActivityBillBinding
import unnamed.StatusBarUtils

class BillActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBillBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this, true)
        initView()

    }

    private fun initView() {
        binding.mTitle.back.setOnClickListener { finish() }
        binding.mTitle.tvTitle.text = "我的账单"

        binding.viewPager.adapter = PointDetailTabAdapter(this, listOf("游戏", "币"), 0)
        binding.viewPager.currentItem = 0
        // The adapter is attached first so the tab layout can build its tabs from it.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tvPoint.text="金额"
        binding.tvSummary.text="备注"
    }
}
