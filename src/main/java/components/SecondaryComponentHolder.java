package components;

import java.util.concurrent.atomic.AtomicReference;

import secondary.SecondaryComponent;

// Holds the secondary component once its provider delivers it.
public class SecondaryComponentHolder {

    public final AtomicReference<SecondaryComponent> reference = new AtomicReference<>();
}
