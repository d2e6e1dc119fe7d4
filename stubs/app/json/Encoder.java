// Stand-in for the data encoders' ObjectEncoder/ValueEncoder: writes one value through the JSON writer.
package app.json;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, JsonObjectWriter writer) throws IOException;
}
