// Stand-in for an obfuscated Google Mobile Ads SDK piece: turns a failed fetch into an ad error. An ErrorCodeException passes as it is; any other failure
// becomes INTERNAL_ERROR with the failure as its cause. Each failure is logged with the caller's uid.
package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FetchFailureHandler implements AsyncFunction {
    public final FetchCoordinator coordinator;
    public final FetchRequest request;
    public final int callingUid;

    public FetchFailureHandler(FetchCoordinator coordinator, FetchRequest request, int callingUid) {
        this.coordinator = coordinator;
        this.request = request;
        this.callingUid = callingUid;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        Throwable failure = (Throwable) obj;
        Log.w("FetchFailureHandler", "Fetch failed for uid " + callingUid, failure);
        if (failure instanceof ErrorCodeException) {
            return Futures.immediateFailedFuture(failure);
        }
        ErrorCodeException error = new ErrorCodeException(ErrorCode.INTERNAL_ERROR);
        error.initCause(failure);
        return Futures.immediateFailedFuture(error);
    }
}
