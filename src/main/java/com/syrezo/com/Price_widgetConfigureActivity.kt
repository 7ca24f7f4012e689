package com.syrezo.com

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.syrezo.com.databinding.PriceWidgetConfigureBinding

private const val PREFS_NAME = "com.syrezo.com.price_widget"
private const val PREF_PREFIX_KEY = "appwidget_"

/**
 * Opened by the home screen when a price widget is added, with its id in EXTRA_APPWIDGET_ID; Add
 * stores the title shown in lbl for that widget and places it.
 */
class Price_widgetConfigureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PriceWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        binding.lbl.text = loadTitlePref(this, appWidgetId)
        binding.addButton.setOnClickListener {
            saveTitlePref(this, appWidgetId, binding.lbl.text.toString())
            updateAppWidget(this, AppWidgetManager.getInstance(this), appWidgetId)
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
    }
}

// Write the prefix to the SharedPreferences object for this widget
fun saveTitlePref(context: Context, appWidgetId: Int, text: String) {
    // Each widget has its own key, e.g. id 42 is stored under "appwidget_42".
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit {
        putString(PREF_PREFIX_KEY + appWidgetId, text)
    }
}

// Read the prefix from the SharedPreferences object for this widget.
// If there is no preference saved, get the default from a resource
fun loadTitlePref(context: Context, appWidgetId: Int): String {
    // A widget with no stored title gets the app name.
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_PREFIX_KEY + appWidgetId, null)
        ?: context.getString(R.string.app_name)
}

fun deleteTitlePref(context: Context, appWidgetId: Int) {
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit {
        remove(PREF_PREFIX_KEY + appWidgetId)
    }
}
