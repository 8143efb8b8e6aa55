/*
 * Starts the app's Compose interface: once the activity is created, its content becomes the app
 * theme wrapping a full-screen surface in the theme's background colour, and everything drawn
 * inside that surface comes from Root.
 */
package net.melmelix.sakusakuap

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import net.melmelix.sakusakuap.ui.screens.Root
import net.melmelix.sakusakuap.ui.theme.SakuSakuAPTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires the superclass onCreate to run here; leaving it out makes the activity
        // fail at runtime.
        super.onCreate(savedInstanceState)
        setContent {
            SakuSakuAPTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    Root()
                }
            }
        }
    }
}
