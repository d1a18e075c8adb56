/*
 * Adds no members; implementers get exactly the ProtoModel contract.
 */
package app.proto4;

import model.ProtoModel;

public interface ProtoMessageHolder extends ProtoModel {
}
