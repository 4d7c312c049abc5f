/*
 * Lets the user pick a song for a forum post and returns it through a static callback, uploading
 * it to Qiniu first when publish configuration is loaded. navToActivity must run before the screen
 * opens: it stores the edit flag, upload position and callback in companion fields and prefills
 * the shared songEntity. init then builds the list and wires the listeners. A tap on a song in the
 * adapter either returns it at once or goes through uploadMusic, whose success handler sets the
 * remote URL, reports it through the callback and closes the screen.
 */
package com.pelmevex.app27848.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app27848.R
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityChooseMusicBinding
import com.pelmevex.app27848.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app27848.newforum.utils.ForumPublishDataManager
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType
import com.qianfanyun.base.entity.forum.newforum.MusicModel
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.wangjing.dbhelper.model.SongEntity
import com.pelmevex.app27848.util.UserManager
import lib.utils.common.MainThreadExecutor
import libs.tools.util.file.FileUtils
import lib.base.common.callback.data.DataCallback
import shared.app.core.util.EventBusHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

class ChooseMusicActivity : BaseActivity(), View.OnClickListener {
    // Inflates the binding through its generated inflate method and makes it the content view
    private val viewBinding by lazy {
        val binding = ActivityChooseMusicBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityChooseMusicBinding
        initExtraViews()
        setContentView(binding.root)
        // The lifecycle owner is set only when the generated binding is a ViewDataBinding, so
        // LiveData-bound views update with this activity.
        val owner: Any = binding
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        binding
    }
    private var adapter: ChooseMusicAdapter? = null

    companion object Instance {
        /**
         * These fields live in the companion, so every instance shares them and values persist
         * from one launch to the next until overwritten.
         */
        var isEdit = false
        var songEntity = SongEntity()
        var callBack: DataCallback<SongEntity>? = null
        var position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, editChange: Boolean, model: MusicModel?, position: Position, mCallBack: DataCallback<SongEntity>?) {
            val intent = Intent(context, ChooseMusicActivity::class.java)
            callBack = mCallBack
            isEdit = editChange
            this.position = position
            // songEntity is changed only when a model with a URL is passed; otherwise it keeps
            // whatever the previous launch left in it.
            if (model != null && model.url != null) {
                // Remote URLs take the model's name as title, while a local path like
                // "/x/song.mp3" takes its file name with the extension stripped.
                if (model.url.startsWith("http")) {
                    songEntity.setTitle(model.name)
                } else {
                    songEntity.setTitle(FileUtils.stripExtension(File(model.url).getName()))
                }
                songEntity.setFileUrl(model.url)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Shows either the placeholder label with no icon and a hidden cancel button, or the current
     * title with the music icon and a visible cancel button.
     */
    private fun changeMusicState(showMusic: Boolean) {
        if (!showMusic) {
            viewBinding.tvMusicName.setText("无音乐")
            viewBinding.tvMusicName.setCompoundDrawables(null, null, null, null)
            viewBinding.rlCancel.setVisibility(View.INVISIBLE)
        } else {
            viewBinding.tvMusicName.setText(songEntity.getTitle())
            viewBinding.tvMusicName.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.music), null, null, null)
            viewBinding.rlCancel.setVisibility(View.VISIBLE)
        }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.rlCancel.setOnClickListener(this)
        viewBinding.tvUploadMusic.setOnClickListener(this)
        adapter?.apply {
            setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
                override fun musicChoose(songEntity: SongEntity) {
                    // Without publish configuration there is no qiniu_prefix to build a URL from,
                    // so the song is returned as is; otherwise it is uploaded first.
                    if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                        Instance.songEntity = songEntity
                        callBack?.getData(songEntity)
                        finish()
                    } else {
                        uploadMusic(songEntity)
                    }
                }
            })
        }
    }

    private fun initView() {
        if (isEdit) {
            changeMusicState(true)
        } else changeMusicState(false)
        viewBinding.rvMusic.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.rvMusic.setAdapter(adapter)
        adapter?.updateHistroySongs()
        // Back returns the current songEntity even if nothing changed or it was cleared by cancel.
        viewBinding.tvBack.setOnClickListener(View.OnClickListener {
            callBack?.getData(songEntity)
            finish()
        })
    }

    private fun uploadMusic(songEntity: SongEntity) {
        val dialog = ProgressDialog(mContext)
        dialog.setMessage("正在加载...")
        dialog.setCancelable(true)
        dialog.show()
        // Connect and response timeouts of 30 and 120 for the Qiniu upload.
        val config: Configuration = Configuration.Builder().connectTimeout(30).responseTimeout(120).build()
        val uploadManager = UploadManager(config)
        // The first lambda receives the token; the failure lambda only dismisses the dialog,
        // leaving the screen open.
        QiNiuTokenProvider.requestToken(SpaceType.PUBLIC, position, arrayOf(TokenMineType.IMG), {
            var token = ""
            token += it.getToken()
            val formatter = SimpleDateFormat("yyyyMMdd")
            var file = File(songEntity.getFilePath())
            // Key is the day's yyyyMMdd string, the user id and the current millis, so uid 42 at
            // 1700000000000 ends in "_42_1700000000000.mp3".
            val key = formatter.format(Date()) + "_" + UserManager.getInstance().uid + "_" + System.currentTimeMillis() + ".mp3"
            val filePath = songEntity.getFilePath()


            uploadManager.put(filePath, key, token, { key, info, response ->
                dialog.dismiss()
                // UI updates, the callback and finish are posted to the main thread.
                MainThreadExecutor.getInstance().post {
                    if (info.isOK) {
                        try {
                            // The final URL is qiniu_prefix plus the "name" field of the upload
                            // response; any exception here is printed and the screen stays open.
                            songEntity.setFileUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response.get("name"))
                            Instance.songEntity = songEntity
                            callBack?.getData(songEntity)
                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        showToast("文件上传失败")
                        // On failure the response info is also broadcast on the event bus after
                        // the toast.
                        EventBusHelper.getInstance().post(info)
                    }
                }
            }, null)
        }, {
            dialog.dismiss()
        })


    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            // Finish goes through onBackPressed rather than the back button's handler, so no
            // callback is invoked here.
            R.id.tv_finish -> onBackPressed()
            R.id.rl_cancel -> {
                // Clears name and URL but keeps the title; the callback is not invoked, so the
                // cleared entity reaches the caller only via the back button.
                songEntity.setFileName("")
                songEntity.setFileUrl("")
                changeMusicState(false)
            }
            // The local music picker opens with the same upload position.
            R.id.tv_upload_music -> LocalMusicsActivity.Instance.navToActivity(mContext, position)
        }
    }

    override fun setAppTheme() {}

}
