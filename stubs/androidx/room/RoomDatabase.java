// Compile-only stand-in for Room's RoomDatabase as the DAO holds it.
package androidx.room;

public class RoomDatabase {
    public void checkThread() {
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
