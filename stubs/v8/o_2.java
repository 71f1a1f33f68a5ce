// Stand-in for the realtime database's value listener.
package v8;

public interface o_2 {
    void onDataChange(b_2 dataSnapshot);

    void onCancelled(c_2 databaseError);
}
