// Compile-only stand-in for Room's RoomDatabase as the DAO holds it.
package room;

public class RoomLock {
    public void checkThread() {
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
