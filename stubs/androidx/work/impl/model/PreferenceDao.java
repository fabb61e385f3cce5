// Compile-only stand-in for WorkManager's PreferenceDao.
package androidx.work.impl.model;

import java.util.HashMap;
import java.util.Map;

import androidx.room.RoomDatabase;

public class PreferenceDao {
    /**
     * Values live in this in-memory map rather than in Room's database.
     */
    public final Map<String, Long> values = new HashMap<>();
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter = new InsertAdapter();

    public PreferenceDao(RoomDatabase database) {
        this.database = database;
    }

    public Long getLongValue(String key) {
        return values.get(key);
    }

    public final class InsertAdapter {
        public void insert(Preference record) {
            values.put(record.key, record.value);
        }
    }
}
