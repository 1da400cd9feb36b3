// Stand-in for an obfuscated Google Mobile Ads SDK piece: a request sent over a service connection whose reply stream fills streamFuture. The remote service is
// not rebuilt: the Connection given in is the link to it.
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.io.InputStream;

public final class StreamRequestTask {
    public final Object lock = new Object();
    public boolean started;
    public FetchRequest request;
    public final Connection connection;
    public final SettableFuture<InputStream> streamFuture = SettableFuture.create();

    public StreamRequestTask(Connection connection) {
        this.connection = connection;
    }

    /** Runs once streamFuture is done: the connection is no longer needed. */
    public void process() {
        connection.disconnect();
    }

    /** The link to the service; once connected, the service's reply is set on streamFuture. */
    public interface Connection {
        void connect();

        void disconnect();
    }
}
