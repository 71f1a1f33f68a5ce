package tasks;

// Turns a completed task into a result.
public interface ResultContinuation {

    Object parseTokenResponse(TaskHandle task);
}
