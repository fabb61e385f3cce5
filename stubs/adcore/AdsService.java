// Stands in for Google Mobile Ads' internal service interface.
package adcore;

import android.os.RemoteException;

public interface AdsService {
    void setRequestConfiguration(RequestConfigParcel parcel) throws RemoteException;
}
