/*
 * Exercises MainActivity on Robolectric. Each test builds and sets up a fresh activity through
 * start(), then checks one behaviour: the WebView's settings and first URL, the launch counter in
 * counter.txt, the PlayCore log entry for a review request, where the WebViewClient sends links,
 * and what back does. The counter file sits in the application's files directory and persists
 * across starts within a test, so the order of writes and starts matters.
 */
package com.syrezo.com

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * MainActivity reads and rewrites this file on each launch, so writing it before start() sets
     * the count that launch continues from.
     */
    private val counter = File(RuntimeEnvironment.getApplication().filesDir, "counter.txt")

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Takes the first child of the content frame, so the cast holds only while MainActivity's
     * whole content view is a WebView.
     */
    private fun webViewOf(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView

    /**
     * A review request is visible here only as a PlayCore log line naming this package.
     */
    private fun reviewRequested() = ShadowLog.getLogsForTag("PlayCore")
        .any { it.msg.contains("requestInAppReview (com.syrezo.com)") }

    @Test
    fun showsTheSiteInAWebView() {
        val webView = webViewOf(start())
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertEquals("https://application.ratesite.example/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun countsLaunchesAndAsksForAReviewTenSecondsAfterTheTenth() {
        start()
        assertEquals("1", counter.readText())
        // Each launch adds one: a fresh file gives "1", and "4" gives "5".
        counter.writeText("4")
        start()
        assertEquals("5", counter.readText())

        // From "9", the tenth launch wraps the counter to "0" and schedules the review. Nine idle
        // seconds do not trigger it; the tenth second does.
        counter.writeText("9")
        start()
        assertEquals("0", counter.readText())
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
        assertFalse(reviewRequested())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(reviewRequested())
    }

    @Test
    fun routesLinksOutsideOrKeepsThemInTheWebView() {
        val activity = start()
        val webView = webViewOf(activity)
        // Back history must be available so that a link handed to another app can be undone with
        // goBack.
        shadowOf(webView).setCanGoBack(true)
        val client = shadowOf(webView).webViewClient
        // Feeds a URL to the client's history callback. It returns the data of any started Intent,
        // or null when the page stays in the WebView. Any started Intent must be ACTION_VIEW and
        // come with exactly one extra goBack.
        val opened = { url: String ->
            val backs = shadowOf(webView).goBackInvocations
            client.doUpdateVisitedHistory(webView, url, false)
            val intent = shadowOf(activity).nextStartedActivity
            if (intent != null) {
                assertEquals(Intent.ACTION_VIEW, intent.action)
                assertEquals(backs + 1, shadowOf(webView).goBackInvocations)
            }
            intent?.dataString
        }
        // A foreign host passes through unchanged; the site root loses its trailing slash; t.me
        // becomes telegram.me; the app's /instagram path maps to the profile; currencies-price
        // opens outside; /currencies pages stay inside.
        assertEquals("https://example.org/page", opened("https://example.org/page"))
        assertEquals("https://ratesite.example", opened("https://ratesite.example/"))
        assertEquals("https://telegram.me/ratesitecom", opened("https://t.me/ratesitecom"))
        assertEquals("https://www.instagram.com/ratesitecom",
            opened("https://application.ratesite.example/instagram"))
        assertEquals("https://ratesite.example/currencies-price/usd",
            opened("https://ratesite.example/currencies-price/usd"))
        assertNull(opened("https://application.ratesite.example/currencies/azn"))
        assertNull(opened("https://application.ratesite.example/currencies"))
    }

    @Test
    fun backFinishesOnTheCurrenciesPageAndElseWalksTheWebViewBack() {
        val activity = start()
        val webView = webViewOf(activity)
        shadowOf(webView).setCanGoBack(true)
        // On a currency detail page, back walks the WebView back once and leaves the activity
        // open.
        webView.loadUrl("https://application.ratesite.example/currencies/usd")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(1, shadowOf(webView).goBackInvocations)

        webView.loadUrl("https://application.ratesite.example/currencies")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // A fresh start, still on its first page, also finishes on back.
        val home = start()
        home.onBackPressed()
        assertTrue(home.isFinishing)

        val notLoaded = start()
        // A WebView that has loaded nothing leaves the activity open on back.
        notLoaded.webView = WebView(notLoaded)
        notLoaded.onBackPressed()
        assertFalse(notLoaded.isFinishing)
    }
}
