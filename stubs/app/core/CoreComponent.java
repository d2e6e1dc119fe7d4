// Stand-in for a DI component that a Repository is built on.
package app.core;

public class CoreComponent {
}
