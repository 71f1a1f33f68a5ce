// Stand-in for the ad service's action: a runs it.
package f6;

public interface co {
    void a();
}
