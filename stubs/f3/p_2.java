// Stand-in for the media engine's device info (only passed as a parameter type).
package f3;

public class p_2 {
}
