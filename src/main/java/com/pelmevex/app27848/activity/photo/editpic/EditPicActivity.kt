/*
 * Hosts an image editor. It decodes the image at the "path" extra into imgView, and lets the user
 * switch between doodle, clip and mosaic modes, undo, rotate and pick a mosaic style. It then
 * saves the result as a JPEG in the image cache. onModeClick sets the view's mode, and
 * updateModeViews redraws the toolbars from the mode imgView reports back. The saved path goes to
 * the callback held in EditPicCallbackHolder, which is cleared when the activity is destroyed.
 */
package com.pelmevex.app27848.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.photo.editpic.core.IMGMode
import com.pelmevex.app27848.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityEditPicBinding
import shared.client.app.activity.photo.editpic.widget.listener.DoodleMaskListener
import shared.client.app.image.decode.BitmapDecoder
import lib.utils.PathConfig
import shared.platform.base.editor.picture.holder.EditPicCallbackHolder
import shared.platform.base.util.TaskHelper
import com.wangjing.utilslibrary.Logger
import core.forum.base.util.ImageSaver
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    var originPath: String? = null

    /**
     * Inflation happens on the first read of binding, which is in init, and
     * EditPicBindingInitializer also sets the content view at that moment.
     */
    private val bindingLazy: Lazy<ViewBinding> = lazy(EditPicBindingInitializer(this))

    private val binding: ActivityEditPicBinding
        get() = bindingLazy.value as ActivityEditPicBinding

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.tvDoodle.setOnClickListener(this)
        binding.tvClip.setOnClickListener(this)
        binding.tvMosaic.setOnClickListener(this)
        binding.ivUndo.setOnClickListener(this)
        binding.tvMskStyleOne.isSelected = true
        // imgView reports when its back and undo actions become available, and the matching icons
        // swap between their normal and enabled images.
        binding.imgView.setDoodleMaskListener(object : DoodleMaskListener {
            override fun onBackStateChanged(isBackEnable: Boolean) {
                if (!isBackEnable) {
                    binding.ivMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.ivMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelStateChanged(isCancelEnable: Boolean) {
                if (!isCancelEnable) {
                    binding.ivUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.ivUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }

        })
        // The source is decoded within MAX_BITMAP_WIDTH by MAX_BITMAP_HEIGHT rather than at full
        // size.
        val bitmap = BitmapDecoder.decodeSampled(originPath, MAX_BITMAP_WIDTH, MAX_BITMAP_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        binding.imgView.setPenColor(Color.WHITE)
        // The pen follows whatever colour the group reports as checked; the listener's own
        // arguments are unused.
        binding.colorGroup.setOnCheckedChangeListener { _, _ ->
            binding.imgView.setPenColor(binding.colorGroup.getCheckColor())
            Logger.d("${binding.colorGroup.getCheckColor()}" + "颜色")
        }
    }

    override fun onClick(v: View) {
        // The checks are independent ifs rather than a chain, but a view has one id, so at most
        // one branch runs per click.
        val id = v.id
        if (id == R.id.tv_doodle) {
            onModeClick(IMGMode.DOODLE)
        }
        if (id == R.id.tv_clip) {
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mosaic) {
            onModeClick(IMGMode.MOSAIC)
        }
        if (id == R.id.iv_undo) {
            // Undo goes to the stack of the current mode; in NONE or CLIP it does nothing.
            val mode = binding.imgView.getMode()
            if (mode === IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (mode === IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        }
        if (id == R.id.iv_club_cancel) {
            binding.imgView.cancelClip()
            binding.rlClip.visibility = View.GONE
            binding.llMenu.visibility = View.VISIBLE
        }
        if (id == R.id.iv_club_finish) {
            binding.imgView.finishClip()
            binding.rlClip.visibility = View.GONE
            binding.llMenu.visibility = View.VISIBLE
        }
        if (id == R.id.tv_original) {
            binding.imgView.restoreOriginal()
        }
        if (id == R.id.iv_rotate) {
            binding.imgView.rotate()
        }
        // This undoes mosaic strokes whatever the current mode is.
        if (id == R.id.tv_msk_back) {
            binding.imgView.undoMosaic()
        }
        if (id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (id == R.id.tv_last_finish) {
            // The name is built from the current millisecond, for example IMAGE_CACHE_DIR +
            // "1234.jpg", so each save writes a new file.
            val savePath: String = PathConfig.IMAGE_CACHE_DIR + System.currentTimeMillis() + ".jpg"
            TaskHelper.execute(
                ImageSaver.saveBitmap(
                    binding.imgView.getResultBitmap(),
                    File(savePath),
                    100,
                    true
                ), object : TaskHelper.ResultCallback {
                    override fun onSuccess(path: String) {
                        // The editor closes before the path is handed on, and the !! requires a
                        // callback to be registered in EditPicCallbackHolder already.
                        onBackPressed()
                        EditPicCallbackHolder.getCallback()!!.getData(path)
                    }

                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Choosing the mode that is already active turns editing off: tapping doodle while in DOODLE
     * sets NONE and hides both tool panels.
     */
    fun onModeClick(mode: IMGMode) {
        var mode = mode
        if (binding.imgView.getMode() === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.setMode(mode)
        updateModeViews()
        // Clip gets its own bar in place of the main menu, and the iv_club_cancel and
        // iv_club_finish branches hand control back to the menu.
        if (mode === IMGMode.CLIP) {
            binding.rlClip.visibility = View.VISIBLE
            binding.llMenu.visibility = View.GONE
        }
    }

    /**
     * All indicators and panels are reset first, then only the pair for the mode imgView now holds
     * is shown; CLIP and NONE leave everything hidden.
     */
    private fun updateModeViews() {
        binding.tvMosaic.isSelected = false
        binding.tvDoodle.isSelected = false
        binding.llDoodle.visibility = View.GONE
        binding.rlMosaic.visibility = View.GONE
        when (binding.imgView.getMode()) {
            IMGMode.DOODLE -> {
                binding.tvDoodle.isSelected = true
                binding.llDoodle.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMosaic.isSelected = true
                binding.rlMosaic.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder's callback is cleared so it does not outlive this editor.
        EditPicCallbackHolder.setCallback(null)
    }

    companion object {
        /**
         * Upper bounds passed to BitmapDecoder.decodeSampled for the loaded image.
         */
        private const val MAX_BITMAP_WIDTH: Int = 1024
        private const val MAX_BITMAP_HEIGHT: Int = 1024
    }
}
