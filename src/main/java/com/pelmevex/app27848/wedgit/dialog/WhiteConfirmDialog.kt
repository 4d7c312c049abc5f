/*
 * Shows a bottom sheet with the current user's avatar, name and masked phone and a caller-supplied
 * name and description. Callers attach actions to its two buttons and call setContent before show.
 * onStart then sets the peek height and fills the text views.
 */
package com.pelmevex.app27848.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.pelmevex.app27848.R
import com.pelmevex.app27848.databinding.DialogWhiteConfirmBinding
import com.pelmevex.app27848.wedgit.Button.VariableStateButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmevex.app27848.base.ImageLoader
import com.pelmevex.app27848.util.UserManager
import com.wangjing.utilslibrary.DensityUtils
import common.kit.util.ResourceUtil
import common.kit.util.StringUtils

class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight = DensityUtils.dp2px(context, 375f)
    /**
     * Building the dialog from a context that is not an Activity throws ClassCastException here.
     * The activity's display width sizes the window in onContentChanged.
     */
    private val activity = context as Activity
    /**
     * initView reaches this first, which inflates the layout and sets it as the content before the
     * sheet container is looked up.
     */
    private val binding by lazy {
        DialogWhiteConfirmBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private var h5Name = ""
    private var description = ""

    init {
        initView()
    }

    private fun initView() {
        ImageLoader.loadImage(binding.imvAvatar, UserManager.getInstance().avatar)
        binding.tvUserName.text = UserManager.getInstance().userName

        binding.tvPhone.text = StringUtils.hidePhone(UserManager.getInstance().phone)
        binding.tvTitle.text = ResourceUtil.getString(R.string.app_name) + "用户信息"
        val bottomSheet : FrameLayout = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior  = BottomSheetBehavior.from(bottomSheet)
        // Taps outside the sheet do not dismiss it.
        setCanceledOnTouchOutside(false)

    }
    fun getBtnCancel():VariableStateButton{
        return  binding.btnCancel
    }
    fun getBtnOk():VariableStateButton{
       return binding.btnOk
     }

    /**
     * The values reach tvH5Name and tvDes only in onStart, so they must be set before the dialog
     * is shown.
     */
    fun setContent(h5Name: String, des: String) {
        this.h5Name = h5Name
        description = des
    }

    // Stretch the dialog window to the full display width
    override fun onContentChanged() {
        super.onContentChanged()
        val d = activity.windowManager.defaultDisplay
        val lp = window?.attributes
        d?.let {
            lp?.width = it.width
        }
        window?.attributes = lp
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.peekHeight = peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }
}
