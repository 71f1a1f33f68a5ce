// Stand-in for the measurement service's delayed task.
package p6;

public interface d5_2 extends Runnable {
}
