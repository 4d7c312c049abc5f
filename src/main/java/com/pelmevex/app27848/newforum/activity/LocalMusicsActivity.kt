/*
 * Lists local songs through ChooseMusicAdapter and hands the chosen SongEntity back through
 * ChooseMusicActivity's static callback. When ForumPublishDataManager has no publishInitConfig,
 * the song is returned as is. Otherwise its file is uploaded first with UploadManager, and the
 * song gets a remote URL built from the config prefix. The upload token is requested for the
 * companion's position field, which navToActivity sets and which every instance shares. A
 * successful pick saves the song to SongStore, then finishes both ChooseMusicActivity and this
 * screen.
 */
package com.pelmevex.app27848.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityLocalMusicsBinding
import com.pelmevex.app27848.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app27848.newforum.utils.ForumPublishDataManager
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType
import com.qiniu.android.storage.Configuration.Builder
import com.qiniu.android.storage.UploadManager
import com.wangjing.dbhelper.model.SongEntity
import shared.app.core.util.EventBusHelper
import lib.base.core.db.SongStore
import com.pelmevex.app27848.util.UserManager
import common.core.util.ActivityUtils
import lib.utils.common.MainThreadExecutor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class LocalMusicsActivity : BaseActivity() {
    private lateinit var adapter: ChooseMusicAdapter

    /**
     * The first access inflates the binding, runs initExtraViews and sets it as the content view,
     * so whichever code touches viewBinding first decides when the layout is attached.
     */
    private val viewBinding: ActivityLocalMusicsBinding by lazy {
        // 通过反射调用绑定类的静态 inflate 方法
        val binding = ActivityLocalMusicsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLocalMusicsBinding
        initExtraViews()
        setContentView(binding.root)
        val owner: Any = binding
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        binding
    }

    companion object Instance {

        /**
         * This is process-wide state: it keeps the last value passed to navToActivity, or FORUM if
         * that was never called.
         */
        var position: Position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, position: Position) {
            val intent = Intent(context, LocalMusicsActivity::class.java)
            context.startActivity(intent)

            // Assigning after startActivity still works, because the value is read only in
            // uploadMusic, after the user picks a song.
            this.position = position
        }
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initListeners() {
        viewBinding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun initView() {
        // This is the first use of viewBinding, so the lazy block inflates and attaches the layout
        // here.
        viewBinding.musicList.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.VERTICAL, false))
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.musicList.setAdapter(adapter)
        adapter.updateLocalSongs()
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                // A null config means no upload happens, and the song goes back with only its
                // local data.
                if (ForumPublishDataManager.getInstance()
                        .publishInitConfig == null
                ) {
                    ChooseMusicActivity.Instance.callBack?.getData(song)
                    SongStore.saveSong(song)
                    ActivityUtils.finishActivity(ChooseMusicActivity::class.java)
                    finish()
                } else {
                    uploadMusic(song)
                }
            }
        })
    }

    /**
     * 上传到七牛
     */
    private fun uploadMusic(songEntity: SongEntity) {
        // Cancelling hides the dialog but does not stop the upload. The completion handler still
        // runs and calls dismiss again.
        val dialog = ProgressDialog(mContext)
        dialog.setMessage("正在加载...")
        dialog.setCancelable(true)
        dialog.show()

        val config = Builder()
            .connectTimeout(30) // 链接超时
            .responseTimeout(120) // 服务器响应超时
            .build()
        val uploadManager = UploadManager(config)

        // The second lambda is the token failure path. It only closes the dialog, and the user
        // stays on this screen.
        QiNiuTokenProvider.requestToken(SpaceType.PUBLIC, position, arrayOf(TokenMineType.IMG),
            {
                // Concatenating with "" always produces a non-null String for the upload call.
                val token = "" + it.getToken()
                val format = SimpleDateFormat("yyyyMMdd")
                val local = File(songEntity.getFilePath())
                // The key is a yyyyMMdd date, the user id and the epoch millis, so uid 42 gives
                // "<date>_42_<millis>.mp3". The millis keep repeated uploads by one user from
                // sharing a key.
                val fileName: String = format.format(Date()) + "_" + UserManager.getInstance().uid + "_" + System.currentTimeMillis() + ".mp3"

                uploadManager.put(songEntity.getFilePath(), fileName, token, { key, info, response ->
                    MainThreadExecutor.getInstance().post(Runnable {
                        dialog.dismiss()
                        if (info.isOK) {
                            try {
                                val fileUrl =
                                    ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response["name"]
                                songEntity.setFileUrl(fileUrl)
                                ChooseMusicActivity.Instance.callBack?.getData(songEntity)
                                SongStore.saveSong(songEntity)
                                ActivityUtils.finishActivity(ChooseMusicActivity::class.java)
                                finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            showToast("文件上传失败")
                            // The ResponseInfo is posted on the event bus so that subscribers
                            // elsewhere can react to the failure.
                            EventBusHelper.getInstance().post(info)
                        }
                    })
                }, null)
            },
            {
                dialog.dismiss()
            })

    }

    override fun onResume() {
        // On each resume, the media scanner is asked to scan the external storage root path, with
        // no MIME types and no completion callback. This runs before super.onResume.
        MediaScannerConnection.scanFile(
            mContext, arrayOf(Environment.getExternalStorageDirectory().absolutePath), null, null
        )
        super.onResume()
    }
}
