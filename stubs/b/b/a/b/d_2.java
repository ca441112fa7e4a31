// Stand-in for the image loader's obfuscated display options (stubs/): hands on to Universal
// Image Loader's DisplayImageOptions.
package b.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** Keeps loaded pictures in the memory cache. */
        public a_2 b() {
            builder.cacheInMemory(true);
            return this;
        }

        public a_2 a(b.b.a.b.a.d scaleType) {
            builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public d_2 a() {
            return new d_2(builder.build());
        }
    }
}
