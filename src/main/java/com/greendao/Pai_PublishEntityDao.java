// greenDAO DAO for Pai_PublishEntity (written in the form greenDAO's generator gives).
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Saves Pai_PublishEntity in PAI_PUBLISH_ENTITY, keyed by a Long id.
 */
public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, Long> {

    public static final String TABLENAME = "PAI_PUBLISH_ENTITY";

    public static class Properties {
        /**
         * Ordinal 0 (_id) and 1 (VIDEO) match the column order in createTable, bind slots 1 and 2,
         * and cursor reads at offset+0 and offset+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Video = new Property(1, Long.class, "video", false, "VIDEO");
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true appends IF NOT EXISTS; with AUTOINCREMENT, ids of deleted rows are not
        // reused.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PAI_PUBLISH_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"VIDEO\" INTEGER);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        // Clearing the statement lets a null video bind as NULL instead of reusing the earlier
        // binding.
        stmt.clearBindings();
        Long v0 = entity.getId();
        // With no id yet, slot 1 stays NULL and SQLite assigns the row id on insert.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        Long v1 = entity.getVideo();
        if (v1 != null) {
            stmt.bindLong(2, v1);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        Long v1 = entity.getVideo();
        if (v1 != null) {
            stmt.bindLong(2, v1);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id at offset is read as a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        Pai_PublishEntity entity = new Pai_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        // With offset 4, for example, _id comes from column 4 and VIDEO from column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        // The row id SQLite produced is written back into the entity, so it equals the new row's
        // _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pai_PublishEntity entity) {
        // Returns null for a null entity; hasKey, by contrast, calls getId on its argument.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Pai_PublishEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true permits greenDAO to update stored rows of this entity.
        return true;
    }
}
