// Stand-in for a DI-built repository over a core component.
package app.repo;

import app.core.CoreComponent;

public final class Repository {
    public Repository(CoreComponent component) {
    }
}
