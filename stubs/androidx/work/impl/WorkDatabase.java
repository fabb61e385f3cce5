// Compile-only stand-in for WorkManager's Room WorkDatabase.
package androidx.work.impl;

import androidx.work.impl.model.PreferenceDao;

public class WorkDatabase {
    public final PreferenceDao preferenceDao;

    public WorkDatabase(PreferenceDao preferenceDao) {
        this.preferenceDao = preferenceDao;
    }

    public PreferenceDao preferenceDao() {
        return preferenceDao;
    }

    /**
     * These three transaction methods do nothing here, unlike Room's.
     */
    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
