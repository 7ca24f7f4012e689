package com.syrezo.com

import android.content.Context
import androidx.core.content.edit

private const val PREFS_NAME = "com.syrezo.com.price_widget"
private const val PREF_PREFIX_KEY = "appwidget_"

// Write the prefix to the SharedPreferences object for this widget
fun saveTitlePref(context: Context, appWidgetId: Int, text: String) {
    // Each widget has its own key, e.g. id 42 is stored under "appwidget_42".
    context.getSharedPreferences(PREFS_NAME, 0).edit {
        putString(PREF_PREFIX_KEY + appWidgetId, text)
    }
}

// Read the prefix from the SharedPreferences object for this widget.
// If there is no preference saved, get the default from a resource
fun loadTitlePref(context: Context, appWidgetId: Int): String {
    // A widget with no stored title gets the app name.
    return context.getSharedPreferences(PREFS_NAME, 0).getString(PREF_PREFIX_KEY + appWidgetId, null)
        ?: context.getString(R.string.app_name)
}

fun deleteTitlePref(context: Context, appWidgetId: Int) {
    context.getSharedPreferences(PREFS_NAME, 0).edit {
        remove(PREF_PREFIX_KEY + appWidgetId)
    }
}
