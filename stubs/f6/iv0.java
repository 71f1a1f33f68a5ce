// Stand-in for the ad service's native ad payload.
package f6;

public class iv0 {
}
