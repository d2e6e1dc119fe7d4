// Stand-in for the generated implementation of ComponentRegistry.
package registry;

public final class RegisteredComponent extends ComponentRegistry {
}
