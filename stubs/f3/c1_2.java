// Stand-in for the media engine's playback parameters (only passed as a parameter type).
package f3;

public class c1_2 {
}
