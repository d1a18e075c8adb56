/*
 * TextElement whose getText returns its inherited text field unchanged.
 */
package com.kwai.network.core;

public class TextValue extends TextElement {

    @Override
    public String getText() {
        return text;
    }
}
