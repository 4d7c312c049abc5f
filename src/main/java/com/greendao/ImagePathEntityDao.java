// greenDAO DAO for ImagePathEntity (written in the form greenDAO's generator gives).
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.ImagePathEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stores ImagePathEntity in IMAGE_PATH_ENTITY, keyed by a Long id in the _id column.
 */
public class ImagePathEntityDao extends AbstractDao<ImagePathEntity, Long> {

    public static final String TABLENAME = "IMAGE_PATH_ENTITY";

    public static class Properties {
        /**
         * The ordinal of each Property is its column position: 0 for _id and 1 for PAI_PUBLISH,
         * matching bind slots 1 and 2 and cursor columns offset+0 and offset+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PaiPublish = new Property(1, Long.class, "paiPublish", false, "PAI_PUBLISH");
    }

    public ImagePathEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails when the table already exists; AUTOINCREMENT
        // stops ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"IMAGE_PATH_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"PAI_PUBLISH\" INTEGER);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImagePathEntity entity) {
        // Clearing the reused statement makes any null field end up NULL rather than carrying over
        // an earlier entity's value.
        stmt.clearBindings();
        Long v0 = entity.getId();
        // When the id is still null, slot 1 stays NULL and SQLite picks the row id during the
        // insert.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        Long v1 = entity.getPaiPublish();
        if (v1 != null) {
            stmt.bindLong(2, v1);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImagePathEntity entity) {
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        Long v1 = entity.getPaiPublish();
        if (v1 != null) {
            stmt.bindLong(2, v1);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset; a NULL column yields null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ImagePathEntity readEntity(Cursor cursor, int offset) {
        ImagePathEntity entity = new ImagePathEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImagePathEntity entity, int offset) {
        // The columns are read from offset upward, e.g. with offset 2, _id comes from column 2 and
        // PAI_PUBLISH from column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaiPublish(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ImagePathEntity entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so the object and its row share one
        // key after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImagePathEntity entity) {
        // Null-safe: a null entity gives a null key, whereas hasKey below dereferences its
        // argument.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ImagePathEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true marks the entity as updatable, so greenDAO may write changes back to its row.
        return true;
    }
}
