/*
 * Suspending unit of work that removes one id from favorites through QuestionDataViewModel.
 */
package net.melmelix.sakusakuap.ui.screens

class RemoveFavoriteJob(
  private val questionDataViewModel: QuestionDataViewModel,
  private val id: String
): suspend () -> Unit {
  override suspend fun invoke() {
    questionDataViewModel.removeFavorite(id)
  }
}
