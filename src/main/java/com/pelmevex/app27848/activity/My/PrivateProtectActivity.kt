/*
 * Builds a privacy settings screen. It has a back button, a link to PersonInfoGuideActivity, two
 * history toggles and a list of five runtime permissions. Each toggle reads its starting state
 * from the default MMKV store, using the key not_save_search_history or not_save_read_history, and
 * writes the new state back under the same key whenever it changes. The permission rows come from
 * a fixed list of PrivatePermissionEntity values shown by PermissionAdapter. The adapter checks
 * each permission's grant state when the row is bound and labels the row from the result.
 */
package com.pelmevex.app27848.activity.My

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.R
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityPrivateProtectBinding
import com.pelmevex.app27848.entity.my.PrivatePermissionEntity
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import general.common.permission.PermissionSettingHelper

/**
 * 隐私保护
 * */
class PrivateProtectActivity : BaseActivity() {

    private val binding: ActivityPrivateProtectBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.btnBack.setOnClickListener {
            finish()
        }
        setupGuideEntry()
        initHistoryToggles()
        initPermissionList()
    }

    /**
     * 个人信息指引入口
     * */
    private fun setupGuideEntry() {
        // The guide page only finishes itself on back, so the user returns to this screen.
        binding.rlPersonInfoGuide.setOnClickListener {
            startActivity(Intent(this, PersonInfoGuideActivity::class.java))
        }
    }


    /**
     * 不保留搜索历史、不保留阅读历史
     * */
    private fun initHistoryToggles() {
        // A missing key reads as false, so the toggle starts off on first use; the `!!` requires
        // defaultMMKV() to be non-null here.
        binding.toggleNotSaveSearchHistory.setToggle(MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!)
        // The new state is stored at once, so the next visit to this screen restores it.
        binding.toggleNotSaveSearchHistory.setOnToggleChanged {
            saveSearchHistoryToggle(it)
        }

        binding.toggleNotSaveReadHistory.setToggle(MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!)
        binding.toggleNotSaveReadHistory.setOnToggleChanged {
            saveReadHistoryToggle(it)
        }

    }

    /**
     * 保存搜索历史开关设置
     * */
    private fun saveSearchHistoryToggle(toggle: Boolean) {
        // Both branches store the toggle value itself under the same key, e.g. toggle=true writes
        // true, so this equals putBoolean(key, toggle).
        if (toggle) {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
        }
    }

    /**
     * 保存阅读历史开关设置
     * */
    private fun saveReadHistoryToggle(toggle: Boolean) {
        // Same pattern as the search toggle: the stored value always matches the toggle state
        // passed in.
        if (toggle) {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
        }
    }

    /**
     * 权限列表
     * */
    private fun initPermissionList() {
        // The title wraps the app_name string resource in quotes.
        binding.tvAllowTitle.setText("允许\"${getString(R.string.app_name)}\"")
        // The order of the add calls fixes the row order. Each entry holds a display name, a
        // description, and the manifest permission string later passed to checkSelfPermission.
        val list = mutableListOf<PrivatePermissionEntity>()
        list.add(
            PrivatePermissionEntity(
                "存储空间信息",
                "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（摄像头）",
                "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                "android.permission.CAMERA"
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（麦克风）", "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                "android.permission.RECORD_AUDIO"
            )
        )
        list.add(
            PrivatePermissionEntity(
                "读取电话状态(设备 IMSI/IMEI 号)",
                "提升信息推送的相关度和确定安全事件的准确度",
                "android.permission.READ_PHONE_STATE"
            )
        )
        list.add(
            PrivatePermissionEntity(
                "精确位置信息",
                "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        )
        binding.rvPermission.layoutManager = LinearLayoutManager(mContext)
        // The adapter keeps the activity for permission checks, row inflation and the settings
        // helper.
        binding.rvPermission.adapter = PermissionAdapter(this, list)
        binding.rvPermission.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))

    }

    /**
     * 权限列表的Adapter
     */
    class PermissionAdapter(
        private val activity: Activity,
        private val list: List<PrivatePermissionEntity>
    ) :
        RecyclerView.Adapter<BaseView>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            // getItemCount returns list.size, so position always indexes within the list given at
            // construction.
            val item = list[position]
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_des, item.des)
            // Grant state is read at bind time rather than stored in the entity, so a label
            // changes only when its row is bound again.
            if (ContextCompat.checkSelfPermission(activity, item.permission) == PackageManager.PERMISSION_GRANTED) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row calls the same helper whatever its permission or grant state.
            holder.itemView.setOnClickListener {
                PermissionSettingHelper(activity).openSetting()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            // Passing false for attachToRoot lets the RecyclerView attach the row itself, while
            // parent still supplies the layout params.
            val view = LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false)
            return BaseView(view)
        }

    }

    override fun setAppTheme() {

    }
}
