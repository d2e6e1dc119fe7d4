// Stand-in for Okio's Path.Companion: makes a Path from text, optionally normalized ("." and ".." segments resolved).
package P4;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

public final class n_2 {
    public static o_2 a(String path, boolean normalize) {
        String text = normalize ? Paths.get(path).normalize().toString() : path;
        return new o_2(new i(text.getBytes(StandardCharsets.UTF_8)));
    }
}
