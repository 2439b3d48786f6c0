// Stand-in for the Pangrowth drama content SDK (com.bytedance.sdk.dp): start-up options.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    final InitListener initListener;

    private DPSdkConfig(InitListener initListener) {
        this.initListener = initListener;
    }

    public interface InitListener {
        void onInitComplete(boolean isSuccess, String msg);
    }

    public static class Builder {
        private InitListener initListener;

        // Logging and the analytics start-up are not part of this stand-in.
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(initListener);
        }
    }
}
