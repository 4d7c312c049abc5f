/*
 * Edits two on/off flags, allow_reply and allow_like, on a ChoosePraiseAndReplyEntity passed in as
 * the serializable "data" extra. Each setting row opens a BottomChooseSettingDialog that starts
 * from the current flag, writes back 1 or 0, and refreshes the labels. Confirm hands the edited
 * entity to the static callback stored by naveToActivity. The activity must be started through
 * that method, and the back icon leaves without calling the callback.
 */
package com.pelmevex.app27848.activity.Pai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import common.widget.base.listener.click.NoDoubleClickListener

import com.pelmevex.app27848.databinding.ActivityChoosePraiseAndReplySettingBinding
import com.pelmevex.app27848.entity.ChoosePraiseAndReplyEntity
import com.pelmevex.app27848.newforum.widget.BottomChooseSettingDialog
import com.pelmevex.app27848.base.BaseActivity

import lib.base.common.callback.data.DataCallback

class ChoosePraiseAndReplySettingActivity : BaseActivity() {

    // Inflates the layout and sets it as content view on first access
    val binding: ActivityChoosePraiseAndReplySettingBinding by lazy {
        val inflated = ActivityChoosePraiseAndReplySettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityChoosePraiseAndReplySettingBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    lateinit var choosePraiseAndReplyEntity: ChoosePraiseAndReplyEntity

    override fun init(savedInstanceState: Bundle?) {
        // Requires a non-null "data" extra: naveToActivity accepts a null entity, but this cast
        // fails on null.
        choosePraiseAndReplyEntity =
            intent.getSerializableExtra("data") as ChoosePraiseAndReplyEntity
        refreshSettingLabels()
        binding.tvConfirm.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The screen starts to close first and then passes on the edited entity, so the
                // caller gets the settings as they are when confirm is tapped.
                onBackPressed()
                callBack.getData(choosePraiseAndReplyEntity)
            }
        })

        binding.ivBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onBackPressed()
            }
        })
        binding.rlReplySetting.setOnClickListener {
            val bottomChooseSettingDialog = BottomChooseSettingDialog(mContext)
            // The dialog starts checked when the flag is 1. Its boolean result becomes 1 or 0, and
            // the labels are redrawn straight away.
            bottomChooseSettingDialog.setData(choosePraiseAndReplyEntity.allow_reply == 1) {
                if (it) {
                    choosePraiseAndReplyEntity.allow_reply = 1
                } else {
                    choosePraiseAndReplyEntity.allow_reply = 0
                }
                refreshSettingLabels()
            }
            bottomChooseSettingDialog.show()
        }
        binding.rlPraiseSetting.setOnClickListener {
            val bottomChooseSettingDialog = BottomChooseSettingDialog(mContext)
            bottomChooseSettingDialog.setData(choosePraiseAndReplyEntity.allow_like == 1) {
                if (it) {
                    choosePraiseAndReplyEntity.allow_like = 1
                } else {
                    choosePraiseAndReplyEntity.allow_like = 0
                }
                refreshSettingLabels()
            }
            bottomChooseSettingDialog.show()
        }
    }

    override fun setAppTheme() {
    }

    /**
     * Only 1 shows the first label, so any other value, such as 0 or 2, shows the second label.
     */
    fun refreshSettingLabels() {
        if (choosePraiseAndReplyEntity.allow_reply == 1) {
            binding.tvReplySetting.text = "所有人"
        } else {
            binding.tvReplySetting.text = "禁止任何人"
        }
        if (choosePraiseAndReplyEntity.allow_like == 1) {
            binding.tvPraiseSetting.text = "所有人"
        } else {
            binding.tvPraiseSetting.text = "禁止任何人"
        }
    }

    companion object {
        /**
         * There is one static slot, so each launch replaces the listener from the previous one.
         * Confirming before any naveToActivity call throws because the value is still unset.
         */
        lateinit var callBack: DataCallback<ChoosePraiseAndReplyEntity>

        @JvmStatic
        fun naveToActivity(
            context: Context,
            data: ChoosePraiseAndReplyEntity?,
            getDataListener: DataCallback<ChoosePraiseAndReplyEntity>
        ) {
            val intent = Intent(context, ChoosePraiseAndReplySettingActivity::class.java)
            // The entity is stored in the intent, and the callback goes into the companion field
            // because a listener cannot travel through the intent.
            intent.putExtra("data", data)
            callBack = getDataListener
            context.startActivity(intent)
        }
    }
}
