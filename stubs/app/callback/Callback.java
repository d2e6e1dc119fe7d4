// Stand-in for a library callback type that AnnouncerHub is declared as.
package app.callback;

public interface Callback {
}
