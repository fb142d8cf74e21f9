@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the spring animations of Compose's VectorizedSpringSpec with a visibility threshold,
// a library-private object that app.analytics.ServiceAdapter's copied code names under the
// generated name I.X0_2: one spring per dimension, each with that dimension's threshold. No job of
// the app runs it.
package I

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatSpringSpec

class X0_2(dampingRatio: Float, stiffness: Float, threshold: AnimationVector) : Animations {
    private val springs = Array(threshold.size) { FloatSpringSpec(dampingRatio, stiffness, threshold[it]) }

    override fun get(index: Int): FloatSpringSpec = springs[index]
}
