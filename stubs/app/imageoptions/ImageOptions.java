// Stand-in for Glide's RequestOptions under its readable names.
package app.imageoptions;

public class ImageOptions extends b4.f_2 {
    public w3.m_2 cacheStrategy;

    public Object withCacheStrategy(w3.m_2 strategy) {
        cacheStrategy = strategy;
        return this;
    }
}
