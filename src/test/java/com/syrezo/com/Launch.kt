package com.syrezo.com

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The start (mvn test -Dtest=Launch): opens the app on Robolectric the way the phone's launcher
 * does and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("WebView loaded: " + shadowOf(activity.x).lastLoadedUrl)
        println("counter.txt: " + File(activity.filesDir, "counter.txt").readText())
    }
}
