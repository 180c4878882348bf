/*
 * Stand-in for rxhttp.wrapper.entity.Progress (the RxHttp library, which no registry serves).
 * Written from this project's callers: how far an upload or download has got, in percent.
 */
package rxhttp.wrapper.entity;

public class Progress {

    private final int progress;

    public Progress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
