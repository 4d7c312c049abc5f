/*
 * Fills one list of SongEntity either from SongStore or from a MediaStore audio query, and binds
 * each entry's title to a row. Tapping a row hands that SongEntity to the listener. Both loaders
 * clear the list first, so whichever ran last decides the rows. The listener is optional: a tap
 * before setMusicLisener does nothing.
 */
package com.pelmevex.app27848.newforum.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.wangjing.dbhelper.model.SongEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.db.SongStore;

/**
 * One row per song: the songs chosen before (updateHistroySongs) or the music files on the device (updateLocalSongs).
 */
public class ChooseMusicAdapter extends RecyclerView.Adapter<ChooseMusicAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SongEntity> songs = new ArrayList<>();
    private MusicChoosedListener musicChoosedListener;

    public ChooseMusicAdapter(Context context) {
        mContext = context;
    }

    public void setMusicLisener(MusicChoosedListener listener) {
        musicChoosedListener = listener;
    }

    /**
     * The stored songs are added into this adapter's own list, so the rows change only when one of
     * the update methods runs again.
     */
    public void updateHistroySongs() {
        songs.clear();
        songs.addAll(SongStore.getSongs());
        notifyDataSetChanged();
    }

    public void updateLocalSongs() {
        songs.clear();
        // The order of these columns fixes the cursor indexes read below: 0 is the title, 1 is the
        // display name and 2 is the file path.
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA};
        // Only entries whose IS_MUSIC is non-zero are returned, sorted by title. A null cursor
        // leaves the list empty but still refreshes the rows.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SongEntity song = new SongEntity();
                song.setTitle(cursor.getString(0));
                song.setFileName(cursor.getString(1));
                song.setFilePath(cursor.getString(2));
                songs.add(song);
            }
            cursor.close();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry is captured at bind time, so a tap reports the song that was at this position
        // when the row was last bound.
        final SongEntity song = songs.get(position);
        holder.tvName.setText(song.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicChoosedListener != null) {
                    musicChoosedListener.musicChoose(song);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_music_title);
        }
    }

    public interface MusicChoosedListener {
        void musicChoose(SongEntity songEntity);
    }
}
