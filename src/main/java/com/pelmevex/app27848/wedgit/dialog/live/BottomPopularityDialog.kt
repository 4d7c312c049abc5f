/*
 * Shows a bottom sheet with a paged ranking list for a room, loading pages of six entries from a
 * network service into a RecyclerView adapter. Construction inflates the view through the lazy
 * binding, wires the sheet behavior and scroll listener, then requests page 1. Scrolling to the
 * end raises the page counter and loads the next page; a response for a page other than the
 * current one is ignored, and a failure rolls the counter back. show and onStart cap the content
 * height at a third of the screen height plus 100 and force the sheet expanded.
 */
package com.pelmevex.app27848.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.adapter.BottomPopularityAdapter
import com.pelmevex.app27848.databinding.DialogLiveBottomGoodsBinding
import com.pelmevex.app27848.entity.forum.RankInfoEntity
import com.pelmevex.app27848.wedgit.Button.VariableStateButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmevex.app27848.base.retrofit.BaseEntity
import common.api.live.service.PhoneNumberUtils
import common.kit.http.HttpClient
import com.wangjing.utilslibrary.DensityUtils
import com.pelmevex.app27848.base.ImageLoader
import lib.base.image.ImageOptions
import lib.base.core.callback.HttpCallback
import retrofit2.Call

class BottomPopularityDialog : BottomSheetDialog {
    private var page = 1
    private var loading = false
    private var noMore = false
    /**
     * Starts true so only the first collapse dismisses the dialog; the state callback clears it at
     * that point.
     */
    private var dismissing = true
    private lateinit var bottomSheet: FrameLayout
    private var roomId: Int = 0
    private var maxHeight: Int = 0
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var type: Int = 0
    private var adapter: BottomPopularityAdapter? = null
    private lateinit var activity: Activity
    private var avatarUrl: String? = null
    private var userName: String? = null


    /**
     * First access inflates the layout and sets it as the content view, so the bottom sheet
     * container that initView looks up only exists after this has run.
     */
    private val binding by lazy {
        DialogLiveBottomGoodsBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    constructor(context: Context, type: Int, id: Int) : super(context) {
        this.type = type
        this.roomId = id
        this.activity = context as Activity
        // For example, a screen height of 1920 gives 640 + 100 = 740; onStart computes the same
        // value again, which covers the second constructor that skips this step.
        maxHeight = DensityUtils.getScreenHeight(activity) / 3 + 100
        initView()
    }

    /**
     * Carries the avatar and name shown in the header when type is 1; maxHeight is left at 0 here
     * until onStart sets it.
     */
    constructor(context: Context, type: Int, id: Int, avatar: String?, name: String?) : super(context) {
        this.type = type
        this.roomId = id
        this.avatarUrl = avatar
        this.userName = name
        this.activity = context as Activity
        initView()
    }

    private fun initView() {
        binding.tvTitle.text = "人气贡献榜"
        binding.tvTitle.textSize = 18f
        binding.topAction.visibility = View.GONE
        // Works only because binding was touched above, which put the content view in place;
        // earlier, the lookup would find no sheet to cast.
        bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet).also {
            it.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // Dismiss the first time the sheet collapses, and whenever it is hidden.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (dismissing && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismissing = false
                        dismiss()
                    }

                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }
            })
        }

        setCanceledOnTouchOutside(true)

        // Only type 1 shows the user header; every other type hides it.
        if (type == 1){
            binding.userLayout.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_bootom_goods)?.apply {
                // A null avatar is parsed as an empty string, so the loader falls back to the
                // default avatar placeholder.
                ImageLoader.loadImage(this, Uri.parse(avatarUrl ?: ""), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).placeholder(R.mipmap.icon_default_avatar).build())
            }
            binding.tvName.text = userName
        }else{
            binding.userLayout.visibility = View.GONE
        }

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = BottomPopularityAdapter(activity, type)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Load the next page once scrolling stops at the end of the list.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    // Equals itemCount only when the last item is visible; for example, 12 items
                    // with last visible index 11 gives 12 and triggers the next page.
                    val targetItemPosition = lastVisibleItemPosition + 1
                    // The loading and noMore flags stop duplicate requests while one is in flight
                    // and after an empty page.
                    if (!loading && !noMore && adapter != null && targetItemPosition == adapter!!.itemCount) {
                        page += 1
                        loadRankList()
                    }
                }

                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        loadRankList()
    }

    fun getGoodsButton(): VariableStateButton? = findViewById(R.id.btn_bootom_goods)

    fun loadRankList() {
        // Captured so each callback can tell whether its response still matches the current page.
        val requestPage = page
        loading = true
        HttpClient.getInstance().create(PhoneNumberUtils::class.java).getRankList(roomId, 6, requestPage)
                .enqueue(object : HttpCallback<BaseEntity<RankInfoEntity>>(){
                    override fun onSuc(response: BaseEntity<RankInfoEntity>?) {
                        // A stale response, for example page 3 arriving after refresh reset page
                        // to 1, is dropped; the newer request clears the loading flag itself.
                        if (requestPage != page) return
                        loading = false
                        val rankList = response?.data?.list
                        // An empty or missing list marks the end, so later scrolls stop requesting
                        // pages.
                        if (rankList.isNullOrEmpty()) noMore = true

                        // Page 1 replaces the adapter contents, even with a null list; later pages
                        // are appended only when a list came back.
                        if (page == 1) {
                            adapter?.setData(rankList)
                        } else if (rankList != null) {
                            adapter?.addData(rankList)
                        }
                    }

                    override fun onAfter() {
                    }

                    override fun onFail(call: Call<BaseEntity<RankInfoEntity>>?, t: Throwable, httpCode: Int) {
                        if (requestPage == page) {
                            // Stepping back lets the next scroll to the end retry the same page
                            // number; page 1 is never decremented.
                            if (page > 1) page -= 1
                            loading = false
                        }
                    }

                    override fun onOtherRet(response: BaseEntity<RankInfoEntity>?, ret: Int) {
                        // A non-success return code releases the loading flag but leaves page and
                        // noMore untouched.
                        if (requestPage == page) loading = false
                    }
                })
    }

    fun refresh() {
        // Resetting noMore re-enables paging after the list had reached its end.
        page = 1
        noMore = false
        loadRankList()
    }

    override fun show() {
        super.show()
        // Posted so the expand runs after the sheet has been laid out.
        bottomSheet.post { expand(this) }
    }

    override fun onStart() {
        super.onStart()

        maxHeight = DensityUtils.getScreenHeight(activity) / 3 + 100

        binding.contentLayout.maxHeight = maxHeight

        // Peek height becomes the smaller of the content height and maxHeight, so a short list
        // peeks at its full height.
        if (binding.contentLayout.height < maxHeight) {
            behavior?.peekHeight = binding.contentLayout.height
        } else {
            behavior?.peekHeight = maxHeight
        }

        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun expand(dialog: BottomSheetDialog) {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
