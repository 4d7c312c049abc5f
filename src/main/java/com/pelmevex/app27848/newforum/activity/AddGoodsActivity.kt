/*
 * A search-and-pick screen for goods whose chosen items are handed back to the caller through a
 * shared callback. navToActivity stores the callback and the already-chosen list in companion
 * fields and then starts the activity. init builds the adapter from that list, wires the listeners
 * and loads the first page. After that, every search edit and every paging request goes through
 * getData. On confirm, each selected item is rewritten and passed to the callback, and the screen
 * finishes.
 */
package com.pelmevex.app27848.newforum.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.pelmevex.app27848.R
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityAddGoodsBinding
import com.pelmevex.app27848.entity.live.LiveGoodsEntity
import com.pelmevex.app27848.newforum.adapter.AddGoodsAdapter
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity

import lib.base.core.api.ForumService
import lib.base.common.callback.data.DataCallback
import lib.base.core.callback.HttpCallback
import common.kit.http.HttpClient

import retrofit2.Call

import androidx.databinding.ViewDataBinding

import java.net.URLEncoder

class AddGoodsActivity : BaseActivity(), View.OnClickListener {

    /**
     * The binding is created on first access, which also sets the content view. Anything that
     * touches viewBinding therefore triggers inflation, and initExtraViews runs before the root
     * view is attached.
     */
    private val viewBinding: ActivityAddGoodsBinding by lazy {
        // The binding's static inflate method is looked up by its compiled name
        val binding = ActivityAddGoodsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityAddGoodsBinding
        initExtraViews()
        setContentView(binding.root)
        val owner: Any = binding
        if (owner is ViewDataBinding) {
            owner.setLifecycleOwner(this)
        }
        binding
    }

    private lateinit var addGoodsAdapter: AddGoodsAdapter

    private var keyWord: String = ""

    /**
     * This is the companion callback as it was when this instance was constructed. onDestroy
     * compares against it so that it only clears the callback it started with.
     */
    private val startCallBack: DataCallback<List<ForumItemEntity>>? = callBack

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null or empty field yields "", so clearing the text reruns the search with an
                // empty keyword.
                keyWord = if (editable.isNullOrEmpty()) {
                    ""
                } else {
                    editable.toString()
                }
                // Every change to the text sends a new request using the current page from the
                // list.
                getData()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun initView() {
        addGoodsAdapter =
                AddGoodsAdapter(
                        hasChooseList,
                        R.layout.item_newforum_goods,
                        ArrayList(),
                        object : AddGoodsAdapter.GoodsSelectListener {
                            @SuppressLint("SetTextI18n")
                            override fun goodsSelect(selectedGoods: List<ForumItemEntity>) {
                                // The counter is the adapter's current selection size over a fixed
                                // 10, so three picks read "3/10".
                                viewBinding.tvCount.text = addGoodsAdapter.selectedGoods.size.toString() + "/" + 10
                            }
                        }
                )
        // The paging lambda ignores its page and pageSize arguments. getData reads the page from
        // the list view itself.
        viewBinding.recyclerView.transType(addGoodsAdapter) { page, pageSize -> getData() }.transAbsoluteHeight(true).setmPageSize(1)
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        initView()
        initListeners()
        mLoadingView.showLoading()
        getData()
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared only when this screen is finishing and the shared callback is
        // still the one it captured. A newer launch that replaced the callback keeps it.
        if (isFinishing && callBack === startCallBack) {
            callBack = null
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> {
                onBackPressed()
            }
            R.id.tv_confirm -> {
                val selected = addGoodsAdapter.selectedGoods
                // The items are changed in place. target_id must copy id before id is overwritten
                // with "0", or the original id would be lost.
                selected.forEach {
                    it.type = 4
                    it.target_id = it.id
                    it.id = "0"
                }
                // If no callback is set, the selection is dropped, but the screen still finishes.
                callBack?.getData(selected)
                finish()
            }
        }
    }

    private fun getData() {
        // The keyword is URL-encoded as UTF-8 before the request; for example, "a b" is sent as
        // "a+b".
        HttpClient.getInstance().create(ForumService::class.java)
                .searchGoods(URLEncoder.encode(keyWord, "UTF-8"), viewBinding.recyclerView.getmPage())
                .enqueue(object : HttpCallback<BaseEntity<List<ForumItemEntity>>>() {
                    override fun onSuc(response: BaseEntity<List<ForumItemEntity>>?) {
                        try {
                            // A null response or null data shows the empty state. Any non-null
                            // list, even an empty one, goes to loadComplete.
                            if (response != null && response.data != null && response.data != null) {

                                viewBinding.recyclerView.loadComplete(response.data)
                                mLoadingView.dismissLoadingView()
                            } else {
                                mLoadingView.showEmpty("")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Transport failures and non-success return codes both end in the failed view,
                    // carrying their code.
                    override fun onFail(call: Call<BaseEntity<List<ForumItemEntity>>>?, t: Throwable?, code: Int) {
                        mLoadingView.showFailed(code)
                    }

                    override fun onAfter() {
                    }

                    override fun onOtherRet(response: BaseEntity<List<ForumItemEntity>>?, ret: Int) {
                        mLoadingView.showFailed(ret)
                    }
                })
    }

    /**
     * These fields carry launch arguments from navToActivity to the new instance and are shared by
     * every instance.
     */
    companion object Instance {
        @JvmField
        var callBack: DataCallback<List<ForumItemEntity>>? = null

        @JvmField
        var hasChooseList: List<LiveGoodsEntity>? = null

        @JvmStatic
        fun navToActivity(
                context: Context,
                hasChooseList: List<LiveGoodsEntity>?,
                callBack: DataCallback<List<ForumItemEntity>>?
        ) {
            val intent = Intent(context, AddGoodsActivity::class.java)
            // The fields are set before startActivity so that the new instance reads them when it
            // is constructed.
            AddGoodsActivity.callBack = callBack
            AddGoodsActivity.hasChooseList = hasChooseList
            context.startActivity(intent)
        }
    }
}
