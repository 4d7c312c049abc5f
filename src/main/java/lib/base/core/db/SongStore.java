/*
 * Static helpers over the DAOs from DaoManager for post drafts and saved songs. Every save stamps
 * a draft with the current login's uid and time, and every list query filters by that uid, so
 * drafts saved under one account do not show under another. saveDraft updates a stored draft when
 * its id loads one and otherwise creates a new entity. refreshDrafts checks drafts marked as
 * publishing against PublishTaskManager's tasks. Songs live in their own table, with no uid
 * filter.
 */
package lib.base.core.db;

import com.greendao.NewDraftEntityDao;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;

import java.util.List;

import common.app.core.upload.PublishTask;
import common.app.core.upload.PublishTaskManager;
import shared.common.data.DaoManager;

/**
 * Local store of the logged-in user's post drafts (state 0 draft, 1 publishing, 2 failed) and of chosen music.
 */
public class SongStore {

    /**
     * Read on every call, so it always follows the current login rather than the login at class
     * load.
     */
    private static String uid() {
        return String.valueOf(UserManager.getInstance().getUid());
    }

    public static NewDraftEntity saveDraft(Long draftId, int type, String json, int state) {
        NewDraftEntity entity = null;
        // A null or non-positive id means a new draft.
        if (draftId != null && draftId > 0) {
            entity = DaoManager.getNewDraftDao().load(draftId);
        }
        // An id that loads nothing also gets a fresh entity, so the draft is not stored under the
        // caller's id.
        if (entity == null) {
            entity = new NewDraftEntity();
        }
        entity.setType(type);
        entity.setPublishJson(json);
        entity.setState(state);
        entity.setUid(uid());
        // This timestamp sets the newest-first order used by getDrafts.
        entity.setTime(System.currentTimeMillis());
        DaoManager.getNewDraftDao().insertOrReplace(entity);
        return entity;
    }

    public static long insertOrUpdateDraft(Long draftId, int targetId, String uid, String title, String content, int type,
                                           String fid, String forumName, int showType, String cover, String json, int state) {
        // Always saves with type 1 and returns the key of the entity saveDraft stored.
        NewDraftEntity entity = saveDraft(draftId, 1, json, state);
        return entity.getDraftId();
    }

    public static void deleteDraft(NewDraftEntity entity) {
        // A null entity or one with no key is a no-op.
        if (entity != null && entity.getDraftId() != null) {
            DaoManager.getNewDraftDao().deleteByKey(entity.getDraftId());
        }
    }

    public static void deleteDraft(Long draftId) {
        // A null id is a no-op; an id with no row deletes nothing.
        if (draftId != null) {
            DaoManager.getNewDraftDao().deleteByKey(draftId);
        }
    }

    public static NewDraftEntity getNewDraft(Long draftId) {
        return DaoManager.getNewDraftDao().load(draftId);
    }

    /**
     * Reads MyDraftEntity, a separate table from the NewDraftEntity drafts handled by the rest of
     * this class.
     */
    public static MyDraftEntity getDraft(Long id) {
        return DaoManager.getMyDraftDao().load(id);
    }

    /**
     * Returns only the current user's drafts in the given state, newest first by saved time.
     */
    public static List<NewDraftEntity> getDrafts(int state) {
        return DaoManager.getNewDraftDao().queryBuilder()
                .where(NewDraftEntityDao.Properties.Uid.eq(uid()), NewDraftEntityDao.Properties.State.eq(state))
                .orderDesc(NewDraftEntityDao.Properties.Time).list();
    }

    /**
     * A draft left in "publishing" with no running task (the app stopped meanwhile) becomes failed.
     */
    public static void refreshDrafts(int state) {
        // Looks only at the current user's drafts in state 1.
        List<NewDraftEntity> publishing = DaoManager.getNewDraftDao().queryBuilder()
                .where(NewDraftEntityDao.Properties.Uid.eq(uid()), NewDraftEntityDao.Properties.State.eq(1)).list();
        for (NewDraftEntity entity : publishing) {
            boolean running = false;
            // A draft counts as running only if a task has the same draft id and task state 1. For
            // example, draft 7 with a matching task in state 1 stays publishing, while draft 7
            // with no matching task, or one in another state, becomes failed.
            for (PublishTask task : PublishTaskManager.getInstance().tasks) {
                if (entity.getDraftId().equals(task.getDraftId()) && task.getTaskState() == 1) {
                    running = true;
                }
            }
            if (!running) {
                // State 2 moves the draft into the failed list that getDrafts(2) returns.
                entity.setState(2);
                DaoManager.getNewDraftDao().update(entity);
            }
        }
    }

    public static void setDraftState(Long draftId, int state) {
        // A null id or a missing row changes nothing.
        NewDraftEntity entity = draftId == null ? null : DaoManager.getNewDraftDao().load(draftId);
        if (entity != null) {
            entity.setState(state);
            DaoManager.getNewDraftDao().update(entity);
        }
    }

    public static void saveSong(SongEntity song) {
        // Replaces any stored song with the same key.
        DaoManager.getSongDao().insertOrReplace(song);
    }

    public static List<SongEntity> getSongs() {
        // Highest id first; unlike drafts, songs are not filtered by user.
        return DaoManager.getSongDao().queryBuilder().orderDesc(com.greendao.SongEntityDao.Properties.Id).list();
    }
}
