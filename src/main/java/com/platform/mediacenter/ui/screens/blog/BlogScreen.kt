/*
 * Shows a web page inside a Compose screen, with a loading indicator over it until a page first
 * finishes loading. The WebView is built once in the AndroidView factory and kept in remembered
 * state so the back handler can reach it. The page-finished callback clears the loading flag and
 * records whether the WebView has history, and that flag switches the back handler on, so system
 * back steps through web pages before it leaves the screen.
 */
package com.platform.mediacenter.ui.screens.blog

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.platform.mediacenter.ui.components.Loading
import com.platform.mediacenter.ui.theme.Dimensions

@Composable
fun BlogScreen() {
    val isLoading = remember { mutableStateOf(true) }
    // Stays null until the factory runs, so the back handler's safe call does nothing before the
    // view exists.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val canGoBack = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize()
            .padding(top = Dimensions.contentTopPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView, url: String?) {
                                super.onPageFinished(view, url)
                                // Nothing sets the flag back to true, so only the first page load
                                // shows the indicator.
                                isLoading.value = false
                                canGoBack.value = view.canGoBack()
                            }
                        }

                        settings.apply {
                            javaScriptEnabled = true
                            // Sends the JVM's http.agent system property as the user agent instead
                            // of the WebView's default string.
                            userAgentString = System.getProperty("http.agent")
                        }
                        loadUrl("https://mediablog.example")
                        webView.value = this
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { webView ->
                    canGoBack.value = webView.canGoBack()
                }
            )

            // The Box draws this after the AndroidView, so it sits on top of the page at the
            // top-start corner.
            if (isLoading.value)
                Loading()
        }
    }

    // While canGoBack is false the handler is disabled and the back press goes to outer handlers.
    BackHandler(enabled = canGoBack.value) {
        webView.value?.goBack()
    }
}
