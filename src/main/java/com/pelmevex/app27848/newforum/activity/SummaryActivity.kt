/*
 * Lets the user enter or clear a summary text and returns it through a callback. The caller's
 * text, edit flag and callback are passed in static companion fields, not Intent extras. These
 * fields keep their values until the next navToActivity call. Confirming returns the trimmed input
 * unless it has 1 to 15 characters. Clearing always returns an empty string, and both paths hide
 * the keyboard and finish.
 */
package com.pelmevex.app27848.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivitySummaryBinding
import lib.base.common.callback.data.DataCallback
import common.kit.util.StringUtils
import lib.ui.kit.keyboard.KeyboardHelper

class SummaryActivity : BaseActivity() {

    /**
     * Lazily inflates the binding and attaches it as the content view on first access, which is
     * inside initView.
     */
    private val viewBinding:ActivitySummaryBinding by lazy {
        // 通过反射调用绑定类的静态 inflate 方法
        val binding = ActivitySummaryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySummaryBinding
        initExtraViews()
        setContentView(binding.root)
        val owner: Any = binding
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        binding
    }

    companion object Instance {
        var summary: String = ""

        var isEdit: Boolean = false

        var callBack: DataCallback<String>? = null

        @JvmStatic
        fun navToActivity(
            context: Context, edit: Boolean, summary: String,
            callBack: DataCallback<String>?
        ) {
            val intent = Intent(context, SummaryActivity::class.java)
            // All three fields are set before startActivity, so initView reads the values for this
            // launch.
            this.callBack = callBack
            this.isEdit = edit
            this.summary = summary
            context.startActivity(intent)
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
        viewBinding.confirmButton.setOnClickListener {
            // Concatenating with "" turns the Editable into a String before trimming.
            val summary = ("" + viewBinding.summaryInput.getText()).trim()
            // Empty input is accepted. For example, 10 trimmed characters show the toast and keep
            // the screen open, while 0 or 16 and more are returned.
            if (summary.length > 0 && summary.length < 16) {
                val toast = Toast.makeText(
                    mContext,
                    "摘要不得少于16个字", Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } else {
                KeyboardHelper.hideKeyboard(this)
                callBack?.getData(summary)
                finish()
            }
        }
        viewBinding.clearButton.setOnClickListener{
            KeyboardHelper.hideKeyboard(this)
            // Sends an empty string, the same result as confirming with an empty input.
            callBack?.getData("")
            finish()
        }
    }

    private fun initView() {
        // The input is prefilled only in edit mode. The clear button instead depends on summary
        // alone, so it can be visible over an empty input.
        if (isEdit) {
            viewBinding.summaryInput.setText(summary)
        }
        if (StringUtils.isEmpty(summary)) {
            viewBinding.clearButton.visibility = View.GONE
        } else {
            viewBinding.clearButton.visibility = View.VISIBLE
        }

    }
}
