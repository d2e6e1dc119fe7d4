/*
 * Mutable box that lets a value be set after the holder has been passed on.
 */
package app.tasks;

/** Carries one value to AnnouncerHub(TaskHolder). */
public final class TaskHolder {
    public Object value;
}
