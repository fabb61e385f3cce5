// Stands in for androidx NavController: reads a navigation graph and shows its destinations' fragments in the host view.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import collections.DequeList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;

public final class NavController {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String AUTO = "http://schemas.android.com/apk/res-auto";

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination);
    }

    public final List destinationListeners = new ArrayList();
    public final DequeList backStack = new DequeList();
    public final LinkedHashMap<Integer, NavDestination> graph = new LinkedHashMap<>();
    public final ViewGroup host;
    public final FragmentManager fragments;
    public int startId;

    public NavController(ViewGroup host, FragmentManager fragments, int graphRes) {
        this.host = host;
        this.fragments = fragments;
        try (XmlResourceParser parser = host.getResources().getXml(graphRes)) {
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("navigation".equals(parser.getName())) {
                    startId = parser.getAttributeResourceValue(AUTO, "startDestination", startId);
                } else if ("fragment".equals(parser.getName())) {
                    int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                    graph.put(id, new NavDestination(id, parser.getAttributeValue(ANDROID, "name")));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphRes, e);
        }
    }

    /** Shows the destination with this id, keeping the start destination under it; false if the graph has none. */
    public boolean navigate(int id) {
        NavDestination destination = graph.get(id);
        // An id missing from the graph gives false here, where the real navigate(int) returns
        // nothing and throws IllegalArgumentException.
        if (destination == null) return false;
        if (!backStack.isEmpty() && ((NavBackStackEntry) backStack.last()).destination == destination) return true;
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create fragment " + destination.className, e);
        }
        while (backStack.size() > 1 || (!backStack.isEmpty() && id == startId)) backStack.remove(backStack.size() - 1);
        backStack.add(new NavBackStackEntry(destination, fragment));
        fragments.replace(host, fragment, null);
        for (Object listener : new ArrayList<>(destinationListeners)) {
            ((OnDestinationChangedListener) listener).onDestinationChanged(this, destination);
        }
        return true;
    }
}
