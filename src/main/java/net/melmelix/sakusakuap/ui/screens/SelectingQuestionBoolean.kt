package net.melmelix.sakusakuap.ui.screens

/**
 * Four selection flags passed to Settings; each defaults to true, so a default instance selects
 * all four.
 */
data class SelectingQuestionBoolean(val isR06: Boolean = true,
                                    val isR05: Boolean = true,
                                    val isR04: Boolean = true,
                                    val isR03: Boolean = true)
