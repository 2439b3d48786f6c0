// Stand-in for the Shuzilm (数盟) device-id SDK, which no registry serves: receives the query id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String queryId);
}
