// Stand-in for the media engine's media metadata (only passed as a parameter type).
package f3;

public class r0_2 {
}
