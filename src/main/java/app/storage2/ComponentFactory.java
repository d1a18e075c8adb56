/*
 * Builds a Memoizer's value: a new FileManager when kind is 0, and a new StartupManager for every
 * other kind, negatives included.
 */
package app.storage2;

import com.dalrario.oversea.framework.datastore.file.FileManager;

import app.launch2.StartupManager;
import lazy.Memoizer;

public final class ComponentFactory extends Memoizer {
    public final int kind;

    @Override
    public Object createValue() {
        switch (kind) {
            case 0: return new FileManager();
            default: return new StartupManager();
        }
    }

    public ComponentFactory(int kind) {
        this.kind = kind;
    }
}
