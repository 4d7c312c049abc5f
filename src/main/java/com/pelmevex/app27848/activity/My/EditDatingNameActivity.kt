/*
 * Lets the user edit a dating nickname, starting from the "name" intent extra, with suggestions
 * from the "list" extra shown in a wrapping RecyclerView. Tapping a suggestion copies it into the
 * field. A text watcher checks the length, keeps nameValid in step and enables or disables the
 * save button. Saving sends the name through UserService, and on success it posts a UserDataEvent
 * with the new nickname on the app bus and closes. Leaving by back or close asks to save first
 * only while nameValid is true.
 */
package com.pelmevex.app27848.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast

import api.UserService

import lib.base.core.callback.HttpCallback

import com.pelmevex.app27848.MyApplication
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app27848.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app27848.entity.my.BasicInfoEntity
import com.pelmevex.app27848.wedgit.AutoLineFeedLayoutManager
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.wangjing.utilslibrary.FastClickHelper

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

import event.UserDataEvent

import common.kit.http.HttpClient

import retrofit2.Call

class EditDatingNameActivity : BaseActivity() {
    // Inflates the layout and sets it as content view on first access
    val binding: ActivityEditDatingnameBinding by lazy {
        val inflated = ActivityEditDatingnameBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditDatingnameBinding
        // This runs in init, on the first access to binding, so initExtraViews runs before the
        // layout becomes the content view.
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    /**
     * This is set by the text watcher and the suggestion tap, and onBackPressed reads it to decide
     * whether to offer the save dialog.
     */
    private var nameValid = false
    private lateinit var mAdapter: EditDatingNameAdapter

    override fun init(savedInstanceState: Bundle?) {
        // The watcher is added further down, so this first text is not checked: nameValid starts
        // false and the save button keeps its layout state until the user edits.
        binding.etName.setText(intent?.getStringExtra("name") ?: "")
        binding.rvName.layoutManager = AutoLineFeedLayoutManager()
        mAdapter = EditDatingNameAdapter(this) {
            // The setText below triggers the watcher, which checks the suggestion's length again
            // and can reset this flag.
            nameValid = true
            binding.etName.setText(it)
        }
        binding.rvName.adapter = mAdapter
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(content: Editable?) {
                // Only 2 to 12 characters pass, e.g. "a" shows the low_limit toast and 13
                // characters show most_limit. Each keystroke outside that range shows another
                // toast and disables saving.
                when {
                    null == content || content.isEmpty() -> {
                        nameValid = false
                        binding.etName.hint = resources.getString(R.string.set_dating_nickname)
                        canEnabled(false)
                    }
                    content.length < 2 -> {
                        nameValid = false
                        Toast.makeText(
                            mContext,
                            resources.getString(R.string.low_limit),
                            Toast.LENGTH_SHORT
                        ).show()
                        canEnabled(false)
                    }
                    content.length > 12 -> {
                        nameValid = false
                        Toast.makeText(
                            mContext,
                            resources.getString(R.string.most_limit),
                            Toast.LENGTH_SHORT
                        ).show()
                        canEnabled(false)
                    }
                    else -> {
                        nameValid = true
                        canEnabled(true)
                    }
                }
            }
        })

        // The close icon uses the same back logic, so it also offers to save while the name is
        // valid.
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        binding.tvSave.setOnClickListener {
            updateName()
        }
        binding.tvCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("username", "${binding.etName.text}")
            clipboard.setPrimaryClip(clipData)
            Toast.makeText(
                mContext,
                resources.getString(R.string.dating_nickname_copy),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Suggestions are passed in after the adapter is attached; if the extra is missing,
        // setData is not called.
        intent?.getStringArrayListExtra("list")?.let(mAdapter::setData)
    }

    override fun setAppTheme() {
    }

    override fun onBackPressed() {
        // With a valid, edited name, confirm saves and closes only when the request succeeds,
        // while cancel closes right away and drops the edit.
        if (nameValid) {
            Custom2btnDialog(this).run {
                showInfo(
                    resources.getString(R.string.dialog_nearby_hint_hint),
                    resources.getString(R.string.dating_nickname_save),
                    resources.getString(R.string.save),
                    resources.getString(R.string.cancel)
                )
                getConfirmButton().setOnClickListener {
                    dismiss()
                    updateName()
                }
                getCancelButton().setOnClickListener {
                    dismiss()
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * The save button stays the same grey in both states; "#80" adds an alpha byte, so the
     * disabled text is drawn half transparent.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.tvSave.isEnabled = true
            binding.tvSave.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.tvSave.isEnabled = false
            binding.tvSave.setTextColor(Color.parseColor("#80666666"))
        }
    }

    fun updateName() {
        // Rapid repeated taps are ignored here, which covers both the save button and the dialog's
        // confirm button.
        if (FastClickHelper.isFastClick()) return
        val name = binding.etName.text.toString()
        // If updateDatingName returns null, the safe call sends nothing and the activity stays
        // open.
        HttpClient.getInstance().create(UserService::class.java)
            .updateDatingName(name)?.enqueue(UpdateNameCallback(name, this))
    }

    /**
     * Holds the name that was sent, so the event reports that name even if the field changes while
     * the request is running.
     */
    private class UpdateNameCallback(
        private val name: String,
        private val activity: EditDatingNameActivity
    ) : HttpCallback<BaseEntity<Any>>() {
        override fun onSuc(data: BaseEntity<Any>?) {
            val event = UserDataEvent()
            event.setType(23)
            // A BasicInfoEntity is created when missing, so setNickname below has an object to
            // write to.
            if (event.getBasicInfo() == null) {
                event.setBasicInfo(BasicInfoEntity())
            }
            event.getBasicInfo().setNickname(name)
            MyApplication.getBus().post(event)
            activity.finish()
        }

        override fun onOtherRet(data: BaseEntity<Any>?, ret: Int) {
        }

        override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {
        }

        override fun onAfter() {
            // Runs after the request ends, whether it succeeded or failed, so the loading view is
            // always dismissed.
            activity.mLoadingView.dismissLoadingView()
        }
    }
}
