// Stand-in for MVPArms' ImageLoader (com.jess.arms.http.imageloader): injected into presenters, but
// the app calls none of its members (it loads images with Glide itself), so it holds none.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
