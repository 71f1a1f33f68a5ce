/*
 * Provides shared instances that decode bundles into ratings or track selection settings, supply
 * the default container extractor list and probe the device's form factor from system features.
 * Extractor lookup for a URI goes through CatalogDefaults, with this instance passed as the
 * catalog.
 */
package app.runtime.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import common.Checks;

import container.DefaultContainerExtractor;

import extractor.CatalogDefaults;
import extractor.ContainerExtractor;
import extractor.ExtractorCatalog;

import java.util.Map;

import playback.BundleConvertible;
import playback.RatingValue;

import selection.TrackChooser;

import versions.VersionComponent;

// Shared instances serving bundle decoding, extractor lookup and the device-type probe.
public final class ExtractorProvider implements VersionComponent.ValueExtractor, ExtractorCatalog,
        BundleConvertible.Factory {

    /**
     * RATING_CREATOR (kind 1) decodes ratings; the kind 2 and kind 4 instances both decode track
     * selection settings.
     */
    public static final ExtractorProvider RATING_CREATOR = new ExtractorProvider(1);
    public static final ExtractorProvider INSTANCE = new ExtractorProvider(2);
    public static final ExtractorProvider SECONDARY_INSTANCE = new ExtractorProvider(4);

    // selects what createFromBundle decodes
    public final int kind;

    public ExtractorProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a new one-element array on each call.
     */
    @Override public ContainerExtractor[] defaultExtractors() {
        return new ContainerExtractor[]{
                new DefaultContainerExtractor()
        };
    }

    // kind 1 decodes a rating, every other kind decodes track selection settings
    @Override public BundleConvertible createFromBundle(Bundle bundle) {
        switch (kind) {
            case 1:
                {
                    // The rating type must be 2, or checkArgument rejects the bundle. A missing
                    // scale defaults to 5, and a missing value reads as -1, which builds a value
                    // with only a scale. Example: scale 10 and value 7.5 give RatingValue(10,
                    // 7.5).
                    int ratingType = bundle.getInt(RatingValue.keyForField(0), /* defaultValue= */ -1);
                    Checks.checkArgument(ratingType == 2);
                    int scale = bundle.getInt(RatingValue.keyForField(1), 5);
                    float value = bundle.getFloat(RatingValue.keyForField(2), -1.0F);
                    return value == -1.0F
                            ? new RatingValue(scale)
                            : new RatingValue(scale, value);
                }
            default:
                {
                    return new TrackChooser.SettingsBuilder(bundle, null).build();
                }
        }
    }

    // PackageManager feature probe -> "tv"/"watch"/"auto"/"embedded"/""
    @Override public String deviceType(Object context) {
        Context field = (Context) context;
        int version = Build.VERSION.SDK_INT;
        // Checks run in priority order, so a device reporting both television and watch features
        // is typed tv. Automotive is probed only from API 23 and embedded only from API 26, and no
        // match gives the empty string.
        if (field.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (field.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (version >= Build.VERSION_CODES.M && field.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (version >= Build.VERSION_CODES.O && field.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override public ContainerExtractor[] extractorsFor(Uri uri, Map responseHeaders) {
        return CatalogDefaults.extractorsFor(this, uri, responseHeaders);
    }
}
