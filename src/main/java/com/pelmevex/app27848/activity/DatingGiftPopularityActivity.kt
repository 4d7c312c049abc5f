/*
 * Shows gift popularity rankings on two DatingGiftPopularityFragment pages, type 0 and type 1,
 * under week_rank and total_rank tabs, both scoped to the "uid" extra. Each page gets a callback
 * that passes a UserSend to showUserRank, which fills the bottom bar with that entry's rank,
 * avatar and username. The bottom button opens LoginActivity when no user is logged in and
 * otherwise closes the screen.
 */
package com.pelmevex.app27848.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app27848.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app27848.entity.UserSend
import com.pelmevex.app27848.fragment.DatingGiftPopularityFragment
import com.pelmevex.app27848.base.BaseActivity
import lib.base.image.ImageOptions
import com.pelmevex.app27848.base.ImageLoader
import com.pelmevex.app27848.util.UserManager

class DatingGiftPopularityActivity : BaseActivity() {
    /**
     * Defaults to "0" when no "uid" extra is present; it is copied into both pages' arguments.
     */
    private var userId: String = "0"

    // Inflating the binding also sets it as the content view
    private val binding by lazy {
        ActivityDatinggiftpopuBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        userId = intent?.getStringExtra("uid") ?: "0"
        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        // The same size, 16, is passed for both selected and unselected tab text.
        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val titles =
            arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val list = arrayListOf<Fragment>()
        val bundle = Bundle()
        bundle.putInt("type", 0)
        bundle.putString("uid", userId)
        val fragment = DatingGiftPopularityFragment()
        fragment.arguments = bundle
        // Both pages report to showUserRank while in view, so the bottom bar shows the place of the page in
        // view.
        fragment.setUserSendCallback {
            showUserRank(it)
        }
        list.add(fragment)
        val bundle1 = Bundle()
        bundle1.putInt("type", 1)
        bundle1.putString("uid", userId)
        val fragment1 = DatingGiftPopularityFragment()
        fragment1.arguments = bundle1
        fragment1.setUserSendCallback {
            showUserRank(it)
        }
        list.add(fragment1)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, list, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.back.setOnClickListener { finish() }
        // When a user is logged out, this screen does not call finish, so it stays under
        // LoginActivity.
        binding.bottomButton.setOnClickListener {
            //如果未登录，就强制登录
            if (!UserManager.getInstance().isLogin()) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            } else {
                finish()
            }
        }
    }

    override fun setAppTheme() {

    }

    /**
     * Accepts null: the rank then falls back to "0" and the avatar URL to an empty string, with
     * icon_default_avatar set as both placeholder and error image. For example, rank "3" shows 3
     * and a null UserSend shows 0.
     */
    fun showUserRank(userSend: UserSend?){
        binding.tvRank.text = userSend?.rank ?: "0"
        ImageLoader.loadImage(
            binding.ivavatarBottomDatingpopu, userSend?.avatar ?: "",
            ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar)
                .build()
        )
        binding.tvUsername.text = userSend?.username
    }

}
