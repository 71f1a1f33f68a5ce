// Stand-in for the media engine's default data source: http(s), asset:/// and file paths.
package v4;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class q_2 implements j_2 {
    private final Context context;

    public q_2(Context context) {
        this.context = context;
    }

    @Override
    public InputStream open(String uri) throws IOException {
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri).openStream();
        }
        if ("asset".equals(scheme)) {
            return context.getAssets().open(parsed.getPath().substring(1));
        }
        return new FileInputStream("file".equals(scheme) ? parsed.getPath() : uri);
    }

    public static class a_2 implements j_2.a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        @Override
        public j_2 createDataSource() {
            return new q_2(context);
        }
    }
}
