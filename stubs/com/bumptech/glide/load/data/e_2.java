// Stand-in for the image loader's data fetcher (not available here).
package com.bumptech.glide.load.data;

public interface e_2 {
}
