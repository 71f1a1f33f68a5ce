// Stand-in for the ad service's loaded JS engine result.
package f6;

public class nk {
}
