/*
 * Wraps any object in a WrappedObject through one static factory.
 */
package wrapping;

import dynamic.WrappedObject;

public class ObjectWrappers {
    public static WrappedObject<Object> wrap(Object object) {
        return new WrappedObject<>(object);
    }
}
