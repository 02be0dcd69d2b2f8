// Stand-in for AgentWeb 4.0.x (support library build): the listener type for a download in progress.
// The app overrides no progress callback, so none is declared.
package com.just.agentweb.download;

public interface DownloadingListener {
}
