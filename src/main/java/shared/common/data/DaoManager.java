/*
 * Opens the local SQLite file "qf_draft.db" through greenDAO's StandardDatabase and hands out one
 * DAO per table, each made lazily. All methods are static synchronized on the class, so the
 * getters and the reopen share one lock. The database is reopened, and every cached DAO dropped,
 * when the application object differs from the one it was opened with.
 */
package shared.common.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.NewDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.SongEntityDao;
import com.pelmevex.app27848.MyApplication;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's local greenDAO database (drafts and chosen music) and its DAOs.
 */
public class DaoManager {
    /**
     * Cached database and DAOs; getDatabase resets them together, so no DAO outlives its database.
     */
    private static Database database;
    private static NewDraftEntityDao newDraftDao;
    private static SongEntityDao songDao;
    private static MyDraftEntityDao myDraftDao;
    private static ImageEntityDao imageDao;
    private static ImagePathEntityDao imagePathDao;
    private static Pai_PublishEntityDao paiPublishDao;
    private static PublishVideoEntityDao publishVideoDao;

    /**
     * The application instance the database was opened with.
     */
    private static Context dbContext;

    private static synchronized Database getDatabase() {
        // A reference comparison: only a different application object, not an equal one, reopens
        // the database.
        if (database == null || dbContext != MyApplication.getInstance()) {
            // a new application (process) opens the database again
            newDraftDao = null;
            songDao = null;
            myDraftDao = null;
            imageDao = null;
            imagePathDao = null;
            paiPublishDao = null;
            publishVideoDao = null;
            Context context = MyApplication.getInstance();
            dbContext = context;
            // Version 1: onCreate runs only when the file does not exist yet, and it creates all
            // seven tables.
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "qf_draft.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    StandardDatabase standard = new StandardDatabase(db);
                    // true asks createTable for IF NOT EXISTS, so an existing table is left alone.
                    NewDraftEntityDao.createTable(standard, true);
                    SongEntityDao.createTable(standard, true);
                    MyDraftEntityDao.createTable(standard, true);
                    ImageEntityDao.createTable(standard, true);
                    ImagePathEntityDao.createTable(standard, true);
                    Pai_PublishEntityDao.createTable(standard, true);
                    PublishVideoEntityDao.createTable(standard, true);
                }

                // Called only when the version above is raised past an existing file's; it leaves
                // the tables as they are.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            // getWritableDatabase opens or creates the file here, on the calling thread, while the
            // lock is held.
            database = new StandardDatabase(helper.getWritableDatabase());
        }
        return database;
    }

    public static synchronized NewDraftEntityDao getNewDraftDao() {
        // Called first so that a reopen can clear newDraftDao before the null check; otherwise a
        // DAO tied to the old database could be returned.
        getDatabase();
        // The second getDatabase call returns the database just checked, since the lock is still
        // held.
        if (newDraftDao == null) newDraftDao = new NewDraftEntityDao(new DaoConfig(getDatabase(), NewDraftEntityDao.class));
        return newDraftDao;
    }

    public static synchronized SongEntityDao getSongDao() {
        // Same order as getNewDraftDao: check the database first, then build the DAO only if none
        // is cached.
        getDatabase();
        if (songDao == null) songDao = new SongEntityDao(new DaoConfig(getDatabase(), SongEntityDao.class));
        return songDao;
    }

    public static synchronized MyDraftEntityDao getMyDraftDao() {
        getDatabase();
        if (myDraftDao == null) myDraftDao = new MyDraftEntityDao(new DaoConfig(getDatabase(), MyDraftEntityDao.class));
        return myDraftDao;
    }

    public static synchronized ImageEntityDao getImageDao() {
        getDatabase();
        if (imageDao == null) imageDao = new ImageEntityDao(new DaoConfig(getDatabase(), ImageEntityDao.class));
        return imageDao;
    }

    public static synchronized ImagePathEntityDao getImagePathDao() {
        getDatabase();
        if (imagePathDao == null) imagePathDao = new ImagePathEntityDao(new DaoConfig(getDatabase(), ImagePathEntityDao.class));
        return imagePathDao;
    }

    public static synchronized Pai_PublishEntityDao getPaiPublishDao() {
        getDatabase();
        if (paiPublishDao == null) paiPublishDao = new Pai_PublishEntityDao(new DaoConfig(getDatabase(), Pai_PublishEntityDao.class));
        return paiPublishDao;
    }

    public static synchronized PublishVideoEntityDao getPublishVideoDao() {
        getDatabase();
        if (publishVideoDao == null) publishVideoDao = new PublishVideoEntityDao(new DaoConfig(getDatabase(), PublishVideoEntityDao.class));
        return publishVideoDao;
    }
}
