// Stand-in for the ad service's content-fetch task: its settings, content id s, queue d and the view scan.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import adscore.ContentScanResult;

public class n4_2 {
    public int f, g, h, i, j, k, r, u;
    public String s;
    public d0_2 d;

    /** Scans the view tree: each non-empty text is collected into content, each image is counted. */
    public ContentScanResult a(View view, k4_2 content) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int texts = 0;
            int images = 0;
            for (int index = 0; index < group.getChildCount(); index++) {
                ContentScanResult child = a(group.getChildAt(index), content);
                texts += child.primaryCount;
                images += child.secondaryCount;
            }
            return new ContentScanResult(texts, images);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            content.add(((TextView) view).getText().toString());
            return new ContentScanResult(1, 0);
        }
        return new ContentScanResult(0, view instanceof ImageView ? 1 : 0);
    }
}
