/*
 * Registers this class and RegisteredComponent with the single ComponentHandler instance once,
 * when the class is first initialized.
 */
package registry;

import builders.RegistryBuilder;

public abstract class ComponentRegistry {
  public static final int defaultId = 0;
  static {
      RegistryBuilder builder = new RegistryBuilder();
      ComponentHandler handler = ComponentHandler.INSTANCE;
      builder.register(ComponentRegistry.class, handler);
      builder.register(RegisteredComponent.class, handler);
  }
}
