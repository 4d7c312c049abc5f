/*
 * Drives a viewer's live room screen from one room id. init sets up the two lists and a
 * main-thread handler; its message 100 counts up a seconds clock and refetches the room every
 * fifth tick. The first room answer that is not an ended room starts the player, the LiveTimer,
 * and the bullet and gift polls. Bullets are fetched after the highest loaded id and processed by
 * BulletBatchTask off the main thread, and gifts are fetched from giftSinceId after each previous
 * gift answer. Both polls reschedule only while playMode is 1. liveEnded and onDestroy set
 * isFinished, which makes every fetch method return at once.
 */
package com.pelmevex.app27848.activity.live

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app27848.R
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.base.ImageLoader
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.pelmevex.app27848.databinding.ActivityLookliveBinding
import com.pelmevex.app27848.entity.live.LiveBarrageEntity
import com.pelmevex.app27848.entity.live.LiveBulletEntity
import com.pelmevex.app27848.entity.live.LiveEntity
import com.pelmevex.app27848.entity.live.LiveGiftEntity
import com.pelmevex.app27848.wedgit.dialog.live.BottomPopularityDialog
import common.api.live.service.PhoneNumberUtils
import common.kit.http.HttpClient
import common.module.core.util.live.LiveBarrageAdapter
import common.module.core.util.live.LiveSenderAdapter
import common.module.core.util.live.LiveTimer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lib.base.core.callback.HttpCallback
import retrofit2.Call
import shared.platform.base.live.player.LivePlayer

/**
 * 观看直播页面: plays the room, polls its comments into the barrage and its gifts into tips, and moves to the
 * "live ended" screen when the anchor ends it.
 */
class LookLiveActivity : BaseActivity() {

    /**
     * Created on first use and reused afterwards, so every access returns the same views.
     */
    val binding: ActivityLookliveBinding by lazy {
        ActivityLookliveBindingInflater(this).invoke() as ActivityLookliveBinding
    }

    /**
     * Read from the room_id extra in init. It is 0 when the extra is missing, and then sent to the
     * API as is.
     */
    var roomId = 0
    var roomInfo: LiveEntity? = null
    var anchorId = 0
    var anchorName: String? = null
    var userLevel = 0
    /** 1 while the live plays; polling stops once it changes. */
    var playMode = 0
    var playTime = 0L
    var lastTime = 0L
    /**
     * Set by liveEnded or onDestroy and never cleared. Each fetch method returns at once while it
     * is true.
     */
    var isFinished = false
    val barrageByTime = LinkedHashMap<Long, ArrayList<LiveBarrageEntity>>()
    var barrageAdapter: LiveBarrageAdapter? = null
    var senderAdapter: LiveSenderAdapter? = null
    /**
     * Main-looper handler that runs the seconds clock and the bullet and gift delays. onDestroy
     * drops all its messages and callbacks together.
     */
    var mHandler: Handler? = null
    val player = LivePlayer()
    private var timer: LiveTimer? = null
    /**
     * Counts handled 100 messages, not wall-clock time.
     */
    private var seconds = 0
    /**
     * Highest gift id received so far, sent with the next gift fetch. It only ever grows.
     */
    private var giftSinceId = 0
    /**
     * Cancelled in onDestroy, so a bullet answer that arrives after that launches nothing that
     * runs.
     */
    private val scope = MainScope()

    override fun init(savedInstanceState: Bundle?) {
        setIsShowLoadingView(false)
        roomId = intent.getIntExtra("room_id", 0)
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 100) {
                seconds++
                binding.tvTimeLooklive.text =
                    String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                // Every fifth tick refetches the room, which keeps the header figures current and
                // is how an ended room gets noticed.
                if (seconds % 5 == 0) {
                    getLiveInfo()
                }
            }
            true
        }
        barrageAdapter = LiveBarrageAdapter()
        binding.rvChatLooklive.layoutManager = LinearLayoutManager(this)
        binding.rvChatLooklive.adapter = barrageAdapter
        senderAdapter = LiveSenderAdapter()
        binding.rvSendersLooklive.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSendersLooklive.adapter = senderAdapter
        binding.ivCloseLooklive.setOnClickListener { finish() }
        binding.tvHotLooklive.setOnClickListener {
            // Passes 1 as the second argument where the streamer screen passes 0. The avatar stays
            // null until the first room answer.
            BottomPopularityDialog(this, 1, roomId, roomInfo?.user?.avatar, anchorName).show()
        }
        getLiveInfo()
    }

    private fun getLiveInfo() {
        if (isFinished) return
        HttpClient.getInstance().create(PhoneNumberUtils::class.java).getLiveInfo(roomId)
            .enqueue(object : HttpCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    // A missing body or data leaves all state unchanged and starts nothing.
                    val live = response?.data ?: return
                    roomInfo = live
                    // Missing user fields fall back to 0 and null, so the anchor name then shows
                    // as empty.
                    anchorId = live.user?.uid ?: 0
                    anchorName = live.user?.username
                    binding.tvAnchorLooklive.text = anchorName
                    ImageLoader.loadImage(binding.ivAnchorLooklive, Uri.parse(live.user?.avatar ?: ""), R.mipmap.icon_default_avatar)
                    binding.tvHotLooklive.text = "人气${live.hot ?: "0"}"
                    binding.tvLookNumLooklive.text = "${live.look_num ?: "0"}观看"
                    // Status 2 goes straight to liveEnded, even on the very first answer, in which
                    // case playback never starts.
                    if (live.status == 2) {
                        liveEnded()
                    } else if (playMode == 0) {
                        playMode = 1
                        player.play(live.play_url)
                        // The timer stored here is the one liveEnded and onDestroy stop.
                        timer = LiveTimer(TickListener(this@LookLiveActivity)).also { it.start() }
                        getBulletData()
                        getGiftData()
                    }
                }
            })
    }

    /** Fetches the comments after the last one shown; BulletBatchTask puts them up and schedules the next fetch. */
    fun getBulletData() {
        if (isFinished) return
        // Asks for comments after the highest id the barrage adapter already holds, or 0 when it
        // holds none. For example, loaded ids 12, 15 and 14 send 15.
        val sinceId = barrageAdapter?.loadedIds()?.maxOrNull() ?: 0
        HttpClient.getInstance().create(PhoneNumberUtils::class.java).getBullets(roomId, sinceId)
            .enqueue(object : HttpCallback<BaseEntity<List<LiveBulletEntity>>>() {
                override fun onSuc(response: BaseEntity<List<LiveBulletEntity>>?) {
                    // Each answer gets its own fresh holder with an empty list, handed to
                    // BulletBatchTask.
                    val liveData = Ref.ObjectRef<MutableList<LiveBarrageEntity>>()
                    liveData.element = ArrayList()
                    // A null body becomes an empty list, so BulletBatchTask still runs for it.
                    val bullets = response?.data ?: emptyList()
                    // The batch runs on Dispatchers.Default, off the main thread, inside the
                    // screen-bound scope.
                    scope.launch(Dispatchers.Default) {
                        BulletBatchTask(bullets, this@LookLiveActivity, liveData).run()
                    }
                }

                // A non-success ret takes the retry path instead of BulletBatchTask.
                override fun onOtherRet(response: BaseEntity<List<LiveBulletEntity>>?, ret: Int) {
                    retryBullets()
                }

                // A failed request also retries rather than ending the bullet poll.
                override fun onFail(call: Call<BaseEntity<List<LiveBulletEntity>>>?, t: Throwable?, httpCode: Int) {
                    retryBullets()
                }
            })
    }

    private fun retryBullets() {
        // Retries after 10 seconds, but only while playMode is 1. Once liveEnded or onDestroy sets
        // it to 0, the bullet poll stops for good.
        if (playMode == 1) mHandler?.postDelayed({ getBulletData() }, 10000L)
    }

    private fun getGiftData() {
        if (isFinished) return
        HttpClient.getInstance().create(PhoneNumberUtils::class.java).getGifts(roomId, giftSinceId)
            .enqueue(object : HttpCallback<BaseEntity<List<LiveGiftEntity>>>() {
                override fun onSuc(response: BaseEntity<List<LiveGiftEntity>>?) {
                    for (gift in response?.data ?: emptyList()) {
                        // maxOf keeps the largest id even when gifts arrive out of order: ids 7, 9
                        // and 8 leave 9.
                        giftSinceId = maxOf(giftSinceId, gift.id)
                        GiftBarrageTask(gift, this@LookLiveActivity).run()
                    }
                }

                override fun onAfter() {
                    // Each gift answer posts the next fetch 3 seconds later while playMode is 1,
                    // so the gift poll ends once playMode returns to 0.
                    if (playMode == 1) mHandler?.postDelayed({ getGiftData() }, 3000L)
                }
            })
    }

    /**
     * Public so code holding this activity can bring the sender row back to its first entry.
     */
    fun scrollToLeft() {
        binding.rvSendersLooklive.scrollToPosition(0)
    }

    /** The anchor ended the live: stop playing and show the "live ended" screen. */
    private fun liveEnded() {
        // The guard makes this run once, even when several room answers report status 2.
        if (isFinished) return
        isFinished = true
        // Resetting playMode to 0 stops both the bullet retry and the gift poll from rescheduling.
        playMode = 0
        timer?.stop()
        player.stop()
        // Extras come from the last room answer. Missing values go out as null, except is_follow,
        // which falls back to 0.
        val live = roomInfo
        val intent = Intent(this, LiveLookFinishActivity::class.java)
        intent.putExtra("username", live?.user?.username)
        intent.putExtra("avatar", live?.user?.avatar)
        intent.putExtra("looknum", live?.look_num)
        intent.putExtra("isfollow", live?.is_follow ?: 0)
        intent.putExtra("uid", anchorId)
        // The flag from start is passed on, so the end screen sees the same origin.
        intent.putExtra("isFromLiveList", getIntent().getBooleanExtra("isFromLiveList", false))
        startActivity(intent)
        // Finishing after startActivity closes this room behind the end screen, so back does not
        // return to it.
        finish()
    }

    override fun onDestroy() {
        isFinished = true
        playMode = 0
        timer?.stop()
        player.stop()
        // Drops pending ticks and any posted bullet or gift fetches, so none fires after destroy.
        mHandler?.removeCallbacksAndMessages(null)
        scope.cancel()
        super.onDestroy()
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomId: Int, isFromLiveList: Boolean) {
            val intent = Intent(context, LookLiveActivity::class.java)
            // room_id and isFromLiveList are the only extras this screen reads. room_id feeds
            // roomId in init, and isFromLiveList is passed on to the end screen.
            intent.putExtra("room_id", roomId)
            intent.putExtra("isFromLiveList", isFromLiveList)
            context.startActivity(intent)
        }
    }
}
