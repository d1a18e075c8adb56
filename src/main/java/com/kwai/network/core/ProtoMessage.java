/*
 * Abstract base for messages that read themselves from a ProtoInputStream through mergeFrom.
 * toString catches the reflective IllegalAccessException and InvocationTargetException from
 * printing and returns an error string instead of throwing.
 */
package com.kwai.network.core;

import java.lang.reflect.InvocationTargetException;

/**
 * Base class for messages filled by mergeFrom. toString lists their fields through
 * AdUtil.printField.
 */
public abstract class ProtoMessage {
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone throws CloneNotSupportedException unless the concrete subclass implements
        // Cloneable, which this base class does not.
        return (ProtoMessage) super.clone();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            // The second buffer collects the output. If printing fails partway, its partial text
            // is discarded in favour of the error message.
            AdUtil.printField(null, this, new StringBuffer(), stringBuffer);
            return stringBuffer.toString();
        } catch (IllegalAccessException e) {
            StringBuilder sb = new StringBuilder("Error printing proto: ");
            sb.append(e.getMessage());
            return sb.toString();
        } catch (InvocationTargetException e) {
            StringBuilder sb2 = new StringBuilder("Error printing proto: ");
            sb2.append(e.getMessage());
            return sb2.toString();
        }
    }

    public abstract ProtoMessage mergeFrom(ProtoInputStream protoInputStream) throws ProtoParseException;
}
