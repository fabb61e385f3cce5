/*
 * ViewModel that holds a link list and a raw MutableLiveData, with no methods.
 */
package app.links;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class LinkViewModel extends ViewModel {

    public ArrayList<LinkItem> links;
    public MutableLiveData dataSource;

}
