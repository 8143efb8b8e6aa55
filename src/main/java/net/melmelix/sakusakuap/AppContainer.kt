/*
 * Declares the two repositories that the app's code reaches through one shared container.
 */
package net.melmelix.sakusakuap

import net.melmelix.sakusakuap.data.QuestionDataRepository
import net.melmelix.sakusakuap.data.UserRepository

interface AppContainer {
    val questionDataRepository: QuestionDataRepository
    val userRepository: UserRepository
}
