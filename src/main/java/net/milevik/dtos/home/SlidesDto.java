/*
 * Wraps a list of SlideDto objects; the list stays null until set.
 */
package net.milevik.dtos.home;

import java.util.List;

public class SlidesDto {
    private List<SlideDto> Slides;

    public List<SlideDto> getSlides() {
        return Slides;
    }

    public void setSlides(List<SlideDto> slides) {
        Slides = slides;
    }
}
