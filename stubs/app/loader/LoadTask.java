// Stand-in for AndroidX emoji2's pending load (app.loader.LoadTask): finish() ends it.
package app.loader;

public interface LoadTask {
    void finish();
}
