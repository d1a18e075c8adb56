package filedir;

import com.dalrario.oversea.framework.datastore.file.FileManager;

import java.io.File;

/**
 * Names and makes one sub-folder of the file manager's root: kind 0 is the root itself, kind 1
 * the log folder.
 */
public final class DirLoader {
    public final FileManager manager;
    public final int kind;

    public DirLoader(FileManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Key of the folder in the manager's cache. */
    public String name() {
        return kind == 1 ? "log" : "";
    }

    /** The folder under the given root, made when missing. */
    public File load(File root) {
        File dir = kind == 0 ? root : new File(root, name());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
