/*
 * Shows one of four debug pages, picked by the integer "type" extra, as rows of DebugBean
 * label/value pairs in a vertical RecyclerView driven by DebugDetailInfoAdapter. The binding is
 * built lazily, so the first read of binding in init also inflates the layout and sets the content
 * view. Pages 1 to 3 fill list synchronously, and init then hands it to the adapter once. Page 4
 * only starts a permission request. Its rows are appended to the same list later from callbacks,
 * which pass the whole list to setData again.
 */
package com.pelmevex.app27848.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app27848.MyApplication
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app27848.entity.DebugBean
import com.qianfanyun.base.entity.LocationResultEntity
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient

import common.app.core.router.UrlRouter
import lib.app.common.util.ResourceUtils
import lib.base.core.location.AppConfig
import lib.base.core.location.LocationHelper
import common.core.base.http.config.RetrofitManager
import lib.base.core.util.PushTokenHelper
import lib.base.core.util.DeviceUtils
import common.kit.util.ResourceUtil
import lib.tool.core.NotificationUtils
import common.kit.util.store.KeyValueStore
import com.heytap.msp.push.HeytapPushManager

import kotlin.properties.Delegates

class DebugDetailInfoActivity : BaseActivity() {
    /**
     * A notNull delegate, so reading type before init assigns it throws IllegalStateException.
     */
    var type: Int by Delegates.notNull()
    /**
     * This one list is shared by init and the location callbacks. Rows are only appended and never
     * cleared, so every setData call receives everything gathered so far.
     */
    var list: MutableList<DebugBean> = ArrayList()

    var infoAdapter: DebugDetailInfoAdapter? = null
    override fun setAppTheme() {

    }

    // Inflates the binding through its static factory method and sets it as the content view
    private val binding: ActivityDebuginfoDetailBinding by lazy {
        // Looked up by name at runtime, so if the generated factory "inflate" is renamed, this fails
        // only when binding is first read in init.
        val viewBinding = ActivityDebuginfoDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoDetailBinding
        // Runs inside the lazy block before setContentView, so it happens exactly once, at the
        // first access of binding.
        initExtraViews()
        setContentView(viewBinding.root)
        // Typed as Any so the is-check compiles whatever the generated class extends;
        // lifecycleOwner is set only when the binding really is a ViewDataBinding.
        val owner: Any = viewBinding
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // Reading binding here is the first access, so inflation and setContentView happen at this
        // point, before the RecyclerView is configured.
        binding.debuginfoDetailToolBar.setContentInsetsAbsolute(0, 0)
        binding.debuginfoDetailRv.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }

        infoAdapter = DebugDetailInfoAdapter(this)
        binding.debuginfoDetailRv.adapter = infoAdapter
        // Defaults to 1 when the extra is missing. A value outside 1..4, such as 5, matches no
        // branch, so the adapter gets an empty list and the title keeps its layout text.
        type = intent.getIntExtra("type", 1)

        when (type) {
            1 -> {
                binding.tvDebuginfoTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResourceUtil.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResourceUtil.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", UrlRouter.getChannel()))
                list.add(DebugBean("当前host地址:", RetrofitManager.getBaseUrl()))
                list.add(DebugBean("当前聊天服务:", "千信"))

                // The integer resource is mapped to a label: 0, 1 and 2 get their own text, and
                // any other value, for example 3, falls to "All".
                val tunnelType = when (resources.getInteger(R.integer.cloud_content_open)) {
                    0 -> "无"
                    1 -> "云小说"
                    2 -> "云视频-云内容"
                    else -> "All"
                }
                list.add(DebugBean("当前穿山甲集成:", tunnelType))

            }
            2 -> {
                binding.tvDebuginfoTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", DeviceUtils.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceUtils.getManufacturer()))

            }
            3 -> {
                binding.tvDebuginfoTitle.text = "友盟信息"

                // Each token is added as two rows: a labelled row with the flag true, then a row
                // with empty label and value that carries the token as its fourth argument. The
                // same pairing is repeated for every token below.
                list.add(DebugBean("友盟的DeviceToken:", PushTokenHelper.INSTANCE.getDeviceToken(), true))
                list.add(DebugBean("", "", false, PushTokenHelper.INSTANCE.getDeviceToken()))


                // Counts as open only when the app-level pushStatus flag is set and system
                // notifications are enabled. When notifications are off, the permission message is
                // put in front of pushErrStr.
                val statusIsOpen = (MyApplication.pushStatus && NotificationUtils.isNotificationEnabled(mContext))
                var errStr = MyApplication.pushErrStr
                if (!NotificationUtils.isNotificationEnabled(mContext)) {
                    errStr = "手机系统通知权限未开启  ${MyApplication.pushErrStr}"
                }
                list.add(DebugBean("设备推送开启状态:", if (statusIsOpen) "开启" else "关闭 ==>${errStr}"))

                // The checks run in order and each match overwrites pushStatus, so the last
                // passing check wins. For example, a device that passes both the first brand check
                // and the final PushClient check reports the last text.
                var pushStatus = "不支持" //查看是否支持原厂推送

                if (DeviceUtils.isBrand("xiaomi")) {
                    pushStatus = "支持小米推送"
                }
                if (DeviceUtils.isBrand("huawei") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    pushStatus = "支持华为推送"

                }
                if (DeviceUtils.isBrand("meizu")) {
                    pushStatus = "支持魅族推送"

                }
                // Any exception from this support check is printed and leaves the earlier
                // pushStatus unchanged.
                try {
                    if (HeytapPushManager.isSupportPush(this)) {
                        pushStatus = "支持oppo推送"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (PushClient.getInstance(this).isSupport) {
                    pushStatus = "支持vivo推送"
                }
                list.add(DebugBean("设备对厂商推送的支持情况:", pushStatus))

                // The rows are added only for a non-empty RegId; getRegId is called again for each
                // row.
                if (!TextUtils.isEmpty(MiPushClient.getRegId(this))) {
                    list.add(DebugBean("小米推送平台的RegId:", MiPushClient.getRegId(this), true))
                    list.add(DebugBean("", "", false, MiPushClient.getRegId(this)))

                }
                if (!TextUtils.isEmpty(MyApplication.huaweiToken)) {
                    list.add(DebugBean("华为推送平台的token:", MyApplication.huaweiToken, true))
                    list.add(DebugBean("", "", false, MyApplication.huaweiToken))

                }
                if (!TextUtils.isEmpty(MyApplication.meizuPushId)) {
                    list.add(DebugBean("魅族推送平台的pushId:", MyApplication.meizuPushId, true))
                    list.add(DebugBean("", "", false, MyApplication.meizuPushId))

                }
                // A current non-empty vivoToken is saved first. The stored value is then read
                // back, so a token saved in an earlier run still shows when
                // MyApplication.vivoToken is empty now.
                if (!TextUtils.isEmpty(MyApplication.vivoToken)) {
                    KeyValueStore.getInstance().putString("vivoToken", MyApplication.vivoToken)
                }
                val savedVivoToken = KeyValueStore.getInstance().getString("vivoToken", null)
                if (!TextUtils.isEmpty(savedVivoToken)) {
                    list.add(DebugBean("vivo推送平台的RegId:", savedVivoToken, true))
                    list.add(DebugBean("", "", false, savedVivoToken))

                }

            }
            4 -> {
                // No rows are added here, so the setData call below receives an empty list; the
                // location rows arrive later through the callbacks.
                checkLocationPermission()
            }
        }

        // The adapter receives the list instance itself, the same one the location callbacks
        // append to.
        infoAdapter?.setData(list)

    }

    /**
     * Routes the permission outcome: granted leads to locateByBaidu, refused leads to
     * showNoLocationPermission.
     */
    private fun checkLocationPermission() {
        ResourceUtils.requestLocationPermission(this, object : ResourceUtils.PermissionCallback {
            override fun hasPermission() {
                locateByBaidu()
            }

            override fun noPermission() {
                showNoLocationPermission()
            }
        })
    }

    /**
     * Sets the title, then starts one location request. Errors are ignored, so on failure the page
     * shows only the title.
     */
    private fun locateByBaidu() {
        binding.tvDebuginfoTitle.text = "百度定位"
        LocationHelper.getInstance().startLocation(mContext, object : AppConfig {
            override fun locationError(errorMessage: String?) {
            }
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    // resultEntity is nullable, so a null result puts the text "null" in the
                    // coordinate and address strings instead of failing.
                    list.add(DebugBean("经纬度:", "经度Longitude=>${resultEntity?.longitude}\n纬度Latitude=>${resultEntity?.latitude}", true))
                    list.add(DebugBean("地址Address", "${resultEntity?.address}", true))
                }
                if (infoAdapter != null) {
                    infoAdapter?.setData(list)
                }
            }

        })
    }

    /**
     * Adds a single message row with an empty value and refreshes the adapter with the full list.
     */
    private fun showNoLocationPermission() {
        binding.tvDebuginfoTitle.text = "百度定位"
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        if (infoAdapter != null) {
            infoAdapter?.setData(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only the close control's id finishes the activity; any other id, or a null view, does
     * nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> {
                finish()
            }
        }
    }
}
