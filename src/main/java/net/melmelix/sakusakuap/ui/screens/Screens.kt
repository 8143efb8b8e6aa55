/*
 * Lists the navigation destinations; each constant's name is used as its route string.
 */
package net.melmelix.sakusakuap.ui.screens

enum class Screens {
    HOME, GAME_START, FAVORITE_LIST, HELP, SETTING
}
