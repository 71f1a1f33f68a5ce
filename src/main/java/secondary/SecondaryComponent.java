package secondary;

// The secondary component a holder receives.
public class SecondaryComponent {
}
