// Stand-in for Glide's DiskCacheStrategy under its readable name.
package app.imagecache;

public class CacheStrategy extends w3.m_2 {
}
