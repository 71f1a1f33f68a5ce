// Stand-in for the ad service's ad payload.
package f6;

public class wg {
}
