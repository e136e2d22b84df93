/*
 * Supplies a ComponentFactory whose create forwards the container to TransportRegistrar.c and
 * returns its result as is; the int-taking constructor ignores its argument.
 */
package component.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportClientFactory implements ComponentFactory {

    public TransportClientFactory() {}

    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.c(container);
    }

    public TransportClientFactory(int i) {}
}
