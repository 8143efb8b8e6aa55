/*
 * Provides one navigation enter animation that slides incoming content down from above over 500
 * milliseconds, the same for every destination.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.navigation.NavBackStackEntry

object ContentEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // An offset of minus the content height starts it one full height above its resting place.
        return slideInVertically(
            animationSpec = tween(500)
        ) { -it }
    }
}
