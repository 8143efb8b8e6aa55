package net.melmelix.sakusakuap.ui.screens

/**
 * Holds the selection as a mutable set, so its contents can change without replacing the instance.
 */
data class SelectingQuestionSet(val userSelectQuestion: MutableSet<String>)
