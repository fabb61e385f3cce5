package androidx.fragment.app;

import java.util.function.Consumer;

import com.video.go.Services.MainService;

/**
 * MainService's subscriber on MainService.registry. No event sent there asks the service for
 * anything, so a value is taken and dropped.
 */
public final class RegistrySubscriber implements Consumer<Object> {
    public final MainService service;

    public RegistrySubscriber(MainService service) {
        this.service = service;
    }

    @Override
    public void accept(Object value) {
    }
}
