/*
 * Shows the end screen a viewer sees after a live stream has finished, with the streamer's avatar,
 * name, viewer count and a follow button taken from intent extras. As in the streamer's summary
 * screen, the first read of binding inside init inflates and installs the layout. ButterKnife's
 * OnClick binding routes the five listed controls to onClick. From there the screen finishes,
 * opens the live or replay list through UrlRouter, opens the streamer's home page, or sends a
 * follow request. Following needs a logged-in user and otherwise opens the login screen.
 */
package com.pelmevex.app27848.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import butterknife.ButterKnife
import butterknife.OnClick

import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.LoginActivity
import com.pelmevex.app27848.activity.My.PersonHomeActivity
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app27848.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app27848.base.retrofit.BaseEntity

import common.app.core.router.UrlRouter
import lib.base.core.api.PrivacyDialog
import lib.base.core.callback.HttpCallback
import common.core.base.http.config.RetrofitManager
import com.pelmevex.app27848.base.ImageLoader
import common.core.base.util.StatusBarUtils
import common.core.base.util.UserActionReporter
import com.pelmevex.app27848.util.UserManager
import common.kit.http.HttpClient
import retrofit2.Call

/**
 * 直播状态页面
 */

class LiveLookFinishActivity : BaseActivity() , View.OnClickListener{

    /**
     * Inflate is resolved by reflection; the first access also runs initExtraViews and sets the
     * content view, so it must happen before any view is used.
     */
    private val binding: ActivityLivelookfinishBinding by lazy {
        // the generated inflate method is resolved by its name
        val inflated = ActivityLivelookfinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLivelookfinishBinding
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = inflated
        if (owner is ViewDataBinding) owner.setLifecycleOwner(this@LiveLookFinishActivity)
        inflated
    }

    private var userName:String? = null
    private var avatar:String? = null
    private var lookNum:String? = null
    /**
     * 0 means not yet followed, which shows the follow button.
     */
    private var isFollow:Int = 0
    /**
     * Streamer id used for the home page, the replay list URL and the follow request.
     */
    private var uid:Int = 0

    override fun init(savedInstanceState: Bundle?) {
        LayoutTopsapceStartliveProcessingBinding.bind(binding.root).apply {
            // Binds the OnClick annotation on onClick; no other click wiring exists in this class.
            ButterKnife.bind(this@LiveLookFinishActivity)

            try {
                val bundle: Bundle? = intent.extras
                userName = bundle?.getString("username")
                avatar = bundle?.getString("avatar")
                lookNum = bundle?.getString("looknum")
                // Bundle.getInt returns 0 for a missing key, so the -1 fallback below applies only
                // when there are no extras at all.
                isFollow = bundle?.getInt("isfollow") ?: 0
                uid = bundle?.getInt("uid") ?: -1
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.height = StatusBarUtils.getStatusBarHeight(this@LiveLookFinishActivity)
                topSpace.layoutParams = lp

                // An absent avatar parses an empty string and gets the default image as fallback;
                // this view is found by id, not through binding.
                ImageLoader.loadImage(findViewById<ImageView>(R.id.iv_avatar_livelookfinish), Uri.parse(avatar?:""), R.mipmap.icon_default_avatar_female)
                binding.tvUserName.setText(userName?:"")
                binding.tvLookNum.setText((lookNum?:"1")+"人看过")
                if (isFollow==0){
                    binding.btnFollowLivelookfinish.visibility = View.VISIBLE
                }else{
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                }
                binding.tvReplayList.setText("${userName}的回放列表")
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
        }
    }

    @OnClick(R.id.iv_back_livelookfinish,R.id.btn_back_livelookfinish,R.id.btn_user_livelookfinish,
        R.id.btn_follow_livelookfinish,R.id.btn_go_reservetlist)
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back_livelookfinish ->finish()//返回
            R.id.btn_back_livelookfinish ->{//返回，不同的页面，有不同的跳转逻辑
                // The extra must be present and true; a missing or false extra opens the base URL
                // plus store-view/live/list before finishing.
                if(intent!=null&&intent.hasExtra("isFromLiveList")&&intent.getBooleanExtra("isFromLiveList",false)){//从直播列表过来，不需要再去打开直播列表
                    finish()
                }else{
                    val url =RetrofitManager.getBaseUrl()+"store-view/live/list"
                    UrlRouter.openUrl(mContext, url, false)
                    finish()
                }

            }
            R.id.btn_user_livelookfinish ->{//查看他们的首页
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                intent.putExtra("uid", uid.toString() + "")
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish ->{//关注他
                followUser()
            }
            R.id.btn_go_reservetlist ->{//看他们的录播
                // Uri.encode escapes the name for the query, so uid 42 and name "a b" append
                // user_id=42&userName=a%20b to the list path.
                val url =RetrofitManager.getBaseUrl()+"store-view/live/list?user_id=$uid&userName=${Uri.encode(userName ?: "")}"
                UrlRouter.openUrl(mContext, url, false)
                finish()
            }
        }
    }

    private fun followUser() {
        if (UserManager.getInstance().isLogin()) {
            // Because of the safe call, a null Call sends nothing and shows no message.
            HttpClient.getInstance().create(PrivacyDialog::class.java).follow(""+uid, 1)?.enqueue(object : HttpCallback<BaseEntity<String?>?>() {
                // On success the follow button is hidden so it cannot be pressed again, and the
                // action is reported. A failed request leaves the button visible and shows a
                // message.
                override fun onSuc(entity: BaseEntity<String?>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    UserActionReporter.report(mContext, 2)
                }

                override fun onAfter() {}
                override fun onFail(call: Call<BaseEntity<String?>?>?, t: Throwable?, errCode: Int) {
                    Toast.makeText(mContext, "关注失败", Toast.LENGTH_SHORT).show()
                }
                // A response routed to onOtherRet gets the same failure message as a transport
                // failure.
                override fun onOtherRet(entity: BaseEntity<String?>?, which: Int) {
                    Toast.makeText(mContext, "关注失败", Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            // When not logged in, no follow is sent; only the login screen opens, and nothing here
            // retries the follow afterwards.
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
        }
    }



    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }


}
