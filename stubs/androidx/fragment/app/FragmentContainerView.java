// Stands in for androidx FragmentContainerView holding a NavHostFragment: reads app:navGraph and carries its NavController as tag.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.navigation.NavController;

public class FragmentContainerView extends FrameLayout {
    public final NavController controller;

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int graph = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0);
        Context c = context;
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        controller = new NavController(this, ((FragmentActivity) c).getSupportFragmentManager(), graph);
        // Set as the plain tag, not the keyed tag that Navigation uses, so getTag() returns it.
        setTag(controller);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (controller.backStack.isEmpty()) controller.navigate(controller.startId);
    }
}
