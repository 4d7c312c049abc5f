// greenDAO DAO for ImageEntity (written in the form greenDAO's generator gives).
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.ImageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ImageEntity to the IMAGE_ENTITY table with a Long key.
 */
public class ImageEntityDao extends AbstractDao<ImageEntity, Long> {

    public static final String TABLENAME = "IMAGE_ENTITY";

    public static class Properties {
        /**
         * Ordinals 0 and 1 follow the column order in createTable, the 1-based bind slots 1 and 2,
         * and the cursor columns offset+0 and offset+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
    }

    public ImageEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS; AUTOINCREMENT keeps SQLite from reusing ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"IMAGE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"PID\" INTEGER);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageEntity entity) {
        // Clearing first makes a null field bind as NULL instead of keeping the value from the
        // statement's previous use.
        stmt.clearBindings();
        Long v0 = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the row id on insert.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        Long v1 = entity.getPid();
        if (v1 != null) {
            stmt.bindLong(2, v1);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageEntity entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        Long v1 = entity.getPid();
        if (v1 != null) {
            stmt.bindLong(2, v1);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ImageEntity readEntity(Cursor cursor, int offset) {
        ImageEntity entity = new ImageEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImageEntity entity, int offset) {
        // offset is where this entity's columns begin, e.g. offset 3 reads _id from column 3 and
        // PID from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ImageEntity entity, long rowId) {
        // Writes the new row id back into the entity, so getId() matches the stored row after
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImageEntity entity) {
        // getKey accepts null and returns null; hasKey calls getId on its argument and so needs a
        // non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ImageEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows of this entity.
        return true;
    }
}
