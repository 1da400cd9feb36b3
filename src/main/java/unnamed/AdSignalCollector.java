/*
 * Builds a JSON signal describing one adapter and delivers it once through a callback. The
 * constructor fills adapter_version, sdk_version and name. sendSignalError adds signal_error and
 * hands the object to the callback, and signalSent stops a second delivery.
 */
package unnamed;

import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSignalCollector extends SignalCallbackStub {
    public final String adapterName;
    public ResultCallback<JSONObject> callback;
    /**
     * Set only after onResult returns; if onResult throws, this stays false and a later call can
     * deliver again.
     */
    @GuardedBy("this")
    public boolean signalSent = false;
    public final JSONObject signalJson = new JSONObject();
    public final AdapterInfo adapter;

    public AdSignalCollector(String str, AdapterInfo adapter, ResultCallback<JSONObject> callback) {
        this.callback = callback;
        this.adapterName = str;
        this.adapter = adapter;
        // If a version cannot be read, its key is simply left out and construction still
        // completes.
        try {
            this.signalJson.put("adapter_version", this.adapter.getAdapterVersion().toString());
            this.signalJson.put("sdk_version", this.adapter.getSdkVersion().toString());
            this.signalJson.put("name", this.adapterName);
        } catch (NullPointerException | RemoteException | JSONException e) {
        }
    }

    /**
     * Synchronized so that two concurrent errors cannot both pass the signalSent check.
     */
    public final synchronized void sendSignalError(String str) throws RemoteException {
        if (!this.signalSent) {
            try {
                this.signalJson.put("signal_error", str);
            } catch (JSONException unused) {
            }
            this.callback.onResult(this.signalJson);
            this.signalSent = true;
        }
    }
}
