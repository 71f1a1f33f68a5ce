// Stand-in for the ad service's value callback.
package f6;

public interface lp {
    void c(Object value);
}
