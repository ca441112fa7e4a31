// Stand-in for the image loader's obfuscated scale types (stubs/): each names Universal Image
// Loader's ImageScaleType of the same name.
package b.b.a.b.a;

public enum d {
    EXACTLY_STRETCHED
}
