// Stand-in for a DI-built wrapper around a data store.
package app.model;

import app.data.DataStore;

public final class StoreWrapper {
    public StoreWrapper(DataStore store) {
    }
}
