/*
 * Bottom sheet of live-stream menu rows that reports each accepted tap to one callback as the id
 * of the tapped row. Construction inflates the binding, which sets the content and creates the
 * sheet container, then wires all eight rows to onClick and paints the filter row from LiveConfig.
 * onClick blocks the camera-switch and orientation rows while screen live is on, and blocks the
 * mirror row unless a stored camera value is 1. Toggle rows are repainted before the callback is
 * called, and the callback must be set before the first tap. onContentChanged stretches the window
 * to the display width, and onStart applies the peek height.
 */
package com.pelmevex.app27848.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.pelmevex.app27848.R
import com.pelmevex.app27848.databinding.DialogLiveBottomMenuBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import shared.client.app.util.live.LiveConfig
import com.wangjing.utilslibrary.DensityUtils
import common.kit.util.store.KeyValueStore

class BottomMenuDialog(
    context: Context
) : BottomSheetDialog(context), View.OnClickListener {

    /**
     * The first access inflates through the binding's static inflate method and calls setContentView.
     * That call builds the sheet container, so design_bottom_sheet only exists after binding has
     * been touched once.
     */
    private val binding: DialogLiveBottomMenuBinding by lazy {
        (DialogLiveBottomMenuBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
            .invoke(
                null,
                layoutInflater
            ) as DialogLiveBottomMenuBinding)
            .also { setContentView(it.root) }
    }

    /**
     * The cast throws ClassCastException when the dialog is built from a non-Activity context; the
     * Activity is used for the toasts and for the display width.
     */
    private val activity: Activity = context as Activity
    /**
     * A fixed 210 dp converted to pixels for the current screen density, applied as the sheet's
     * collapsed height in onStart.
     */
    private val peekHeight: Int = DensityUtils.dp2px(context, 210f)

    /**
     * This declaration must stay above the init block, because property initializers and init
     * blocks run in declaration order, and a later "= null" would wipe the value that initViews
     * sets.
     */
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Set through setOnMenuListener or setMenuClickListener; a tap that reaches it before either
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var onMenuListener: (Int) -> Unit

    init {
        initViews()
    }

    private fun initViews() {
        // This first binding access inflates the layout and sets the content, so it must come
        // before the design_bottom_sheet lookup below, whose !! would otherwise throw.
        binding.llSwitchCameraBottomMenu.setOnClickListener(this)

        sheetBehavior = BottomSheetBehavior.from(
            delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.apply {
                // Makes the container transparent, so the sheet shows only what the inflated
                // layout draws.
                setBackgroundColor(this@BottomMenuDialog.context.resources.getColor(R.color.transparent))
            }
        )

        setCanceledOnTouchOutside(true)

        binding.llScreenBottomMenu.setOnClickListener(this)
        binding.llSplashBottomMenu.setOnClickListener(this)
        binding.llFengmianBottomMenu.setOnClickListener(this)
        binding.llVoiceCameraBottomMenu.setOnClickListener(this)
        binding.llFilterCameraBottomMenu.setOnClickListener(this)
        binding.llMirrorLiveCameraBottomMenu.setOnClickListener(this)
        binding.llScreenLiveCameraBottomMenu.setOnClickListener(this)

        // Only the filter row is painted from LiveConfig at build time; the splash, voice, mirror
        // and screen-live rows keep their layout look until they are tapped or updated.
        if (LiveConfig.isFilterOn()) {
            binding.tvFilter.setTextColor(Color.parseColor("#F93952"))
            binding.ivFilter.setImageResource(R.mipmap.ic_filter_on)
        } else {
            binding.tvFilter.setTextColor(Color.parseColor("#222222"))
            binding.ivFilter.setImageResource(R.mipmap.ic_filter_off)
        }
    }

    /**
     * Repaints the mirror row, not the screen-live row: true gives #222222 text with the plain
     * icon, false gives #F93952 text with the _on icon; onClick passes LiveConfig.isMirrorOn()
     * here.
     */
    fun updateScreenLive(isLandscape: Boolean) {
        if (isLandscape) {
            binding.tvMirror.setTextColor(Color.parseColor("#222222"))
            binding.ivMirror.setImageResource(R.mipmap.ic_screen_live)
        } else {
            binding.tvMirror.setTextColor(Color.parseColor("#F93952"))
            binding.ivMirror.setImageResource(R.mipmap.ic_screen_live_on)
        }
    }

    /**
     * Repaints the screen-live row from LiveConfig.isScreenLive() on each call, highlighting it in
     * #F93952 when that returns true.
     */
    fun updateMirrorLive() {
        if (LiveConfig.isScreenLive()) {
            binding.tvScreenLive.setTextColor(Color.parseColor("#F93952"))
            binding.ivScreenLive.setImageResource(R.mipmap.ic_screen_live_on)
        } else {
            binding.tvScreenLive.setTextColor(Color.parseColor("#222222"))
            binding.ivScreenLive.setImageResource(R.mipmap.ic_screen_live)
        }
    }

    /**
     * Only the value 1 selects the first label; every other value, including 0 and negative
     * values, selects the second.
     */
    fun setOrientationText(orientation: Int) {
        if (orientation == 1) {
            binding.tvScreen.text = "横屏"
        } else {
            binding.tvScreen.text = "竖屏"
        }
    }

    fun getOnMenuListener() = onMenuListener

    /**
     * Alias of setOnMenuListener; either one replaces any callback set before.
     */
    fun setMenuClickListener(onMenuClickListener: (Int) -> Unit) {
        setOnMenuListener(onMenuClickListener)
    }

    fun setOnMenuListener(listener: (Int) -> Unit) {
        onMenuListener = listener
    }

    /**
     * A null view, or an id outside the eight rows, matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_switch_camera_bottom_menu -> {
                // While screen live is on, the camera-switch and orientation rows show a toast and
                // never reach the callback.
                if (LiveConfig.isScreenLive()) {
                    Toast.makeText(
                        activity,
                        "屏幕直播中暂不支持切换",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    getOnMenuListener().invoke(R.id.ll_switch_camera_bottom_menu)
                }
            }
            R.id.ll_screen_bottom_menu -> {
                if (LiveConfig.isScreenLive()) {
                    Toast.makeText(
                        activity,
                        "屏幕直播中暂不支持切换",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    getOnMenuListener().invoke(R.id.ll_screen_bottom_menu)
                }
            }
            R.id.ll_splash_bottom_menu -> {
                // Toggle rows read LiveConfig before the callback runs and paint the opposite
                // state; for example, if splash is on at tap time, the row turns gray with the off
                // icon. The callback fires in both cases.
                if (LiveConfig.isSplashOn()) {
                    binding.tvSplash.setTextColor(Color.parseColor("#222222"))
                    binding.ivSplash.setImageResource(R.mipmap.ic_splash_off)
                } else {
                    binding.tvSplash.setTextColor(Color.parseColor("#F93952"))
                    binding.ivSplash.setImageResource(R.mipmap.ic_splash_on)
                }
                getOnMenuListener().invoke(R.id.ll_splash_bottom_menu)
            }
            R.id.ll_fengmian_bottom_menu -> {
                getOnMenuListener().invoke(R.id.ll_fengmian_bottom_menu)
            }
            R.id.ll_voice_camera_bottom_menu -> {
                if (LiveConfig.isVoiceOn()) {
                    binding.tvVoice.setTextColor(Color.parseColor("#222222"))
                    binding.ivVoice.setImageResource(R.mipmap.ic_no_speed)
                } else {
                    binding.tvVoice.setTextColor(Color.parseColor("#F93952"))
                    binding.ivVoice.setImageResource(R.mipmap.ic_has_speed)
                }
                getOnMenuListener().invoke(R.id.ll_voice_camera_bottom_menu)
            }
            R.id.ll_filter_camera_bottom_menu -> {
                if (LiveConfig.isFilterOn()) {
                    binding.tvFilter.setTextColor(Color.parseColor("#222222"))
                    binding.ivFilter.setImageResource(R.mipmap.ic_filter_off)
                } else {
                    binding.tvFilter.setTextColor(Color.parseColor("#F93952"))
                    binding.ivFilter.setImageResource(R.mipmap.ic_filter_on)
                }
                getOnMenuListener().invoke(R.id.ll_filter_camera_bottom_menu)
            }
            R.id.ll_mirror_live_camera_bottom_menu -> {
                // Mirroring is only offered while the front camera is active
                val liveCamera = KeyValueStore.getInstance().getInt("liveCamera", 0)
                if (liveCamera == 1) {
                    // Passing the pre-tap mirror state paints "on" as gray and "off" as red, the
                    // same opposite-state pattern as the other toggle rows.
                    updateScreenLive(LiveConfig.isMirrorOn())
                    getOnMenuListener().invoke(R.id.ll_mirror_live_camera_bottom_menu)
                } else {
                    Toast.makeText(activity, "后置摄像头暂未开放镜像功能", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            R.id.ll_screen_live_camera_bottom_menu -> {
                getOnMenuListener().invoke(R.id.ll_screen_live_camera_bottom_menu)
            }
        }
    }

    /**
     * Runs whenever setContentView is called, first during the initial binding access in the
     * constructor. It widens the window to the full display width in pixels.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val displayMetrics = activity.windowManager.defaultDisplay

        val layoutParams = this.window?.attributes
        layoutParams?.width = displayMetrics.width
        this.window?.setAttributes(layoutParams)
    }

    /**
     * Applied on every show, after the base start logic, to the behavior found once in initViews.
     */
    override fun onStart() {
        super.onStart()
        this.sheetBehavior?.peekHeight = peekHeight
    }
}
