package com.ixnovia.utils;

public class Tools {

    /**
     * Wraps the server's HTML body in a page whose images fit the screen width.
     */
    public static String getNewContent(String htmltext) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100% !important;height:auto !important;}</style></head><body>"
                + (htmltext == null ? "" : htmltext) + "</body></html>";
    }
}
