/*
 * Stand-in for rxhttp.wrapper.entity.Progress (the RxHttp library, which no registry serves).
 * Written from this project's callers: DownloadResponse only holds one and calls none of its
 * members, so it has none.
 */
package rxhttp.wrapper.entity;

public class Progress {
}
