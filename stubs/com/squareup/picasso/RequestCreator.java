// Stand-in for the image loader's request (Picasso's RequestCreator): placeholder(resId), then
// into(view, callback) shows the placeholder, fetches and decodes the image off the main thread and
// sets it; a failed fetch keeps the placeholder. A newer request on the same view wins.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestCreator {
    private final String url;
    private int placeholder;

    RequestCreator(String url) {
        this.url = url;
    }

    public RequestCreator placeholder(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    public void into(ImageView target, Object callback) {
        target.setImageResource(placeholder);
        target.setTag(this);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                main.post(() -> {
                    if (bitmap != null && target.getTag() == this) {
                        target.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                Log.w("Picasso", "image not loaded: " + url, e);
            }
        }).start();
    }
}
