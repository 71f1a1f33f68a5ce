package playback;

// A star rating out of a number of stars; -1 means not rated.
public class RatingValue implements BundleConvertible {

    public final int maxStars;
    public final float starRating;

    public RatingValue(int maxStars) {
        this(maxStars, -1.0F);
    }

    public RatingValue(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    // Bundle key of a field: its number in base 36.
    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
