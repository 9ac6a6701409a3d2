/*
 * Swaps the shared-element bounds animation for a 500 ms fast-out-slow-in one, and gives no
 * animation unless both start and end values exist and the parent built an animator.
 */
package cn.galmedex.app.view;

import android.animation.Animator;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class CustomChangeBounds extends ChangeBounds {

    /**
     * 共享元素动画：重写改变元素边界位置的动画的创建方法
     */
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
         // The parent class builds the real bounds animator; this override only changes its
         // timing.
         Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
         if( startValues != null && endValues != null && animator != null) {
             //动画的执行时间
             animator.setDuration(500L);
             //动画的插值器
             Interpolator interpolator = AnimationUtils.loadInterpolator(sceneRoot.getContext(),
                             android.R.interpolator.fast_out_slow_in);
             animator.setInterpolator(interpolator);
             return animator;
         }
          // A null animator means the transition does not animate this view.
          return null;
    }
}
