package unnamed;

import android.os.Binder;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class TimedFetchFunction implements AsyncTransform {
    public Executor executor;
    public FetchCoordinator coordinator;

    public TimedFetchFunction(Executor executor, FetchCoordinator coordinator) {
        this.executor = executor;
        this.coordinator = coordinator;
    }

    @Override
    public final PendingResult apply(Object obj) throws Exception {
        FetchRequest request = (FetchRequest) obj;
        FetchCoordinator fetcher = this.coordinator;
        String payload = request.payload;
        RequestUtils utils = AdRuntime.instance.utils;
        PendingResult result;
        // A rejected payload fails at once with INTERNAL_ERROR, but it still passes through the
        // timeout and failure handler below.
        if (RequestUtils.shouldReject(payload)) {
            ErrorCodeException error = new ErrorCodeException(ErrorCode.INTERNAL_ERROR);
            result = new ImmediateFuture.Failed<>(error);
        } else {
            StreamRequestTask task = fetcher.requestTask;
            Object lock = task.lock;
            SettableStream<InputStream> stream;
            synchronized (lock) {
                // Later requests share the first request's stream future. task.request keeps the
                // first request, not the later ones.
                if (task.started) {
                    stream = task.streamFuture;
                } else {
                    // first request starts the connection and processes the stream once it is ready
                    task.started = true;
                    task.request = request;
                    task.connection.connect();
                    SettableStream pending = task.streamFuture;
                    Runnable runnable = () -> task.process();
                    BackgroundExecutor background = AdExecutors.backgroundExecutor;
                    pending.future.addListener(runnable, background);
                    stream = task.streamFuture;
                }
            }
            result = stream;
        }
        // The caller uid is read here, on the calling thread. On the background threads that run
        // the listeners, Binder would report a different uid.
        int callingUid = Binder.getCallingUid();
        FluentResult fluent = FluentResult.from(result);
        FlagSetting<Integer> timeoutFlag = Flags.timeoutSeconds;
        // The timeout is read in seconds from a flag on every call. Expiry, like any Throwable, is
        // routed to failureHandler.
        PendingResult timed = fluent.withTimeout(ClientSingleton.instance.flagReader.get(timeoutFlag), TimeUnit.SECONDS, fetcher.scheduler);
        FetchFailureHandler failureHandler = new FetchFailureHandler(fetcher, request, callingUid);
        BackgroundExecutor callbackExecutor = fetcher.callbackExecutor;
        FallbackFuture fallback = new FallbackFuture<>(timed, Throwable.class, failureHandler);
        timed.addListener(fallback, ExecutorUtils.wrap(callbackExecutor, fallback));
        return FutureChains.transform(fallback, new ResponseMapper(request), this.executor);
    }
}
