// Stand-in for the ad service's event tag.
package f6;

public class v31 {
}
