/*
 * Supplies a ComponentFactory whose create passes the container straight to AbtRegistrar.a and
 * returns its result; the int-taking constructor ignores its argument.
 */
package component.abt;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {

    public AbtComponentFactory() {}

    @Override
    public final Object create(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }

    public AbtComponentFactory(int i) {}
}
