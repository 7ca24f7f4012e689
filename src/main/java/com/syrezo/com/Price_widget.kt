package com.syrezo.com

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.Log
import android.widget.RemoteViews

fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
) {
        Log.v("Dev1", "updateAppWidget")
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.price_widget)
        // The title is a fixed string and is the same for every appWidgetId.
        views.setTextViewText(R.id.app_widget_title, "تهران")

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)

}

/** The home-screen price widget; its title is chosen in [Price_widgetConfigureActivity]. */
class Price_widget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    // A removed widget's stored title goes with it.
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            deleteTitlePref(context, appWidgetId)
        }
    }
}
