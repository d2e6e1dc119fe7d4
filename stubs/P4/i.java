// Stand-in for Okio's ByteString: immutable bytes; n() reads them as UTF-8 text.
package P4;

import java.nio.charset.StandardCharsets;

public final class i {
    public final byte[] data;

    public i(byte[] data) {
        this.data = data;
    }

    public String n() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
