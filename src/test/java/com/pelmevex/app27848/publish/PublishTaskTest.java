/*
 * Runs the background forum publish task without any screen. The task uploads attached files to
 * the local backend, posts the thread, and settles the draft. setUp registers user 9 with the
 * backend and saves that user with a fresh token, so the task posts as that writer. Each test
 * saves a draft, starts a PublishForumTask on it and polls the task state. The tests read state 2
 * as published and state 3 as rejected, then inspect the backend's threads, its uploaded files and
 * draft lists 0 to 2.
 */
package com.pelmevex.app27848.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.util.UserManager;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.PublishRoutes;
import common.app.core.upload.PublishForumTask;
import common.app.core.upload.PublishTaskManager;
import lib.base.core.db.SongStore;

/** The background publish task on its own: uploads, publishes, and what becomes of the draft. */
@RunWith(RobolectricTestRunner.class)
public class PublishTaskTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        JSONObject user = new JSONObject();
        user.put("uid", 9);
        user.put("username", "writer");
        user.put("password", "secret");
        user.put("phone", "13900000000");
        backend.store.users.add(user);
        UserDataEntity entity = new UserDataEntity();
        entity.setUser_id(9);
        entity.setUsername("writer");
        // The token comes from the backend's own login, so requests made with it are accepted as
        // user 9.
        entity.setToken(backend.store.login(9));
        UserManager.getInstance().saveUser(entity);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Runs up to 400 rounds, each idling the main looper and then sleeping 25 ms, which is about
     * 10 s before it throws. Idling first lets callbacks posted to the main thread run before the
     * condition is read.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Builds a one-item post for board fid. The single item has type 7 and holds the body twice,
     * once as HTML inside a paragraph and once as plain text.
     */
    private static PublishForumPageData post(int fid, String title, String body) {
        PublishForumPageData data = new PublishForumPageData();
        data.target_fid = fid;
        data.title = title;
        ForumItemEntity item = new ForumItemEntity();
        item.setType(7);
        item.content = "<p>" + body + "</p>";
        item.contentWithOutHtml = body;
        data.items_data.add(item);
        return data;
    }

    @Test
    public void publishesWithUploadedImageAndDropsDraft() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // 4096 zero bytes are enough to be uploaded and then checked by length on the backend.
            out.write(new byte[4096]);
        }
        PublishForumPageData data = post(1, "后台发帖", "带一张图");
        FileEntity file = new FileEntity();
        file.setPath(image.getAbsolutePath());
        file.setFileName("a.jpg");
        data.uploadFiles.add(file);
        // The body's img tag names the local file path, and the published HTML is later checked
        // for the uploaded file's key.
        data.items_data.get(0).content += "<img src=\"" + image.getAbsolutePath() + "\">";
        Long draftId = SongStore.saveDraft(-1L, 1, JSON.toJSONString(data), 1).getDraftId();
        PublishForumTask task = new PublishForumTask("t1");
        task.startPublish(true, draftId, data);

        waitFor(() -> task.getTaskState() == 2);
        JSONObject thread = backend.store.threads.get(backend.store.threads.size() - 1);
        assertEquals("后台发帖", thread.getString("title"));
        assertEquals(9, thread.getIntValue("author_id"));
        String key = PublishRoutes.of(backend).files.keySet().iterator().next();
        // The backend keeps uploads by key, and the single stored file must hold all 4096 bytes.
        assertEquals(4096, PublishRoutes.of(backend).files.get(key).length);
        assertEquals(true, thread.getString("content_html").contains(key));
        assertEquals(1, thread.getJSONArray("attaches").size());
        // A finished publish must leave no draft in any of the three lists, and no task in the
        // manager.
        assertEquals(0, SongStore.getDrafts(0).size() + SongStore.getDrafts(1).size() + SongStore.getDrafts(2).size());
        assertEquals(0, PublishTaskManager.getInstance().tasks.size());
    }

    @Test
    public void retryAfterARejectedPostSendsItsImageOnce() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[1024]);
        }
        PublishForumPageData data = post(99, "重发的帖子", "带一张图");
        FileEntity file = new FileEntity();
        file.setPath(image.getAbsolutePath());
        file.setFileName("b.jpg");
        data.uploadFiles.add(file);
        Long draftId = SongStore.saveDraft(-1L, 1, JSON.toJSONString(data), 1).getDraftId();
        PublishForumTask task = new PublishForumTask("t3");
        task.startPublish(true, draftId, data);
        // Board 99 is rejected, which leaves the task in state 3 while it can still be started
        // again.
        waitFor(() -> task.getTaskState() == 3);

        // The same data is pointed at board 1 and the same task is restarted. It must publish with
        // one attachment, not with the image sent a second time.
        data.target_fid = 1;
        task.startPublish(true, draftId, data);
        waitFor(() -> task.getTaskState() == 2);
        JSONObject thread = backend.store.threads.get(backend.store.threads.size() - 1);
        assertEquals("重发的帖子", thread.getString("title"));
        assertEquals(1, thread.getJSONArray("attaches").size());
    }

    @Test
    public void rejectedPostBecomesFailedDraft() throws Exception {
        PublishForumPageData data = post(99, "没有的版块", "内容");
        Long draftId = SongStore.saveDraft(-1L, 1, JSON.toJSONString(data), 1).getDraftId();
        PublishForumTask task = new PublishForumTask("t2");
        task.startPublish(true, draftId, data);
        waitFor(() -> task.getTaskState() == 3);
        // The rejected post ends up as exactly one draft in list 2.
        assertEquals(1, SongStore.getDrafts(2).size());
        assertEquals(2, backend.store.threads.size());
    }
}
