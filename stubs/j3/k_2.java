// Stand-in for the media engine's DRM session manager: a is the "DRM unsupported" one.
package j3;

public interface k_2 {
    k_2 a = new k_2() {
    };
}
