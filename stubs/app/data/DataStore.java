// Stand-in for a DI-provided data store.
package app.data;

public class DataStore {
}
