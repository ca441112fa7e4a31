// Stand-in for the image loader's obfuscated cache file namer (stubs/): Universal Image Loader's
// MD5 file name generator.
package b.b.a.a.b.a;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
