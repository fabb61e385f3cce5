// Stands in for ServiceCompat.stopForeground(service, STOP_FOREGROUND_DETACH).
package n2;

import android.app.Service;

public final class a_2 {
    public static void u(Service service) {
        service.stopForeground(Service.STOP_FOREGROUND_DETACH);
    }
}
