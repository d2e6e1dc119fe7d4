// Stand-in for the measurement OnEventListener an app registers; matched by equals.
package app.events;

public interface EventListener {
}
