package tasks;

/** A task's handle: what a completion listener receives. */
public abstract class TaskHandle {
}
