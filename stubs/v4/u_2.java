// Stand-in for the media engine's load error handling policy (made and passed through only).
package v4;

public class u_2 {
}
