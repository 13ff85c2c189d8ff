/*
 * Shows the points history screen. Two tabs, income and expense, sit in a ViewPager backed by
 * PointDetailTabAdapter. The title bar's back button closes the screen.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import com.tellerel.core.activities.BaseActivity
import com.calnerix.appb.adapters.PointDetailTabAdapter
import unnamed.ActivityPointDetailBinding

class PointDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityPointDetailBinding

    private fun setupViews() {
        binding.mTitle.ivBack.setOnClickListener { finish() }
        binding.mTitle.tvTitle.text = "积分明细"

        binding.viewPager.adapter = PointDetailTabAdapter(this, listOf("收入","支出"), 1)
        binding.viewPager.currentItem = 0
        // This runs after the adapter is set, so the TabLayout can build one tab per page and stay
        // in sync with swiping.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPointDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }
}
