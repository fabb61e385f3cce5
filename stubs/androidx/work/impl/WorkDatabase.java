// Compile-only stand-in for WorkManager's Room WorkDatabase.
package androidx.work.impl;

import jobdata.JobDao;

public class WorkDatabase {
    public final JobDao jobDao;

    public WorkDatabase(JobDao jobDao) {
        this.jobDao = jobDao;
    }

    public JobDao j() {
        return jobDao;
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
