// Stand-in for the media engine's video size (only passed as a parameter type).
package x4;

public class o_2 {
}
