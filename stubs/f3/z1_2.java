// Stand-in for the media engine's tracks info (only passed as a parameter type).
package f3;

public class z1_2 {
}
