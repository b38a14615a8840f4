/*
 * Maps BrowsingComicHistoryEntity to one SQLite table for greenDAO. Properties fixes each field's
 * ordinal and column, createTable and dropTable manage the schema, bindValues writes an entity
 * into a statement, and readEntity and readKey read it back from a cursor. The ordinals, the
 * column order in createTable, the bind indexes (ordinal + 1) and the cursor offsets (offset +
 * ordinal) must all agree, so a new field means changing all four together.
 */
package com.elletra.basicmodule.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROWSING_COMIC_HISTORY_ENTITY", written as greenDAO's generator would; the comic
 * id is the row key.
 */
public class BrowsingComicHistoryEntityDao extends AbstractDao<BrowsingComicHistoryEntity, Long> {

    public static final String TABLENAME = "BROWSING_COMIC_HISTORY_ENTITY";

    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only ComidId sets it.
         */
        public final static Property ComidId = new Property(0, int.class, "comidId", true, "COMID_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Thumb = new Property(2, String.class, "thumb", false, "THUMB");
        public final static Property Times = new Property(3, int.class, "times", false, "TIMES");
        public final static Property ChapterIndex = new Property(4, int.class, "chapterIndex", false, "CHAPTER_INDEX");
    }

    public BrowsingComicHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public BrowsingComicHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSING_COMIC_HISTORY_ENTITY\" (" +
                "\"COMID_ID\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"THUMB\" TEXT," +
                "\"TIMES\" INTEGER NOT NULL ," +
                "\"CHAPTER_INDEX\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSING_COMIC_HISTORY_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowsingComicHistoryEntity entity) {
        // The statement is reused, so it is cleared first. A null title or thumb is then left
        // unbound and stored as NULL, not as a value left over from the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getComidId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
        stmt.bindLong(4, entity.getTimes());
        stmt.bindLong(5, entity.getChapterIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowsingComicHistoryEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getComidId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
        stmt.bindLong(4, entity.getTimes());
        stmt.bindLong(5, entity.getChapterIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public BrowsingComicHistoryEntity readEntity(Cursor cursor, int offset) {
        return new BrowsingComicHistoryEntity(
                cursor.getInt(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, BrowsingComicHistoryEntity entity, int offset) {
        entity.setComidId(cursor.getInt(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimes(cursor.getInt(offset + 3));
        entity.setChapterIndex(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(BrowsingComicHistoryEntity entity, long rowId) {
        // COMID_ID is an INTEGER PRIMARY KEY, so SQLite's row id is that column and the returned
        // key equals the entity's comidId.
        return rowId;
    }

    @Override
    public Long getKey(BrowsingComicHistoryEntity entity) {
        // A null entity has no key. Otherwise the int id is widened, so 42 becomes 42L.
        return entity != null ? Long.valueOf(entity.getComidId()) : null;
    }

    @Override
    public boolean hasKey(BrowsingComicHistoryEntity entity) {
        // An int id is always present, so every entity counts as keyed, even one whose id is still
        // 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
