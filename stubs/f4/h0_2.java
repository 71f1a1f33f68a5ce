// Stand-in for the media engine's track group array (only passed as a parameter type).
package f4;

public class h0_2 {
}
