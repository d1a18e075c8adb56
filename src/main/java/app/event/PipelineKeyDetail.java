package app.event;

/** The pipeline key detail of a ClientStatPackage (field 44), kept as it was sent. */
public final class PipelineKeyDetail extends RawStatDetail {
}
