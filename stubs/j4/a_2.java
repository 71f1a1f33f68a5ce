// Stand-in for the media engine's text cue (only passed as a parameter type).
package j4;

public class a_2 {
}
