/*
 * Stand-in for the obfuscated HTTP request library's disk cache.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps each entry in its own file under root, named by the key's hash. */
public class DiskBasedCache implements Cache {
    public final File root;

    public DiskBasedCache(File root) {
        this.root = root;
    }

    @Override
    public synchronized void initialize() {
        root.mkdirs();
    }

    public File fileFor(String key) {
        return new File(root, Integer.toHexString(key.hashCode()) + "-" + key.length());
    }

    /** The stored entry for key, or null when there is none or it cannot be read. */
    @Override
    public synchronized Entry get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (!in.readUTF().equals(key)) {
                return null;
            }
            Entry entry = new Entry();
            entry.etag = in.readBoolean() ? in.readUTF() : null;
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            entry.responseHeaders = new HashMap<>();
            entry.allResponseHeaders = new HashMap<>();
            for (int n = in.readInt(); n > 0; n--) {
                String name = in.readUTF();
                List<String> values = new ArrayList<>();
                for (int m = in.readInt(); m > 0; m--) {
                    values.add(in.readUTF());
                }
                if (!values.isEmpty()) {
                    entry.responseHeaders.put(name, values.get(0));
                }
                entry.allResponseHeaders.put(name, values);
            }
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        root.mkdirs();
        Map<String, List<String>> headers = new HashMap<>();
        if (entry.responseHeaders != null) {
            for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                List<String> values = new ArrayList<>();
                values.add(header.getValue());
                headers.put(header.getKey(), values);
            }
        }
        if (entry.allResponseHeaders != null) {
            headers.putAll(entry.allResponseHeaders);
        }
        File file = fileFor(key);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeUTF(key);
            out.writeBoolean(entry.etag != null);
            if (entry.etag != null) {
                out.writeUTF(entry.etag);
            }
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            out.writeInt(headers.size());
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                out.writeUTF(header.getKey());
                out.writeInt(header.getValue().size());
                for (String value : header.getValue()) {
                    out.writeUTF(value);
                }
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            file.delete();
        }
    }
}
