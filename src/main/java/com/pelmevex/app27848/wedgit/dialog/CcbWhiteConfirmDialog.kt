/*
 * Shows a bottom sheet with the current user's avatar, name and masked phone, a caller-supplied
 * name and description, and a privacy checkbox. Callers attach actions to the buttons from the
 * getters, call setContent before show, and read the checkbox through getPrivacyChecked.
 * Construction builds the layout in initView, and onStart copies the stored strings into their
 * views.
 */
package com.pelmevex.app27848.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.pelmevex.app27848.R
import com.pelmevex.app27848.databinding.DialogCcbWhiteConfirmBinding
import com.pelmevex.app27848.webviewlibrary.SystemWebviewActivity
import com.pelmevex.app27848.wedgit.Button.VariableStateButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmevex.app27848.base.ImageLoader
import com.pelmevex.app27848.util.UserManager
import com.wangjing.utilslibrary.DensityUtils
import common.kit.util.ResourceUtil
import common.kit.util.StringUtils

class CcbWhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * 375dp converted to pixels once. Every onStart applies it as the sheet's collapsed height.
     */
    private val peekHeight = DensityUtils.dp2px(context, 375f)
    private val activity = context as Activity
    /**
     * The first access, in initView, inflates the layout and calls setContentView. This has to
     * happen before the bottom-sheet container is looked up, or the forced lookup below would find
     * nothing.
     */
    private val binding by lazy {
        DialogCcbWhiteConfirmBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private var h5Name = ""
    private var description = ""
    private var privacyChecked = false

    init {
        initView()
    }

    private fun initView() {
        ImageLoader.loadImage(binding.imvAvatar, UserManager.getInstance().avatar)
        binding.tvUserName.text = UserManager.getInstance().userName

        binding.tvPhone.text = StringUtils.hidePhone(UserManager.getInstance().phone)
        binding.tvTitle.text = ResourceUtil.getString(R.string.app_name) + "用户信息"
        // The sheet container is made transparent, so only the inflated layout's own background
        // shows.
        val bottomSheet : FrameLayout = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior  = BottomSheetBehavior.from(bottomSheet)

        setCanceledOnTouchOutside(false)

        // The icon is picked from the state before the flip, so an unchecked box gets the selected
        // icon and then becomes true. setPrivacyChecked changes only the flag and leaves the icon
        // as it is.
        binding.imvPrivacy.setOnClickListener {
            if(privacyChecked) {
                binding.imvPrivacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                binding.imvPrivacy.setImageResource(R.mipmap.ic_privacy_selected);
            }
            privacyChecked = !privacyChecked
        }
        binding.tvAgreement.setOnClickListener {
            // Opens the agreement page bundled in the app assets in the in-app web view.
            SystemWebviewActivity.jump(context,"file:///android_asset/ccbagreement.html","",false,false,true,0,false,"")
        }

    }
    fun getBtnCancel():VariableStateButton{
        return  binding.btnCancel
    }
    fun getBtnOk(): VariableStateButton {
        return binding.btnOk
    }
    fun getPrivacyChecked():Boolean{
        return  privacyChecked
    }
    fun setPrivacyChecked(checked:Boolean){
        privacyChecked = checked
    }

    /**
     * Only stores the values. The views show them at the next onStart, so calling this after show
     * has no effect until the dialog is shown again.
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
