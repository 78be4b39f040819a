/*
 * Keeps finished downloads in one SQLite table opened on the application context. insert writes an
 * item and stamps its generated id back onto it. query maps rows to DownloadItem objects, and the
 * Single-returning loaders wrap query so the caller picks the thread. insert and delete both end
 * in notifyChanged, which reaches at most one listener.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * The store of downloaded items: one SQLite table with a row per finished file. The listener hears
 * of the changes made through this instance.
 */
public class DownloadStorage extends SQLiteOpenHelper {

    /**
     * The only change callback. Writes made through another instance of this helper are not
     * reported here.
     */
    public interface Listener {
        void onDownloadsChanged();
    }

    public static final String TABLE = "downloads";
    public Listener listener;

    public DownloadStorage(Context context) {
        // Schema version 1. onCreate runs only when the database file does not exist yet.
        super(context.getApplicationContext(), "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids from being reused after deletes, so ordering by id descending
        // follows insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, link TEXT,"
                + " page_url TEXT, short_code TEXT, path TEXT, file_name TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void notifyChanged() {
        // The listener is null until setListener is called, and changes made before then are not
        // reported.
        if (listener != null) {
            listener.onDownloadsChanged();
        }
    }

    public long insert(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("link", item.link);
        values.put("page_url", item.pageUrl);
        values.put("short_code", item.shortCode);
        values.put("path", item.path);
        values.put("file_name", item.fileName);
        values.put("type", item.type);
        // SQLiteDatabase.insert returns -1 on failure. That value is still stored on the item and
        // the listener is still notified.
        long id = getWritableDatabase().insert(TABLE, null, values);
        // The narrowing to int is exact only while row ids stay below 2^31.
        item.id = (int) id;
        notifyChanged();
        return id;
    }

    /**
     * True when a stored row has this file name and its file is still on disk.
     */
    public boolean containsFile(String fileName) {
        // A row whose path is null, or whose file no longer exists, is skipped, so a stale entry
        // does not count as present.
        for (DownloadItem item : query("file_name = ?", new String[]{fileName})) {
            if (item.path != null && new File(item.path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rows matching the selection, newest first; a null selection gives them all.
     */
    public List<DownloadItem> query(String selection, String[] args) {
        List<DownloadItem> items = new ArrayList<>();
        // try-with-resources closes the cursor even if getColumnIndexOrThrow throws for a missing
        // column.
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "id DESC")) {
            while (c.moveToNext()) {
                DownloadItem item = new DownloadItem(c.getString(c.getColumnIndexOrThrow("link")),
                        c.getString(c.getColumnIndexOrThrow("page_url")),
                        c.getString(c.getColumnIndexOrThrow("short_code")),
                        c.getString(c.getColumnIndexOrThrow("path")),
                        c.getString(c.getColumnIndexOrThrow("file_name")),
                        c.getString(c.getColumnIndexOrThrow("type")));
                // The six-argument constructor takes no id, so the id is set separately.
                item.id = c.getInt(c.getColumnIndexOrThrow("id"));
                items.add(item);
            }
        }
        return items;
    }

    public Single<List<DownloadItem>> loadDownloads() {
        // fromCallable defers the query until subscription, so the scheduler given to subscribeOn
        // does the disk read.
        return Single.fromCallable(() -> query(null, null));
    }

    /**
     * The rows whose ids are in the comma-separated list, e.g. "4, 9, 12".
     */
    public Single<List<DownloadItem>> getDownloadInfo(String ids) {
        return Single.fromCallable(() -> {
            // For "4, 9, 12", args becomes {"4","9","12"} and the clause becomes id IN (?, ?, ?),
            // so the ids are bound as arguments and not spliced into the SQL.
            String[] args = ids.split(",");
            StringBuilder in = new StringBuilder();
            for (int i = 0; i < args.length; i++) {
                args[i] = args[i].trim();
                in.append(i == 0 ? "?" : ", ?");
            }
            return query("id IN (" + in + ")", args);
        });
    }

    public void delete(List<DownloadItem> items) {
        SQLiteDatabase db = getWritableDatabase();
        for (DownloadItem item : items) {
            // Each item is deleted with its own statement, and an id with no row deletes nothing.
            // Files on disk are left in place.
            db.delete(TABLE, "id = ?", new String[]{item.getKey()});
        }
        // One notification is sent after the whole batch, even when the list is empty.
        notifyChanged();
    }
}
