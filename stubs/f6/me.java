// Stand-in for the ad service's client provider (never contacts a server).
package f6;

public class me {
}
