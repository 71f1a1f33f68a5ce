// Stand-in for the media engine's extractors factory (made and passed through only).
package k3;

public class g_2 {
}
