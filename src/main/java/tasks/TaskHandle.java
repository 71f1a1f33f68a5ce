package tasks;

// A completed task: its result, or its failure thrown as the given type.
public abstract class TaskHandle {

    public abstract <X extends Throwable> Object getResult(Class<X> failureType) throws X;
}
