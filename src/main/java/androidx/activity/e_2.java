package androidx.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yscoco.lib.util.ContextUtil;

import java.io.File;

/**
 * A background task whose body is chosen by {@link #kind}; {@link #arg} is its argument.
 * Kind 11: a removed device's record (arg: its MAC) leaves the app database's device_info table.
 */
public final class e_2 implements Runnable {
    public final Object arg;
    public final int kind;

    public e_2(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                Context context = ContextUtil.getAppContext();
                File file = context.getDatabasePath("app_database");
                // No database yet means no record to drop.
                if (arg == null || !file.exists()) return;
                try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
                    db.delete("device_info", "mac = ?", new String[]{(String) arg});
                }
                break;
            }
            default:
                break;
        }
    }
}
