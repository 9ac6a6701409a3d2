/*
 * Checks that CustomChangeBounds animates a view whose bounds grow from 10×10 to 50×80 with a 500
 * ms path-interpolated animator, and that it builds nothing when either captured side is missing.
 */
package cn.galmedex.app.view

import android.transition.TransitionValues
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomChangeBoundsTest {

    @Test
    fun animatesBetweenTwoBounds() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = View(parent.context)
        parent.addView(view)
        val transition = CustomChangeBounds()
        // Each layout call sets the bounds that the next capture records, so the start and end
        // values differ.
        view.layout(0, 0, 10, 10)
        val start = TransitionValues(view).also { transition.captureStartValues(it) }
        view.layout(0, 0, 50, 80)
        val end = TransitionValues(view).also { transition.captureEndValues(it) }

        val animator = transition.createAnimator(parent, start, end)!!
        assertEquals(500L, animator.duration)
        assertTrue(animator.interpolator is PathInterpolator)
        assertNull(transition.createAnimator(parent, start, null))
        assertNull(transition.createAnimator(parent, null, end))
    }
}
