// Stand-in for a DI Factory/Provider: get() yields an instance.
package app.inject;

public interface Factory {
    Object get();
}
