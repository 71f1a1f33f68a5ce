// Stand-in for a library registry record: rank a and the key c.a it is registered under.
package z7;

public class t0_2 {
    public final int a;
    public final Key c;

    public t0_2(int a, String key) {
        this.a = a;
        this.c = new Key(key);
    }

    public static class Key {
        public final String a;

        public Key(String a) {
            this.a = a;
        }
    }
}
