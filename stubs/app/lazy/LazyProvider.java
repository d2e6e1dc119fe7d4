// Stand-in for a DI DoubleCheck: asks its factory once, then keeps returning that instance.
package app.lazy;

import app.inject.Factory;

public final class LazyProvider {
    public final Factory factory;
    public Object instance;

    public LazyProvider(Factory factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (instance == null) instance = factory.get();
        return instance;
    }
}
