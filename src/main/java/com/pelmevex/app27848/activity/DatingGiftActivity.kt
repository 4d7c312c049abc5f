/*
 * Shows two DatingGiftFragment pages, type 0 and type 1, in a pager with tabs titled me_receive
 * and me_send. Unlike the charm and popularity screens, it passes no user id, so each page gets
 * only its type. init builds the pages, gives them with the titles to the shared
 * DatingCharmPagerAdapter, links the tab strip to the pager and makes back finish the activity.
 */
package com.pelmevex.app27848.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app27848.databinding.ActivityDatinggiftBinding
import com.pelmevex.app27848.fragment.DatingGiftFragment
import com.pelmevex.app27848.base.BaseActivity

class DatingGiftActivity : BaseActivity() {

    // Inflating the binding also sets it as the content view
    private val binding by lazy {
        ActivityDatinggiftBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The titles are listed in the same order as the pages: me_receive with the type 0 page,
        // and me_send with the type 1 page.
        val titles=arrayOf(resources.getString(R.string.me_receive),resources.getString(R.string.me_send))
        val list= arrayListOf<Fragment>()
        val bundle= Bundle()
        bundle.putInt("type",0)
        val fragment= DatingGiftFragment()
        fragment.arguments=bundle
        list.add(fragment)
        val bundle1= Bundle()
        bundle1.putInt("type",1)
        val fragment1= DatingGiftFragment()
        fragment1.arguments=bundle1
        list.add(fragment1)
        val adapter= DatingCharmPagerAdapter(supportFragmentManager,list,titles)
        binding.viewPager.adapter=adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.back.setOnClickListener { finish() }
    }

    override fun setAppTheme() {

    }
}
