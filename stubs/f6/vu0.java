// Stand-in for the ad service's future callback: g on success, K on failure.
package f6;

public interface vu0 {
    void g(Object result);

    void K(Throwable failure);
}
