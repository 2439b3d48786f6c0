// Stand-in for the Pangrowth drama content SDK (com.bytedance.sdk.dp): a widget page coming into or out of view.
package com.bytedance.sdk.dp;

public enum DPPageState {
    ON_RESUME, ON_PAUSE
}
