// Stand-in for a library supplier.
package z7;

public interface v0_2 {
    Object zza_2();
}
