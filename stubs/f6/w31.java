// Stand-in for the ad service's event listener.
package f6;

public class w31 {
}
