package com.galrelia.iphonexs.anim;

import com.galrelia.iphonexs.animation.BaseAnimator;
import com.galrelia.iphonexs.animation.FadeIn;
import com.galrelia.iphonexs.animation.FadeOut;
import com.galrelia.iphonexs.animation.ScaleIn;
import com.galrelia.iphonexs.animation.SlideInFromBottom;
import com.galrelia.iphonexs.animation.SlideInFromLeft;
import com.galrelia.iphonexs.animation.SlideInFromRight;
import com.galrelia.iphonexs.animation.SlideInFromTop;
import com.galrelia.iphonexs.animation.SlideOutDown;
import com.galrelia.iphonexs.animation.SlideOutLeft;
import com.galrelia.iphonexs.animation.SlideOutRight;
import com.galrelia.iphonexs.animation.SlideOutUp;
import com.galrelia.iphonexs.animation.ZoomInBounce;
import com.galrelia.iphonexs.animation.ZoomInFade;
import com.galrelia.iphonexs.animation.ZoomOutFade;
import com.galrelia.iphonexs.animation.ZoomOutSlide;

/**
 * The animators a view can be given. The camera screen picks them by index: 1 and 4 bring the top
 * and bottom panels in, 7 and 8 take them out, 11 and 13 bring the filter grid in and out, and 14
 * brings the focus icon in.
 */
public enum AnimationType {
    /**
     * The order is the contract: callers pick by ordinal. FadeIn is 0, SlideInFromTop 1,
     * SlideInFromBottom 4, SlideOutUp 7, SlideOutDown 8, ZoomInFade 11, ZoomOutFade 13 and
     * ZoomInBounce 14. Inserting or reordering constants shifts every later index.
     */
    FadeIn(FadeIn.class),
    SlideInFromTop(SlideInFromTop.class),
    SlideInFromLeft(SlideInFromLeft.class),
    SlideInFromRight(SlideInFromRight.class),
    SlideInFromBottom(SlideInFromBottom.class),
    SlideOutLeft(SlideOutLeft.class),
    SlideOutRight(SlideOutRight.class),
    SlideOutUp(SlideOutUp.class),
    SlideOutDown(SlideOutDown.class),
    FadeOut(FadeOut.class),
    ScaleIn(ScaleIn.class),
    ZoomInFade(ZoomInFade.class),
    ZoomOutSlide(ZoomOutSlide.class),
    ZoomOutFade(ZoomOutFade.class),
    ZoomInBounce(ZoomInBounce.class);

    private final Class<? extends BaseAnimator> animatorClass;

    AnimationType(Class<? extends BaseAnimator> animatorClass) {
        this.animatorClass = animatorClass;
    }

    /**
     * Each call builds a new instance through the no-argument constructor, so two plays never
     * share an animator set. A class that cannot be built that way surfaces as
     * IllegalStateException.
     */
    public BaseAnimator getAnimator() {
        try {
            return animatorClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
