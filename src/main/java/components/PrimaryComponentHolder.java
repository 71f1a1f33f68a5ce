package components;

import java.util.concurrent.atomic.AtomicReference;

import primary.PrimaryComponent;

// Holds the primary component once its provider delivers it.
public class PrimaryComponentHolder {

    public final AtomicReference<PrimaryComponent> reference = new AtomicReference<>();
}
