/*
 * Hosts three fragments in a tabbed ViewPager for pending, redeemed and expired entries, built
 * once in onCreate.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import unnamed.ActivityRecoverNotesBinding
import unnamed.TabPagerAdapter as NotesPagerAdapter
import unnamed.RecoverExpiredFragment
import unnamed.RecoverPendingFragment
import unnamed.RecoveredFragment
import unnamed.StatusBarUtils

class RecoverNotesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRecoverNotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoverNotesBinding.inflate(layoutInflater)
        StatusBarUtils.setStatusBarDarkText(this, true)
        setContentView(binding.root)
        setupViewPager()
    }

    private fun setupViewPager() {
        val fragments = arrayListOf<Fragment>(
            RecoverPendingFragment(), RecoveredFragment(), RecoverExpiredFragment()
        )
        // Titles pair with fragments by index, so both lists must keep the same order and length;
        // setupWithViewPager takes the tab labels from the adapter.
        val titles = arrayListOf("待赎回", "已赎回", "已过期")

        val adapter = NotesPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewpagerVip.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewpagerVip)

        binding.viewpagerVip.setCurrentItem(0)
        // With three pages, a limit of 3 covers both neighbours of any page, so all three
        // fragments stay alive while the user switches tabs.
        binding.viewpagerVip.offscreenPageLimit = 3
    }
}
