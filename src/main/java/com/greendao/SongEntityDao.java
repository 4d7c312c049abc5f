// greenDAO DAO for SongEntity (written in the form greenDAO's generator gives).
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.SongEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SongEntity to SONG_ENTITY: a Long key plus four nullable text columns for title, file name,
 * file path and file URL.
 */
public class SongEntityDao extends AbstractDao<SongEntity, Long> {

    public static final String TABLENAME = "SONG_ENTITY";

    /**
     * Each Property's ordinal is its column's position in CREATE TABLE; that column's bind index
     * is ordinal + 1 and its cursor index is offset + ordinal.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileUrl = new Property(4, String.class, "fileUrl", false, "FILE_URL");
    }

    public SongEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The column order here must match the Properties ordinals and the bind and read order
        // below, so adding a column means changing every one of these places.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SONG_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"TITLE\" TEXT, \"FILE_NAME\" TEXT, \"FILE_PATH\" TEXT, \"FILE_URL\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongEntity entity) {
        // Without clearing, a field that is null now would keep the value bound on the statement's
        // previous use instead of becoming NULL.
        stmt.clearBindings();
        // Only non-null fields are bound, and skipped parameters stay NULL after clearBindings;
        // for example, a song with no fileUrl stores NULL in FILE_URL.
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getTitle();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        String v2 = entity.getFileName();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        String v3 = entity.getFilePath();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getFileUrl();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongEntity entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getTitle();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        String v2 = entity.getFileName();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        String v3 = entity.getFilePath();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        String v4 = entity.getFileUrl();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SongEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so the column
        // mapping lives in one place.
        SongEntity entity = new SongEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongEntity entity, int offset) {
        // offset is where this entity's columns start in the cursor row; for example, offset 3
        // reads _id from column 3 and FILE_URL from column 7. Each NULL column becomes a null
        // field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SongEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so an entity inserted with a null id has its key set
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SongEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
