// Stand-in for the Pangrowth drama content SDK (com.bytedance.sdk.dp): one drama of the catalogue.
package com.bytedance.sdk.dp;

import java.io.Serializable;

public class DPDrama implements Serializable {
    public long id;
    public String title;
    public String coverImage;
    // Number of episodes, and the episode (from 1) a detail widget starts at
    public int total;
    public int current;
}
