/*
 * Inflates the three generated bindings and checks a root type or a bound view's id. It then binds
 * the configure binding to a hand-built tree that lacks one required view and checks the error.
 */
package com.syrezo.com

import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrezo.com.databinding.ActivityMainBinding
import com.syrezo.com.databinding.PriceWidgetBinding
import com.syrezo.com.databinding.PriceWidgetConfigureBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflatesTheLayoutsAndNamesTheFirstMissingView() {
        val inflater = LayoutInflater.from(context)
        assertTrue(ActivityMainBinding.inflate(inflater).root is ConstraintLayout)
        assertEquals(R.id.app_widget_title, PriceWidgetBinding.inflate(inflater).appWidgetTitle.id)
        assertEquals(R.id.lbl, PriceWidgetConfigureBinding.inflate(inflater).lbl.id)

        // This tree holds add_button but no arz_list. Binding throws a NullPointerException whose
        // message gives the full resource name of arz_list.
        val withoutList = RelativeLayout(context)
        withoutList.addView(Button(context).apply { id = R.id.add_button })
        val error = assertThrows(NullPointerException::class.java) {
            PriceWidgetConfigureBinding.bind(withoutList)
        }
        assertEquals("Missing required view with ID: com.syrezo.com:id/arz_list", error.message)
    }
}
