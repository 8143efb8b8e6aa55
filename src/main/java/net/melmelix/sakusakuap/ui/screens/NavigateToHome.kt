/*
 * A no-argument callback that navigates the given controller to the HOME route.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.navigation.NavHostController

class NavigateToHome(
  private val navController: NavHostController
): () -> Unit {
  override fun invoke() {
    navController.navigate("HOME")
  }
}
