/*
 * Async step that turns a fetch request into a future response. Payloads that shouldReject flags
 * fail at once with an internal error code. All other requests share the single stream future held
 * by the coordinator's request task, which the first request starts. The resulting future is
 * bounded by a timeout in seconds read from a flag. Any failure, including the timeout, goes to a
 * failure handler, and the outcome is then mapped by ResponseMapper on this function's executor.
 */
package unnamed;

import android.os.Binder;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class TimedFetchFunction implements AsyncFunction {
    public Executor executor;
    public FetchCoordinator coordinator;

    public TimedFetchFunction(Executor executor, FetchCoordinator coordinator) {
        this.executor = executor;
        this.coordinator = coordinator;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws Exception {
        FetchRequest request = (FetchRequest) obj;
        FetchCoordinator fetcher = this.coordinator;
        String payload = request.payload;
        RequestUtils utils = AdRuntime.instance.utils;
        ListenableFuture result;
        if (RequestUtils.shouldReject(payload)) {
            ErrorCodeException error = new ErrorCodeException(ErrorCode.INTERNAL_ERROR);
            result = Futures.immediateFailedFuture(error);
        } else {
            StreamRequestTask task = fetcher.requestTask;
            Object lock = task.lock;
            SettableFuture<InputStream> stream;
            // The lock makes the started check and the setup atomic, so concurrent calls start the
            // connection only once and every caller gets the same streamFuture.
            synchronized (lock) {
                if (task.started) {
                    stream = task.streamFuture;
                } else {
                    // first request starts the connection and processes the stream once it is ready
                    task.started = true;
                    task.request = request;
                    task.connection.connect();
                    SettableFuture pending = task.streamFuture;
                    Runnable runnable = () -> task.process();
                    BackgroundExecutor background = AdExecutors.backgroundExecutor;
                    // process runs on the background executor once the stream future completes,
                    // which happens after connect has been called.
                    pending.addListener(runnable, background);
                    stream = task.streamFuture;
                }
            }
            result = stream;
        }
        // The uid is read here on the calling thread, because Binder caller identity is not
        // available on the executor threads that later run the failure handler.
        int callingUid = Binder.getCallingUid();
        FluentFuture fluent = FluentFuture.from(result);
        FlagSetting<Integer> timeoutFlag = Flags.timeoutSeconds;
        // The flag is read on every apply. For example, a value of 30 fails the future with a
        // TimeoutException after 30 seconds, scheduled on the fetcher's scheduler.
        ListenableFuture timed = fluent.withTimeout(ClientSingleton.instance.flagReader.get(timeoutFlag), TimeUnit.SECONDS, fetcher.scheduler);
        FetchFailureHandler failureHandler = new FetchFailureHandler(fetcher, request, callingUid);
        BackgroundExecutor callbackExecutor = fetcher.callbackExecutor;
        // Catching Throwable routes every failure to the handler, including the immediate
        // internal-error failure and the timeout.
        ListenableFuture fallback = Futures.catchingAsync(timed, Throwable.class, failureHandler, callbackExecutor);
        return Futures.transform(fallback, new ResponseMapper(request), this.executor);
    }
}
