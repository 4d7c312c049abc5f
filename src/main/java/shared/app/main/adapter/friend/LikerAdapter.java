/*
 * Shows each liker's avatar in a square ImageView made in code, loaded by ImageLoader. The list is
 * kept by reference, not copied, so the caller's changes appear after a notify call; a null list
 * shows no items.
 */
package shared.app.main.adapter.friend;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.base.ImageLoader;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

/** Avatars of the users who liked someone. */
public class LikerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<MakeFriendsData.Liker> likers;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.mContext = context;
        this.likers = likers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 36 dp in pixels: density 3.0 gives 108, and the cast drops any fraction.
        int size = (int) (36 * mContext.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // ViewHolder is abstract, so an empty anonymous subclass is made.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoader.INSTANCE.loadImage((ImageView) holder.itemView, likers.get(position).getAvatar());
    }

    @Override
    public int getItemCount() {
        return likers == null ? 0 : likers.size();
    }
}
