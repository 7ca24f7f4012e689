package com.syrezo.com

import android.appwidget.AppWidgetManager
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The start (mvn test -Dtest=Launch): opens the app on Robolectric the way the phone's launcher
 * does and prints what it shows, then places a price widget as a home screen does and prints its
 * title.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("WebView loaded: " + shadowOf(activity.webView).lastLoadedUrl)
        println("counter.txt: " + File(activity.filesDir, "counter.txt").readText())
        val widgets = shadowOf(AppWidgetManager.getInstance(activity))
        val appWidgetId = widgets.createWidget(Price_widget::class.java, R.layout.price_widget)
        println("Widget title: " + widgets.getViewFor(appWidgetId).findViewById<TextView>(R.id.app_widget_title)!!.text)
    }
}
