// Stand-in for AndroidX emoji2's init callback (app.loader.AdListener2): told when the metadata has loaded.
package app.loader;

public interface AdListener2 {
    void onLoaded(androidx.emoji2.text.p_2 metadata);
}
