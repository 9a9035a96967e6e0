/*
 * Stand-in for RxDownload2's progress entity (zlc.season.rxdownload2.entity), which isn't served on
 * Maven Central: bytes written so far and the size the server announced (-1 when unknown).
 */
package zlc.season.rxdownload2.entity;

public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
