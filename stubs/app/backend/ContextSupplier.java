// Stand-in for a DI instance holder that supplies the application context.
package app.backend;

public class ContextSupplier {
    public final Object value;

    public ContextSupplier(Object value) {
        this.value = value;
    }
}
