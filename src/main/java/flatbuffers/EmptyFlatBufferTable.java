/*
 * A FlatBufferTable subclass that adds no fields or methods.
 */
package flatbuffers;

public final class EmptyFlatBufferTable
extends FlatBufferTable { }
