// Stand-in for the ad service's request data (never contacts a server).
package f6;

public class we {
}
