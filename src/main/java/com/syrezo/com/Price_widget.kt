package com.syrezo.com

import android.appwidget.AppWidgetManager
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
