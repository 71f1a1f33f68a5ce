// Stand-in for the ad service's loaded web view result.
package f6;

public class xx {
}
