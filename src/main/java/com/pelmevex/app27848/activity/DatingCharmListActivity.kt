/*
 * Hosts two DatingCharmFragment pages in a tabbed pager, one given type 0 and one type 1, both
 * scoped to the user id passed in the "uid" extra. init builds each page's argument Bundle, hands
 * the pages and the week_rank and total_rank titles to DatingCharmPagerAdapter, and links the tab
 * strip to the pager. The back button finishes the activity.
 */
package com.pelmevex.app27848.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app27848.databinding.ActivityDatingcharmBinding
import com.pelmevex.app27848.fragment.DatingCharmFragment
import com.pelmevex.app27848.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {
    /**
     * Falls back to "0" when the starting intent has no "uid" extra; it is read once in init and
     * copied into both pages' arguments.
     */
    private var userId: String = "0"

    // Inflating the binding also sets it as the content view
    private val binding by lazy {
        ActivityDatingcharmBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        userId = intent?.getStringExtra("uid")?:"0"
        // The titles are listed in the same order as the pages are added below: type 0 first, then
        // type 1.
        val titles=arrayOf(resources.getString(R.string.week_rank),resources.getString(R.string.total_rank))
        val list= arrayListOf<Fragment>()
        val bundle= Bundle()
        bundle.putInt("type",0)
        bundle.putString("uid",userId)
        val fragment= DatingCharmFragment()
        fragment.arguments=bundle
        list.add(fragment)
        val bundle1= Bundle()
        bundle1.putInt("type",1)
        bundle1.putString("uid",userId)
        val fragment1= DatingCharmFragment()
        fragment1.arguments=bundle1
        list.add(fragment1)
        val adapter= DatingCharmPagerAdapter(supportFragmentManager,list,titles)
        binding.viewPager.adapter=adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.back.setOnClickListener {finish()}
    }

    override fun setAppTheme() {
    }
}
