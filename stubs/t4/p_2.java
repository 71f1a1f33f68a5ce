// Stand-in for the media engine's track selection array (only passed as a parameter type).
package t4;

public class p_2 {
}
