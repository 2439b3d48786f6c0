/*
 * Builds a URL by appending URL-encoded key=value pairs in UTF-8.
 */
package com.example.net;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 拼接url，参数做url编码
 */
public class UrlBuilder {
    private final StringBuilder url = new StringBuilder();

    public UrlBuilder url(String url) {
        // Clears the buffer, so one builder can be reused for another URL.
        this.url.setLength(0);
        this.url.append(url);
        return this;
    }

    public UrlBuilder addParameter(String key, String value) {
        // The separator depends on whether ? is already present: a plus k=v gives a?k=v, and a?x=1
        // plus k=v gives a?x=1&k=v.
        url.append(url.indexOf("?") < 0 ? '?' : '&')
                .append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=')
                .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
        return this;
    }

    public String build() {
        return url.toString();
    }
}
