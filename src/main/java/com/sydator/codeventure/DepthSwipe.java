package com.sydator.codeventure;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for a ViewPager: pages left of centre slide normally, while the page entering
 * from the right fades and shrinks in place.
 */
public class DepthSwipe implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
           page.setAlpha(0);
        } else if (position <= 0) {
            // [-1,0]
            // Use the default slide transition when moving to the left page
            page.setAlpha(1);
            // Pages are reused, so this branch clears any offset and scale left over from when the
            // page was on the right.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) {
            // (0,1]
            // Fade the page out.
            page.setAlpha(1 - position);
            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position);
            // Scale runs from 1 at centre down to MIN_SCALE at the edge, e.g. position 0.5 gives
            // 0.75 + 0.25 * 0.5 = 0.875.
            float scaleFactor = MIN_SCALE
                            + (1 - MIN_SCALE) * (1 - Math.abs(position));
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
        } else {
             // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
