// Stand-in for AgentWeb 4.0.x (support library build): the download options handed to
// DownloadListener.onStart.
package com.just.agentweb.download;

public interface AgentWebDownloader {

    /** Options of one download; the defaults apply (none is settable here). */
    final class Extra {
    }
}
