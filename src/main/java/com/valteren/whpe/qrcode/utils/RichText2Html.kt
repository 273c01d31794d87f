package com.valteren.whpe.qrcode.utils

/** Wraps a news rich-text fragment into an HTML page for WebView.loadDataWithBaseURL. */
object RichText2Html {
    fun transContent(content: String?): String =
        "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>body{margin:8px;word-wrap:break-word}img,video{max-width:100%;height:auto}</style>" +
            "</head><body>" + (content ?: "") + "</body></html>"
}
