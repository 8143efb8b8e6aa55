package net.melmelix.sakusakuap

import android.graphics.Bitmap
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start on this host (README: start command): Robolectric launches MainActivity with the
 * manifest's SakuSakuAPApplication, lets it settle and saves the screen to target/start.png.
 * Not a test: Surefire runs it only when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val screen = InstrumentationRegistry.getInstrumentation().uiAutomation.takeScreenshot()
        File("target/start.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/start.png")
    }
}
