// Stand-in for a DI InstanceFactory: always yields the one instance it was given.
package app.inject;

public final class InstanceFactory implements Factory {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
