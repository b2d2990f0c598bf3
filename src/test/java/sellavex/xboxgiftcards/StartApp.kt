package sellavex.xboxgiftcards

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app as a user would here, with Robolectric as the Android host: prints the texts on
 * the main screen, taps each label of -Dtaps (a button, or an item of the open dialog) in order,
 * printing the balance after each, and writes a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.findViewById<TextView>(R.id.coins).parent as ViewGroup
        val views = (0 until screen.childCount).map { screen.getChildAt(it) as TextView }
        println(views.joinToString("\n") { it.text })
        for (label in System.getProperty("taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            ShadowToast.reset()
            val button = views.firstOrNull { it.text == label }
            if (button != null) {
                button.performClick()
            } else {
                val dialog = ShadowAlertDialog.getLatestAlertDialog()
                shadowOf(dialog).clickOnItem(shadowOf(dialog).items.indexOfFirst { it == label })
                dialog.dismiss()
            }
            shadowOf(Looper.getMainLooper()).idle()
            println("$label -> ${views[0].text}" + (ShadowToast.getTextOfLatestToast()?.let { " ($it)" } ?: ""))
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

}
