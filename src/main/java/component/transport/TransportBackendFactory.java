/*
 * Supplies a ComponentFactory whose create forwards the container to TransportRegistrar.b and
 * returns that result unchanged; the int-taking constructor never reads its argument.
 */
package component.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportBackendFactory implements ComponentFactory {

    public TransportBackendFactory() {}

    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.b(container);
    }

    public TransportBackendFactory(int i) {}
}
