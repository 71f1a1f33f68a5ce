// Stand-in for the media engine's audio attributes (only passed as a parameter type).
package h3;

public class d_2 {
}
