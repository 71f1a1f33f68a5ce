// Stand-in for the ad service's owner of a pending operation: a(owner) runs the step the caller gave it.
package f6;

public class fy {
    private final Runnable onSettled;

    public fy(Runnable onSettled) {
        this.onSettled = onSettled;
    }

    public static void a(fy owner) {
        owner.onSettled.run();
    }
}
