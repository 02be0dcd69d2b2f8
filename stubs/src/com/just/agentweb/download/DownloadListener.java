// Stand-in for AgentWeb 4.0.x (support library build): told when a page starts a download and when
// the shell's own download of it ends.
package com.just.agentweb.download;

public interface DownloadListener {

    /** @return true when the listener handles the download itself, false to let the shell download it */
    boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength,
                    AgentWebDownloader.Extra extra);

    /**
     * Called on the main thread after the shell's download.
     *
     * @param path      the saved file, null when it failed
     * @param throwable the failure, null on success
     * @return true when the listener handled the result
     */
    boolean onResult(String path, String url, Throwable throwable);
}
