// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the prepare info the app
// creates for a native ad; it adds nothing to ATNativePrepareInfo here.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
