/*
 * Immutable value for one language choice. LanguageAdapter compares code with its selectedCode and
 * shows flag and label.
 */
package ads;

/** One row of the app-language list: flag drawable, language code, shown name. */
public final class NativeAdLoaderBuilder {
    public final int flag;
    public final String code;
    public final String label;

    public NativeAdLoaderBuilder(int flag, String code, String label) {
        this.flag = flag;
        this.code = code;
        this.label = label;
    }
}
