// Stand-in for the ad service's event callback.
package f6;

public interface we0 {
    void c(Object listener);
}
