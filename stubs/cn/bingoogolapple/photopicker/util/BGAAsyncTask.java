// Stand-in for BGAPhotoPicker (not served in a fitting build): only the members this app calls.
package cn.bingoogolapple.photopicker.util;

import android.os.Handler;
import android.os.Looper;

/** Runs {@link #doInBackground} on a worker thread and reports the result to the Callback on the main thread. */
public abstract class BGAAsyncTask<Params, Result> {

    public interface Callback<Result> {
        void onPostExecute(Result result);

        void onTaskCancelled();
    }

    private final Callback<Result> callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public BGAAsyncTask(Callback<Result> callback) {
        this.callback = callback;
    }

    protected abstract Result doInBackground(Params params);

    @SafeVarargs
    public final BGAAsyncTask<Params, Result> perform(final Params... params) {
        new Thread(() -> {
            final Result result = doInBackground(params.length > 0 ? params[0] : null);
            handler.post(() -> {
                if (callback == null) {
                    return;
                }
                if (cancelled) {
                    callback.onTaskCancelled();
                } else {
                    callback.onPostExecute(result);
                }
            });
        }).start();
        return this;
    }

    public void cancelTask() {
        cancelled = true;
    }
}
