// Stand-in for a DI binding type that AnnouncerHub is declared as.
package app.di;

public interface Binding {
}
