// Compile-only stand-in for WorkManager's PreferenceDao.
package jobdata;

import java.util.HashMap;
import java.util.Map;

import room.RoomLock;

public class JobDao {
    public final Map<String, Long> values = new HashMap<>();
    public final RoomLock database;
    public final InsertAdapter insertAdapter = new InsertAdapter();

    public JobDao(RoomLock database) {
        this.database = database;
    }

    public Long getLongValue(String key) {
        return values.get(key);
    }

    public final class InsertAdapter {
        public void insert(JobIdRecord record) {
            values.put(record.key, record.value);
        }
    }
}
