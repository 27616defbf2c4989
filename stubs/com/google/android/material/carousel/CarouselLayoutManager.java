/* Stand-in for Material Components CarouselLayoutManager (not in material 1.4.0, served here) under its shrunk name, as app.tasks.TaskDispatcher kind 0 calls it. */
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    /** The posted refresh of the carousel's keylines. */
    public void n0() {}
}
