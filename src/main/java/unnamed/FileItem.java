package unnamed;

import java.io.File;

/** One saved art file listed in My collection. */
public class FileItem {
    public File file;
}
