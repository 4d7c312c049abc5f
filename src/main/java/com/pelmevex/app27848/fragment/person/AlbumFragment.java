/*
 * Shows the album pictures of the user whose id is in the arguments, as a list of 200dp-high,
 * center-cropped images. init binds the layout, sets an ArrayAdapter over the urls list and starts
 * loadData. The loadData callback refills urls from the response and switches the loading view
 * between content, empty and failed states, and a tap on the failed state reloads.
 * getScrollableView and canScrollVertically tell the surrounding scroll helper whether the list
 * can scroll.
 */
package com.pelmevex.app27848.fragment.person;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseScrollFragment;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.databinding.FragmentAlbumBinding;
import com.qianfanyun.base.entity.AttachesEntity;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import common.kit.http.HttpClient;
import lib.app.home.scroll.ScrollHelper;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The album tab of a person's home page: the pictures of the user's posts. who / howLong are the
 * user's list privacy (who may see, for how long), as the home page read them.
 */
public class AlbumFragment extends BaseScrollFragment implements ScrollHelper.Listener {
    private FragmentAlbumBinding binding;
    /**
     * Picture URLs shown by the adapter; the loadData callback is the only code that writes them.
     */
    private final List<String> urls = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * Retrofit interface for the album request, with uid sent as a query parameter.
     */
    public interface Service {
        @GET("user/album")
        Call<BaseEntity<List<AttachesEntity>>> getAlbum(@Query("uid") int uid);
    }

    /**
     * The values travel in the arguments, so they survive recreation.
     */
    public static AlbumFragment newInstance(int userId, int who, int howLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        bundle.putInt("who", who);
        bundle.putInt("how_long", howLong);
        bundle.putInt("is_follow", isFollow);
        bundle.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_album;
    }

    @Override
    public void init() {
        // The view to bind is the first child of rootView, not rootView itself.
        binding = FragmentAlbumBinding.bind(((ViewGroup) rootView).getChildAt(0));
        // Resource id 0 is never inflated, because getView builds its own ImageView.
        adapter = new ArrayAdapter<String>(context, 0, urls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // keep the params of a row the list measured first: new ones lose its forceAdd, the row
                // is never attached to the window, and Glide waits for its size forever
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(context);
                    // Converts 200dp to pixels for this screen.
                    image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 200)));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                ImageLoader.INSTANCE.loadImage(image, getItem(position));
                return image;
            }
        };
        binding.listView.setAdapter(adapter);
        // A retry shows the loading view again before fetching again.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        loadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        // Without arguments the request goes out with uid 0.
        int uid = getArguments() == null ? 0 : getArguments().getInt("uid");
        HttpClient.getInstance().create(Service.class).getAlbum(uid).enqueue(new HttpCallback<BaseEntity<List<AttachesEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<AttachesEntity>> data) {
                // A success with null data ends as an empty list and shows the empty state.
                loadingView.dismissLoadingView();
                urls.clear();
                if (data.getData() != null) {
                    for (AttachesEntity attach : data.getData()) {
                        urls.add(attach.getUrl());
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty state is shown over the list only when no URL came back.
                if (urls.isEmpty()) {
                    loadingView.showEmpty("暂无相册", true);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<AttachesEntity>> data, int ret) {
                // On a non-success code the server's text is shown in the failed state, which the
                // retry listener set in init can reload.
                loadingView.showFailedWithText(true, data.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<List<AttachesEntity>>> call, Throwable t, int code) {
                // On a network or HTTP failure the code is passed to the failed state.
                loadingView.showFailed(true, code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public View getScrollableView() {
        // Null until init has bound the layout.
        return binding == null ? null : binding.listView;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Before binding, the list reports that it cannot scroll in either direction.
        return binding != null && binding.listView.canScrollVertically(direction);
    }
}
