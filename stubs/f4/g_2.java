// Stand-in for the media engine's default media source factory (made and passed through only).
package f4;

public class g_2 {
    public g_2(v4.j_2.a_2 dataSourceFactory) {
    }
}
