// Stand-in for the ad service's JS engine: e marks it destroyable.
package f6;

public interface xk {
    void e();
}
