// Stand-in for a DI supplier type that AnnouncerHub is declared as.
package app.backend;

public interface ValueSupplier {
}
