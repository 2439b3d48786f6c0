// Stand-in for ByteDance's AppLog (Rangers) analytics SDK, which no registry serves: where the SDK
// writes its own log lines.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
