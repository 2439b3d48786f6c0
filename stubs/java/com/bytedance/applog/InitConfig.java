// Stand-in for ByteDance's AppLog (Rangers) analytics SDK, which no registry serves: its start-up settings.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;
    private UriConfig uriConfig;
    private boolean autoStart;
    private boolean abEnable;
    ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int region) {
        setUriConfig(UriConfig.createUriConfig(region));
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    @Override
    public String toString() {
        return "{appId=" + appId + ", channel=" + channel + ", uri=" + uriConfig + ", autoStart=" + autoStart + ", ab=" + abEnable + "}";
    }
}
