package dynamic;

/** An object wrapped for a remote call. */
public class WrappedObject<T> {
    public final T object;

    public WrappedObject(T object) {
        this.object = object;
    }
}
