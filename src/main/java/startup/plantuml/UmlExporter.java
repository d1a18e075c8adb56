/*
 * Exporters take task items through setUmlTaskItems, then write them out in exportUml.
 */
package startup.plantuml;

import java.util.List;

import uml.UmlTaskItem;

public interface UmlExporter {
    void exportUml();

    void setUmlTaskItems(List<UmlTaskItem> list);
}
