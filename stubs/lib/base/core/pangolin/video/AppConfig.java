/*
 * Stand-in for the Pangolin content SDK's video manager. It serves no videos unless a test's own call gives some
 * (giveVideos: maps with "group_id", "title", "cover_list", as the SDK hands them out). Its fragments list them as
 * plain rows (no player): a grid, a full-screen pager whose pages can be added to the favourites, and the
 * favourites. One instance per application.
 */
package lib.base.core.pangolin.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.MyApplication;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {

    static final int GRID = 0;
    static final int DRAW = 1;
    static final int FAVORITE = 2;

    private static AppConfig instance;

    private final Object application;
    private final List<Map<String, Object>> videos = new ArrayList<>();
    private final List<Map<String, Object>> favorites = new ArrayList<>();
    private final Map<String, Fragment> fragments = new HashMap<>();

    private AppConfig(Object application) {
        this.application = application;
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null || instance.application != MyApplication.getInstance()) {
            instance = new AppConfig(MyApplication.getInstance());
        }
        return instance;
    }

    /** A test's own call: the content the SDK's server would serve. */
    public void giveVideos(List<Map<String, Object>> given) {
        videos.clear();
        videos.addAll(given);
    }

    public Fragment createGridFragment(String tag, VideoListener listener) {
        return create(tag, GRID, listener);
    }

    public Fragment createDrawFragment(String tag, boolean hideClose, boolean hideBottom, VideoListener listener) {
        return create(tag, DRAW, listener);
    }

    public Fragment createFavoriteFragment(String tag) {
        return create(tag, FAVORITE, null);
    }

    public void invokeMethod(VideoMethodType type, String tag, boolean flag) {
        if (type == VideoMethodType.MethodType_Destroy) {
            fragments.remove(tag);
        }
    }

    private Fragment create(String tag, int mode, VideoListener listener) {
        ContentFragment fragment = new ContentFragment();
        fragment.mode = mode;
        fragment.listener = listener;
        fragments.put(tag, fragment);
        return fragment;
    }

    private boolean isFavorite(Map<String, Object> video) {
        return favorites.contains(video);
    }

    private void toggleFavorite(Map<String, Object> video) {
        if (!favorites.remove(video)) {
            favorites.add(video);
        }
    }

    /** The SDK's page: its rows, or its empty line when it has none. */
    public static class ContentFragment extends Fragment {
        int mode = GRID;
        VideoListener listener;
        private final List<Map<String, Object>> shown = new ArrayList<>();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            RecyclerView list = new RecyclerView(inflater.getContext());
            TextView empty = new TextView(inflater.getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText(mode == FAVORITE ? "暂无收藏" : "暂无内容");
            root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mode == GRID) {
                list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
            } else {
                list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            }
            if (mode == DRAW) {
                new PagerSnapHelper().attachToRecyclerView(list);
                empty.setTextColor(Color.WHITE);
            }
            AppConfig sdk = AppConfig.getInstance();
            shown.addAll(mode == FAVORITE ? sdk.favorites : sdk.videos);
            empty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
            list.setAdapter(new Rows(sdk));
            if (listener != null) {
                listener.onRequestStart(null);
                root.post(() -> listener.onRequestSuccess(new ArrayList<>(shown)));
            }
            return root;
        }

        private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private final AppConfig sdk;

            Rows(AppConfig sdk) {
                this.sdk = sdk;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setGravity(Gravity.CENTER);
                row.setPadding(20, 20, 20, 20);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        mode == DRAW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                row.addView(new TextView(parent.getContext()));
                if (mode == DRAW) {
                    row.addView(new TextView(parent.getContext()));
                    // the full-screen page is black (as is its empty line): the title and favourite control are drawn in white
                    ((TextView) row.getChildAt(0)).setTextColor(Color.WHITE);
                    ((TextView) row.getChildAt(1)).setTextColor(Color.WHITE);
                }
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Map<String, Object> video = shown.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                ((TextView) row.getChildAt(0)).setText(String.valueOf(video.get("title")));
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(video);
                    }
                });
                if (mode == DRAW) {
                    TextView favorite = (TextView) row.getChildAt(1);
                    favorite.setText(sdk.isFavorite(video) ? "已收藏" : "收藏");
                    favorite.setOnClickListener(v -> {
                        sdk.toggleFavorite(video);
                        favorite.setText(sdk.isFavorite(video) ? "已收藏" : "收藏");
                    });
                }
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        }
    }
}
