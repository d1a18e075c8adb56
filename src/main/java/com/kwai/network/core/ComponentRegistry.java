/*
 * Builds an id-to-variable table for a template context from an array of descriptors and reads
 * variables back as text. The constructor fills the table at once through buildComponents. Each
 * descriptor becomes either a value-backed variable, which also gets the shared formatter map, or
 * a component-backed variable. The entry is keyed by the id inside whichever sub-descriptor was
 * chosen.
 */
package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {

    public final TemplateContext parentContext;

    /**
     * Keyed by the chosen sub-descriptor's id; a later descriptor with the same id replaces the
     * earlier entry.
     */
    public final Map<Integer, Variable<?>> components = new HashMap<>();
    public final Map<Integer, ValueFormatter> valueFormatters;

    public ComponentRegistry(TemplateContext parentContext, VariableDescriptor[] components, Map<Integer, ValueFormatter> valueFormatters) {
        this.parentContext = parentContext;
        this.valueFormatters = valueFormatters;
        this.buildComponents(components);
    }

    /**
     * Returns null both for an unknown id and for a stored variable whose value is null, so a null
     * result does not tell the two apart; otherwise it returns the value's toString.
     */
    public String getValueAsString(int varId) {
        if (!this.components.containsKey(varId)) {
            return null;
        }
        Variable<?> component = this.components.get(varId);
        Object value = component.getValue();
        String text = value != null ? value.toString() : null;
        return text;
    }

    public final void buildComponents(VariableDescriptor[] descriptors) {
        // A null array leaves the table empty.
        if (descriptors != null) {
            for (VariableDescriptor descriptor : descriptors) {
                ValueDescriptor valueDescriptor = descriptor.value;
                AbstractVariable component;
                Map target;
                Integer key;
                // The value part wins: a descriptor with both value and component yields only a
                // ValueVariable, and one with neither is skipped without an entry.
                if (valueDescriptor != null) {
                    target = this.components;
                    key = valueDescriptor.id;
                    component = new ValueVariable(this.parentContext, descriptor.value, this.valueFormatters);
                    target.put(key, component);
                } else {
                    ComponentDescriptor componentDescriptor = descriptor.component;
                    if (componentDescriptor != null) {
                        target = this.components;
                        key = componentDescriptor.id;
                        component = new ComponentVariable(this.parentContext, descriptor.component);
                        target.put(key, component);
                    }
                }
            }

        }
    }
}
