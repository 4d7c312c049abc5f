/*
 * Runs the streamer's side of a live room. init puts the same four actions on both control sets
 * and hides the side set. startLive disables start and cancel, shows a progress dialog and asks
 * the backend to create a room named by the title extra. The first call of updateLiveInfo with
 * refresh false records the room, starts pushing the stream and starts the LiveTimer. While live,
 * the handler's message 100 advances the duration text and refetches the room every tenth tick.
 * The menu changes camera, orientation and stream effects through KeyValueStore and LiveConfig,
 * and the music button plays a track or opens the volume bars.
 */
package com.pelmevex.app27848.activity.live

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.pelmevex.app27848.R
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.pelmevex.app27848.databinding.ActivityStartliveBinding
import com.pelmevex.app27848.entity.live.LiveEntity
import com.pelmevex.app27848.newforum.activity.ChooseMusicActivity
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.wangjing.dbhelper.model.SongEntity
import lib.base.common.callback.data.DataCallback
import com.pelmevex.app27848.wedgit.dialog.live.BottomMenuDialog
import com.pelmevex.app27848.wedgit.dialog.live.BottomMusicDialog
import com.pelmevex.app27848.wedgit.dialog.live.BottomPopularityDialog
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import common.api.live.service.PhoneNumberUtils
import common.kit.http.HttpClient
import common.kit.util.store.KeyValueStore
import common.module.core.util.live.LiveTimer
import lib.base.core.callback.HttpCallback
import shared.client.app.util.live.LiveConfig
import shared.client.app.util.live.MusicController

/**
 * 主播直播页面: opens a room on the backend, pushes the stream, counts the time and ends on the summary.
 */
class StartLiveActivity : BaseActivity() {

    val binding: ActivityStartliveBinding by lazy {
        StartLiveBindingInitializer(this).invoke() as ActivityStartliveBinding
    }

    val mContext: Context get() = this

    /**
     * Set once, from the first room answer, by wrapping that LiveEntity. Later refreshes do not
     * replace it.
     */
    var liveBean: BaseEntity<LiveEntity>? = null
    /**
     * Stays 0 until the first room answer. The popularity dialog will not open while it is 0, and
     * both refreshes and endLive send it.
     */
    var roomId = 0
    /**
     * Rewritten by the handler on each tick, so it always holds the text currently shown.
     */
    var duration = "00:00:00"
    private var seconds = 0
    /**
     * Turns true once, in updateLiveInfo, and gates refreshes, the end-live confirm and the back
     * confirm.
     */
    var isLiving = false
    var isClosing = false
    /**
     * Set when stopLive runs with stopping true. From then on updateLiveInfo ignores every answer.
     */
    var isLiveFinished = false
    var isPaused = false
    /**
     * Decides what the music button does: while false, pick a track; once playMusic has succeeded,
     * open the volume bars.
     */
    var isPlayingMusic = false
    var isMusicClosed = false
    var selectedMusic: String? = null
    var selectedMusicName: String? = null
    var progressDialog: Dialog? = null
    var pickerView: OptionsPickerView<String>? = null
    var menuDialog: BottomMenuDialog? = null
    var musicDialog: BottomMusicDialog? = null
    private var timer: LiveTimer? = null

    /**
     * Only message 100 is acted on. At 7322 ticks: 7322/3600 = 2, 7322/60%60 = 2 and 7322%60 = 2,
     * giving 02:02:02.
     */
    val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 100) {
            seconds++
            duration = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            binding.liveInfo.tvLiveTime.text = duration
            // refreshLiveInfo returns at once until isLiving is set, so ticks before the room
            // exists fetch nothing.
            if (seconds % 10 == 0) {
                refreshLiveInfo()
            }
        }
        true
    }

    override fun init(savedInstanceState: Bundle?) {
        setIsShowLoadingView(false)
        val startClick = View.OnClickListener { startLive() }
        val cancelClick = View.OnClickListener { onCancel() }
        val menuClick = View.OnClickListener { showMenu() }
        val musicClick = View.OnClickListener { showMusic() }
        // Both control sets get the same listeners and behave alike. Only the bottom set shows,
        // because the side set is hidden below.
        for (controls in listOf(binding.bottomControls, binding.sideControls)) {
            controls.btnStart.setOnClickListener(startClick)
            controls.btnCancel.setOnClickListener(cancelClick)
            controls.btnMenu.setOnClickListener(menuClick)
            controls.btnMusic.setOnClickListener(musicClick)
        }
        binding.sideControls.root.visibility = View.GONE
        binding.ivCloseMusic.setOnClickListener {
            val dialog = Custom2btnDialog(this)
            dialog.showInfo("确定关闭背景音乐吗？", "确定", "取消")
            // The confirm button hands the dialog and the tag "music" to
            // DialogButtonClickListener.
            dialog.confirmButton.setOnClickListener(DialogButtonClickListener(dialog, "music", this))
        }
        binding.liveInfo.hotLayout.root.setOnClickListener {
            // While roomId is still 0, the tap does nothing.
            if (roomId > 0) {
                BottomPopularityDialog(this, 0, roomId).show()
            }
        }
        // A missing title extra shows as empty. updateLiveInfo later replaces it with any
        // non-empty title from the backend.
        binding.liveInfo.tvLiveTitle.text = intent.getStringExtra("title") ?: ""
    }

    private fun startLive() {
        progressDialog = ProgressDialog.show(this, null, "正在开启直播")
        // Start and cancel are disabled on both sets, so a second tap cannot send another
        // createLive while one is pending.
        binding.bottomControls.btnStart.isEnabled = false
        binding.sideControls.btnStart.isEnabled = false
        binding.bottomControls.btnCancel.isEnabled = false
        binding.sideControls.btnCancel.isEnabled = false
        HttpClient.getInstance().create(PhoneNumberUtils::class.java)
            .createLive(intent.getStringExtra("title") ?: "")
            .enqueue(LiveInfoRequestCallback(this))
    }

    private fun refreshLiveInfo() {
        // Does nothing until the first room answer has set isLiving.
        if (!isLiving) return
        HttpClient.getInstance().create(PhoneNumberUtils::class.java).getLiveInfo(roomId)
            .enqueue(object : HttpCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    // Passes refresh true, so a refresh only updates the figures and never
                    // restarts streaming.
                    updateLiveInfo(response?.data, true)
                }
            })
    }

    /** Shows the room's figures; the first answer (refresh false) starts the stream and the timer. */
    fun updateLiveInfo(live: LiveEntity?, refresh: Boolean) {
        // After isLiveFinished, late answers from createLive or from a refresh are dropped.
        if (live == null || isLiveFinished) return
        // Only a non-refresh answer arriving before going live enters here. The stream and the
        // timer therefore start once, even if createLive answers twice.
        if (!refresh && !isLiving) {
            liveBean = BaseEntity<LiveEntity>().also { it.data = live }
            roomId = live.room_id
            isLiving = true
            // Pushes to the room's push_url. StreamingRestartListener receives streaming events
            // until stopLive swaps in NoOpStreamingListener.
            LiveConfig.startStreaming(live.push_url, StreamingRestartListener())
            timer = LiveTimer(LiveStartCallback(this)).also { it.start() }
            binding.bottomControls.btnStart.visibility = View.GONE
            binding.sideControls.btnStart.visibility = View.GONE
        }
        if (!live.title.isNullOrEmpty()) binding.liveInfo.tvLiveTitle.text = live.title
        // Null hot and look_num values show as 0.
        binding.liveInfo.hotLayout.tvHot.text = live.hot ?: "0"
        binding.liveInfo.tvLookNum.text = "${live.look_num ?: "0"}观看"
    }

    private fun onCancel() {
        // Once live, cancel asks for confirmation through LiveDialogActionListener tagged
        // "closelive". Before that, it simply closes the screen.
        if (isLiving) {
            val dialog = Custom2btnDialog(this)
            dialog.showInfo("确定结束直播吗？", "结束直播", "取消")
            dialog.confirmButton.setOnClickListener(LiveDialogActionListener(dialog, "closelive", this))
        } else {
            finish()
        }
    }

    /** Ends the room; stopping (leaving) closes the screen at once, otherwise the answer opens the summary. */
    fun stopLive(stopping: Boolean) {
        timer?.stop()
        // The listener is replaced before endLive is sent, so streaming events during the ending
        // no longer reach StreamingRestartListener.
        LiveConfig.setStreamingListener(NoOpStreamingListener())
        HttpClient.getInstance().create(PhoneNumberUtils::class.java).endLive(roomId)
            .enqueue(LiveEndRequestCallback(stopping, this))
        // When stopping, streaming and music stop here and the screen closes without waiting for
        // the end answer. isLiveFinished makes updateLiveInfo ignore anything that arrives later.
        if (stopping) {
            isLiveFinished = true
            LiveConfig.stopStreaming()
            MusicController.instance.stop()
            finish()
        }
    }

    private fun showMenu() {
        // Built once and reused. The listener and the orientation and mirror state are set again
        // before each show, so the dialog reflects the stored values.
        val dialog = menuDialog ?: BottomMenuDialog(this).also { menuDialog = it }
        dialog.setMenuClickListener { id -> onMenu(id) }
        // liveOrientation defaults to 0, which is the picker's first entry, 竖屏.
        dialog.setOrientationText(KeyValueStore.getInstance().getInt("liveOrientation", 0))
        dialog.updateMirrorLive()
        dialog.show()
    }

    private fun onMenu(id: Int) {
        when (id) {
            R.id.ll_switch_camera_bottom_menu -> {
                // Flips liveCamera between 0 and 1; any other stored value becomes 1. Only the
                // stored preference changes here.
                val camera = KeyValueStore.getInstance().getInt("liveCamera", 0)
                KeyValueStore.getInstance().putInt("liveCamera", if (camera == 1) 0 else 1)
            }
            R.id.ll_screen_bottom_menu -> showOrientationPicker()
            R.id.ll_splash_bottom_menu -> LiveConfig.toggleSplash()
            R.id.ll_voice_camera_bottom_menu -> LiveConfig.toggleVoice()
            R.id.ll_filter_camera_bottom_menu -> LiveConfig.toggleFilter()
            R.id.ll_mirror_live_camera_bottom_menu -> LiveConfig.toggleMirror()
            R.id.ll_screen_live_camera_bottom_menu -> {
                LiveConfig.toggleScreenLive()
                // After screen live is toggled, the open menu re-reads its mirror entry.
                menuDialog?.updateMirrorLive()
            }
        }
    }

    private fun showOrientationPicker() {
        // Built once. The picked index, 0 for 竖屏 or 1 for 横屏, is stored as liveOrientation and
        // shown in the menu.
        val picker = pickerView ?: OptionsPickerView<String>(this, "确定") { option, _, _, _ ->
            KeyValueStore.getInstance().putInt("liveOrientation", option)
            menuDialog?.setOrientationText(option)
        }.also {
            it.setPicker(listOf("竖屏", "横屏"))
            // Confirm clicks go to StreamControlClickListener, which is set after the picker is
            // built.
            it.getConfirmView().setOnClickListener(StreamControlClickListener(this))
            pickerView = it
        }
        // Preselects the stored orientation on each show, or 0 when nothing is stored.
        picker.setSelectOptions(KeyValueStore.getInstance().getInt("liveOrientation", 0))
        picker.show()
    }

    /** Without music playing, the music chooser picks a track; while one plays, the volume bars open. */
    private fun showMusic() {
        if (!isPlayingMusic) {
            ChooseMusicActivity.navToActivity(this, false, null, Position.FORUM, DataCallback<SongEntity> { song ->
                playMusic(if (song.fileUrl.isNullOrEmpty()) song.filePath else song.fileUrl, song.title)
            })
            return
        }
        val dialog = musicDialog ?: BottomMusicDialog(this).also { musicDialog = it }
        // The music seek bar sets musicVolume, and any other bar sets micVolume, both scaled to
        // 0..100. Progress 30 of max 60 gives 50, and integer division floors, so 1 of 3 gives 33.
        dialog.setProgressChangeListener { id, progress, max ->
            if (id == R.id.seekBarM_dialog_live_bottom_music) {
                LiveConfig.musicVolume = progress * 100 / max
            } else {
                LiveConfig.micVolume = progress * 100 / max
            }
        }
        dialog.show()
    }

    /** Plays a chosen background track into the stream and shows it in the music bar. */
    fun playMusic(path: String?, name: String?) {
        // State and the music bar change only when play returns true, so a failed play keeps the
        // previous track shown.
        if (MusicController.instance.play(path)) {
            isPlayingMusic = true
            isMusicClosed = false
            selectedMusic = path
            selectedMusicName = name
            binding.tvMusicName.text = name
            binding.musicBar.visibility = View.VISIBLE
            binding.musicInfo.text = name
            binding.musicInfo.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onBackPressed() {
        // While live, back asks for confirmation through LiveDialogActionListener tagged "living".
        // Otherwise it behaves as a normal back.
        if (isLiving) {
            val dialog = Custom2btnDialog(this)
            dialog.showInfo("正在直播，确定退出吗？", "退出", "取消")
            dialog.confirmButton.setOnClickListener(LiveDialogActionListener(dialog, "living", this))
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Stops the timer and drops pending ticks, so no handler message touches the binding after
        // destroy.
        timer?.stop()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String?) {
            val intent = Intent(context, StartLiveActivity::class.java)
            // The title is the only extra. It becomes the shown title and the name sent to
            // createLive.
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
