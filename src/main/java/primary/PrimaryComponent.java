package primary;

// The primary component a holder receives.
public class PrimaryComponent {
}
