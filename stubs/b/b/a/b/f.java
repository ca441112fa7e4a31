// Stand-in for the image loader's obfuscated API (stubs/): hands on to Universal Image Loader's
// ImageLoader singleton.
package b.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f {
    private static final f instance = new f();

    public static f a() {
        return instance;
    }

    /** Initialises the loader; a second call keeps the first configuration. */
    public void a(h config) {
        ImageLoader.getInstance().init(config.configuration);
    }

    /** Loads the picture at uri into the view, off the main thread. */
    public void a(String uri, ImageView view) {
        ImageLoader.getInstance().displayImage(uri, view);
    }
}
