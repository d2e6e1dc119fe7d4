// Stand-in for a generated data encoder for ComponentRegistry values; they have no properties, so it writes no fields.
package registry;

import app.json.Encoder;
import app.json.JsonObjectWriter;

public final class ComponentHandler implements Encoder {
    public static final ComponentHandler INSTANCE = new ComponentHandler();

    @Override
    public void encode(Object value, JsonObjectWriter writer) {
    }
}
