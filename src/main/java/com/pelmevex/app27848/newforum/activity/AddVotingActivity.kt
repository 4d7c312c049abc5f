/*
 * Builds the vote editor from the companion's static fields, which navToActivity fills before
 * starting the activity and init reads back. Confirm writes the checked title and options into the
 * entity and passes it to the callback.
 */
package com.pelmevex.app27848.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.pelmevex.app27848.R
import com.pelmevex.app27848.base.BaseActivity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import lib.base.common.callback.data.DataCallback

/**
 * Creates or edits a post's vote: a title and at least two options. Deleting returns null.
 */
class AddVotingActivity : BaseActivity() {

    /**
     * These values are shared by every instance of the screen, and each navToActivity call
     * overwrites all four, so they describe the latest launch.
     */
    companion object Instance {
        var callBack: DataCallback<ForumItemEntity>? = null
        var entity: ForumItemEntity? = null
        var isEdit = false
        var canDelete = false

        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, canDelete: Boolean, entity: ForumItemEntity?, callBack: DataCallback<ForumItemEntity>?) {
            this.isEdit = isEdit
            this.canDelete = canDelete
            this.entity = entity
            this.callBack = callBack
            context.startActivity(Intent(context, AddVotingActivity::class.java))
        }
    }

    private lateinit var etTitle: EditText
    private lateinit var llOptions: LinearLayout

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_add_voting)
        etTitle = findViewById<EditText>(R.id.et_vote_title)!!
        llOptions = findViewById<LinearLayout>(R.id.ll_options)!!
        // With no entity, a fresh one of type 3 is used. Otherwise the caller's own object is
        // edited, so its fields change in place when confirm succeeds.
        val item = entity ?: ForumItemEntity().apply { type = 3 }
        etTitle.setText(item.vote_title)
        // Saved options appear only when editing and there are at least two of them. An entity
        // with one option gets two blank rows instead.
        val options = if (isEdit && item.vote_options.size >= 2) item.vote_options else listOf("", "")
        for (option in options) {
            addOption(option)
        }
        findViewById<TextView>(R.id.tv_add_option)!!.setOnClickListener { addOption("") }
        findViewById<TextView>(R.id.tv_delete)!!.visibility = if (canDelete) TextView.VISIBLE else TextView.GONE
        findViewById<TextView>(R.id.tv_delete)!!.setOnClickListener {
            // Validation is skipped, and none of the typed title or options are written into the
            // entity.
            callBack?.getData(null)
            finish()
        }
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            val title = etTitle.text.toString().trim()
            val filled = ArrayList<String>()
            // Every child comes from addOption, so each cast to EditText holds. Blank rows are
            // dropped: rows "a", " ", "b" yield [a, b], which passes the two-option check.
            for (i in 0 until llOptions.childCount) {
                val text = (llOptions.getChildAt(i) as EditText).text.toString().trim()
                if (text.isNotEmpty()) filled.add(text)
            }
            if (title.isEmpty()) {
                Toast.makeText(this, "请输入投票标题", Toast.LENGTH_SHORT).show()
            } else if (filled.size < 2) {
                Toast.makeText(this, "请至少填写两个选项", Toast.LENGTH_SHORT).show()
            } else {
                // Type 3 is the value ForumPreviewActivity checks to render a block as a vote.
                item.type = 3
                item.vote_title = title
                item.vote_options = filled
                callBack?.getData(item)
                finish()
            }
        }
    }

    private fun addOption(text: String) {
        val editText = EditText(this)
        // The count is read before the row is added, so the first row's hint ends in 1.
        editText.hint = "选项" + (llOptions.childCount + 1)
        editText.setText(text)
        llOptions.addView(editText)
    }
}
