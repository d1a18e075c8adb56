package startup.plantuml;

import java.util.List;

import umlmodel.UmlTaskItem;

/**
 * Set items first, since exportUml throws while they are uninitialized.
 */
public interface UmlExporter {
    void exportUml();

    void setUmlTaskItems(List<UmlTaskItem> list);
}
