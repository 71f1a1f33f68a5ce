// Stand-in for the media engine's metadata (only passed as a parameter type).
package w3;

public class a_2 {
}
