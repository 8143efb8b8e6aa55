/*
 * Holds the vibration on/off setting as an immutable value with value equality.
 */
package net.melmelix.sakusakuap.ui.screens

data class EnvironmentSettings(
    val isEnableVibration: Boolean
)
