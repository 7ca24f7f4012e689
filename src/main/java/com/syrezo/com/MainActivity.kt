/*
 * Hosts the rate site inside a full-screen WebView and counts launches in counter.txt, asking for
 * a Play in-app review ten seconds into every tenth launch. The counter is read and rewritten in
 * onCreate before the WebView is built. The WebView client then checks each URL entering history
 * and hands some of them to outside apps via ACTION_VIEW, stepping the WebView back afterwards.
 * onBackPressed reads the same WebView through the webView field, which is null until onCreate
 * assigns it.
 */
package com.syrezo.com

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException

class MainActivity : AppCompatActivity() {
    var webView:WebView? = null
    /**
     * Holds the most recent URL reported by either onPageFinished or doUpdateVisitedHistory.
     */
    var latest_url:String = ""
    override fun onBackPressed() {
        // url is the current page after any redirect, so a home page that redirected to the
        // currencies page still matches the check below.
        when(webView?.url){

            "https://application.ratesite.example/currencies" -> {
                // On this page Back closes the activity instead of stepping through the WebView
                // history.
                finish()

            }

            null -> {
                // No page has been loaded yet, so there is nothing to go back to
            }
            else ->{
                // webView cannot be null here, because a non-null url is only reachable through a
                // non-null webView.
                if (webView!!.canGoBack()) webView!!.goBack() else finish()
            }
        }
    }
    var applicationOpenTime: Int=0

    @SuppressLint("SetJavaScriptEnabled", "CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        var count : String = ""

        // Count app launches; every tenth launch asks the user for a review
        if(File(filesDir, "counter.txt").isFile){

                try {
                    val stream = FileInputStream(File(filesDir, "counter.txt"))
                    val text = stream.bufferedReader().use {it.readText()}
                    stream.close()
                    // Example: a stored "9" becomes "10", which triggers the review and is reset
                    // to "0" below.
                    count= (text.toInt()+1).toString()

                    if(count =="10"){
                        count = "0"
                        // The timer runs for 10 s; onTick does nothing, so only onFinish has an
                        // effect.
                        var countDownTimer =  object : CountDownTimer(10000, 1000){
                            override fun onTick(millisUntilFinished: Long) {
                            }

                            override fun onFinish() {
                                // requestReviewFlow is asynchronous, and launchReviewFlow is only
                                // called once it succeeds with a ReviewInfo. The outcome of the
                                // launched flow is not acted on.
                                val manager = ReviewManagerFactory.create(this@MainActivity)
                                val request = manager.requestReviewFlow()
                                request.addOnCompleteListener { request ->
                                    if (request.isSuccessful) {
                                        // We can get the ReviewInfo object
                                        val reviewInfo: ReviewInfo = request.result
                                        val flow = manager.launchReviewFlow(this@MainActivity, reviewInfo)
                                        flow.addOnCompleteListener { reviewFlowTask ->
                                            // The app continues regardless of the result
                                            reviewFlowTask.isSuccessful
                                        }
                                    }
                                }

                            }

                        }
                        countDownTimer.start()
                    }

                    try {
                        val file = File(filesDir, "counter.txt")
                        // FileWriter without append replaces the file, so it always holds just the
                        // latest count.
                        val out = FileWriter(file)
                        out.write(count)
                        out.flush()
                        out.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }


        }else{
            // Logs that no counter file exists yet, so this is the first recorded launch.
            Log.v("Dev", "file nist ")
            try {
                val file = File(filesDir, "counter.txt")
                val out = FileWriter(file)
                // Launch one stores "1", so the tenth launch reads "9" and reaches the review
                // branch. After the reset to "0", the next ten launches bring it back to "10".
                out.write("1")
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }}

            val webView = WebView(this)
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // The local val shadows the field; storing it here is what lets onBackPressed reach
            // the WebView.
            this.webView = webView
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    latest_url = url
                    super.onPageFinished(webView, url)

                }

                @SuppressLint("SuspiciousIndentation")
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {

                    if (url != null) {

                        // Records the URL before any redirect below, so latest_url can end up
                        // holding a page the WebView then leaves via goBack.
                        latest_url =url

                        if(!url.contains("ratesite", ignoreCase = true)){

                            Log.v("Dev", "Not ratesite")
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(i)
                            webView.goBack()
                        } else{

                            // This page stays in the WebView, and the return skips every redirect
                            // check below.
                            if (url == "https://application.ratesite.example/currencies/azn"){ return }
                            // Only this exact root URL matches; the site's other paths fall
                            // through to the checks below.
                            if (url == "https://ratesite.example/"){
                                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://ratesite.example"))
                                startActivity(i)
                                webView.goBack()
                                return
                            }

                            if (url == "https://t.me/ratesitecom"){
                                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/ratesitecom"))
                                startActivity(i)
                                webView.goBack()
                                return
                            }

                            // There is no return here, so the currencies-price check below still
                            // runs for the same URL.
                            if (url.contains("instagram", ignoreCase = true)){
                                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/ratesitecom"))
                                startActivity(i)
                                webView.goBack()

                            }

                            // Matches any page under currencies-price, opened outside with its own
                            // URL; the plain currencies page does not contain this text and stays
                            // in the WebView.
                            if (url.contains("ratesite.example/currencies-price", ignoreCase = true)){
                                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(i)
                                webView.goBack()
                            }


                        }}
                    }


                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {



                }



            }


            webView.loadUrl("https://application.ratesite.example/")

            // Replaces the activity_main layout set at the start of onCreate with the WebView.
            setContentView(webView)


    }}
