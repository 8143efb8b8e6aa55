/*
 * Suspending unit of work that adds one id as a favorite through QuestionDataViewModel.
 */
package net.melmelix.sakusakuap.ui.screens

class AddFavoriteJob(
  private val questionDataViewModel: QuestionDataViewModel,
  private val id: String
): suspend () -> Unit {
  override suspend fun invoke() {
    questionDataViewModel.addFavorite(id)
  }
}
