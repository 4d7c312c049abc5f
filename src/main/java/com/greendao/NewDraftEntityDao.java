// greenDAO DAO for NewDraftEntity (written in the form greenDAO's generator gives).
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.NewDraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps NewDraftEntity to NEW_DRAFT_ENTITY, keyed by draftId in the _id column. TYPE, STATE and
 * TIME are primitives and NOT NULL, while PUBLISH_JSON and UID are nullable text.
 */
public class NewDraftEntityDao extends AbstractDao<NewDraftEntity, Long> {

    public static final String TABLENAME = "NEW_DRAFT_ENTITY";

    public static class Properties {
        /**
         * Ordinals 0 to 5 give the column order; bind slots are ordinal plus one, and the cursor
         * reads at offset plus ordinal, so adding a column means changing all three places
         * together.
         */
        public final static Property DraftId = new Property(0, Long.class, "draftId", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property PublishJson = new Property(2, String.class, "publishJson", false, "PUBLISH_JSON");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public NewDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Primitive properties become INTEGER NOT NULL columns, so a NULL in them would break the
        // table's own rule; ifNotExists adds IF NOT EXISTS.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NEW_DRAFT_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"TYPE\" INTEGER NOT NULL, \"PUBLISH_JSON\" TEXT, \"STATE\" INTEGER NOT NULL, \"UID\" TEXT, \"TIME\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewDraftEntity entity) {
        // Clearing first keeps a null PUBLISH_JSON or UID from carrying over the previous entity's
        // value.
        stmt.clearBindings();
        Long v0 = entity.getDraftId();
        // A null draftId leaves slot 1 NULL, so SQLite assigns a new id on insert.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        // Primitive fields are always bound, so an unset type, state or time is written as 0.
        stmt.bindLong(2, entity.getType());
        // Locals are numbered by property ordinal, so v2 is PUBLISH_JSON in slot 3 and v4 is UID
        // in slot 5.
        String v2 = entity.getPublishJson();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        stmt.bindLong(4, entity.getState());
        String v4 = entity.getUid();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewDraftEntity entity) {
        stmt.clearBindings();
        Long v0 = entity.getDraftId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        stmt.bindLong(2, entity.getType());
        String v2 = entity.getPublishJson();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        stmt.bindLong(4, entity.getState());
        String v4 = entity.getUid();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NewDraftEntity readEntity(Cursor cursor, int offset) {
        NewDraftEntity entity = new NewDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewDraftEntity entity, int offset) {
        // Columns are read from offset upward, e.g. offset 0 gives _id at 0, TYPE at 1 and TIME at
        // 5.
        entity.setDraftId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read with no null check, which relies on the NOT NULL columns; getInt would give 0 for a
        // NULL.
        entity.setType(cursor.getInt(offset + 1));
        entity.setPublishJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewDraftEntity entity, long rowId) {
        // The generated row id becomes the entity's draftId after insert.
        entity.setDraftId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewDraftEntity entity) {
        // Null-safe for a null entity; hasKey below is not.
        return entity != null ? entity.getDraftId() : null;
    }

    @Override
    public boolean hasKey(NewDraftEntity entity) {
        return entity.getDraftId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true means drafts already stored can be updated in place.
        return true;
    }
}
