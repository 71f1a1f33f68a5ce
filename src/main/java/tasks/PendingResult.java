/*
 * Supplies a TaskHandle through its single method, getResult.
 */
package tasks;

public interface PendingResult {
    TaskHandle getResult();
}
