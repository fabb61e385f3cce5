package androidx.fragment.app;

import java.util.function.Consumer;

import com.video.go.Services.MainService;

/**
 * MainService's subscriber on MainService.registry. No event sent there asks the service for
 * anything, so a value is taken and dropped.
 */
public final class v_2 implements Consumer<Object> {
    public final MainService service;

    public v_2(MainService service) {
        this.service = service;
    }

    @Override
    public void accept(Object value) {
    }
}
