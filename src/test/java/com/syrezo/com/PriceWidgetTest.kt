/*
 * Checks the price widget and its configure screen through Robolectric's AppWidgetManager shadow.
 * createWidget runs the provider on the price_widget layout, and titleOf reads the title view the
 * shadow holds for that id. Titles are stored per widget id with saveTitlePref and loadTitlePref.
 */
package com.syrezo.com

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PriceWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    private fun titleOf(appWidgetId: Int) =
        widgets.getViewFor(appWidgetId).findViewById<TextView>(R.id.app_widget_title)!!

    @Test
    fun placedWidgetShowsTheTitle() {
        val appWidgetId = widgets.createWidget(Price_widget::class.java, R.layout.price_widget)
        // A newly placed widget shows this fixed text, whatever title is stored.
        assertEquals("تهران", titleOf(appWidgetId).text.toString())
    }

    @Test
    fun configureScreenShowsTheTitleAndAddStoresItAndUpdatesTheWidget() {
        val appWidgetId = widgets.createWidget(Price_widget::class.java, R.layout.price_widget)
        saveTitlePref(context, appWidgetId, "USD")
        // The title view is blanked so that the later assertion proves the configure screen redrew
        // the widget.
        titleOf(appWidgetId).text = ""
        val intent = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The widget id reaches the configure screen only through the AppWidgetManager extra.
        val activity = Robolectric.buildActivity(Price_widgetConfigureActivity::class.java, intent).setup().get()
        val lbl = activity.findViewById<TextView>(R.id.lbl)!!
        assertEquals("USD", lbl.text.toString())

        // Pressing add with "EUR" finishes with RESULT_OK, echoes the widget id, stores "EUR" and
        // redraws the fixed title.
        lbl.text = "EUR"
        activity.findViewById<TextView>(R.id.add_button)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(appWidgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertEquals("EUR", loadTitlePref(context, appWidgetId))
        assertEquals("تهران", titleOf(appWidgetId).text.toString())
    }

    @Test
    fun titlesAreKeptPerWidgetAndDeletedWithIt() {
        // With nothing stored for id 7, loading falls back to the app_name string.
        assertEquals(context.getString(R.string.app_name), loadTitlePref(context, 7))
        saveTitlePref(context, 7, "USD")
        saveTitlePref(context, 8, "EUR")
        val deleted = Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        // The deleted broadcast for id 7 removes only that id's title; id 8 keeps "EUR".
        Price_widget().onReceive(context, deleted)
        assertEquals(context.getString(R.string.app_name), loadTitlePref(context, 7))
        assertEquals("EUR", loadTitlePref(context, 8))
    }
}
