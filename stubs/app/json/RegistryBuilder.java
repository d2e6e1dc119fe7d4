// Stand-in for the data encoders' JSON encoder builder: encoders by class, a fallback, and whether nulls are left out.
package app.json;

import java.util.HashMap;

public class RegistryBuilder {
    // Object encoders write an object's fields; value encoders write one plain value.
    public final HashMap<Class<?>, Encoder> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, Encoder> valueEncoders = new HashMap<>();
    /**
     * Throws IllegalArgumentException here, where the data encoders throw EncodingException.
     */
    public Encoder fallbackEncoder = (value, writer) -> {
        throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNulls;

    public RegistryBuilder register(Class<?> type, Encoder encoder) {
        objectEncoders.put(type, encoder);
        return this;
    }
}
