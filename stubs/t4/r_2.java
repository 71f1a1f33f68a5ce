// Stand-in for the media engine's track selection parameters (only passed as a parameter type).
package t4;

public class r_2 {
}
