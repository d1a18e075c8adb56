/*
 * Converts ColdStartConsumeConfig to and from JSON for Gson through the Stag adapter base class.
 * The constructor resolves one delegate adapter per nested member from the supplied Gson, and both
 * directions route each member through its matching delegate. write emits a single object with ten
 * keys in a fixed order, writing null for absent members. parseToBean handles one name/value pair
 * per call: it reads the key, offers it to an optional unknown-field handler, then fills the
 * matching model field or discards the value.
 */
package com.velbeno.gifshow.config.consumer;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.PollInfo;
import com.velbeno.gifshow.model.ShootActivityConfig;
import com.velbeno.gifshow.model.product.HomeMagic;

import app.config3.ColdStartConsumeConfig;

import com.velbeno.gifshow.model.CreatorCenterEntryInfo;
import app.model3.PymkConfig;
import com.velbeno.gifshow.model.ShootActivityLoopOrderConfig;

import java.util.List;

import guide.GuidePriority;

import garsabex.LocalizedCdnUrls;

import app.response.CopaWatermarkConfig;
import com.velbeno.gifshow.model.response.ColdStartInviteConfig;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * 冷启动消费相关配置
 */
public final class ColdStartConsumeConfig$TypeAdapter extends StagTypeAdapter {
    static {
        TypeToken.get(ColdStartConsumeConfig.class);
    }

    @Override
    public java.lang.Object createModel() {
        // Returns an empty model whose fields start unset; parseToBean fills them one JSON
        // property at a time.
        return new ColdStartConsumeConfig();
    }

    /**
     * All delegate fields are assigned exactly once in the constructor and shared by every write
     * and parse call on this instance.
     */
    public final TypeAdapter<ColdStartInviteConfig> inviteConfigAdapter;

    public final TypeAdapter<ShootActivityLoopOrderConfig> loopOrderConfigAdapter;

    public final TypeAdapter<ShootActivityConfig> activityConfigAdapter;

    public final TypeAdapter<CopaWatermarkConfig> copaWatermarkConfigAdapter;

    public final TypeAdapter<HomeMagic> homeMagicAdapter;

    public final TypeAdapter<PymkConfig> pymkConfigAdapter;

    /**
     * This adapter backs mFeedMagicIcon, but its JSON key is "shootSameBubbleUrls", so search by
     * key rather than by field name when tracing data.
     */
    public final TypeAdapter<LocalizedCdnUrls> feedMagicIconAdapter;

    /**
     * List-typed members have no direct Gson adapter here; they use a Stag list adapter wrapping
     * the element adapter.
     */
    public final TypeAdapter<List<PollInfo.PollProfile>> hotPollQuestionsAdapter;

    public final TypeAdapter<CreatorCenterEntryInfo> creatorCenterEntryInfoAdapter;

    public final TypeAdapter<List<GuidePriority>> guidePriorityConfigAdapter;

    /**
     * Resolving the adapters up front means each read or write only dispatches and does not look
     * up types; the Gson passed in determines how every nested type is encoded.
     */
    public ColdStartConsumeConfig$TypeAdapter(Gson gson) {
        TypeToken<PymkConfig> pymkConfigToken = TypeToken.get(PymkConfig.class);
        TypeToken<CopaWatermarkConfig> copaWatermarkConfigToken = TypeToken.get(CopaWatermarkConfig.class);
        TypeToken<PollInfo.PollProfile> pollProfileToken = TypeToken.get(PollInfo.PollProfile.class);
        TypeToken<ColdStartInviteConfig> inviteConfigToken = TypeToken.get(ColdStartInviteConfig.class);
        TypeToken<GuidePriority> guidePriorityConfigToken = TypeToken.get(GuidePriority.class);
        TypeToken<HomeMagic> homeMagicToken = TypeToken.get(HomeMagic.class);
        TypeToken<LocalizedCdnUrls> feedMagicIconToken = TypeToken.get(LocalizedCdnUrls.class);
        TypeToken<ShootActivityConfig> activityConfigToken = TypeToken.get(ShootActivityConfig.class);
        TypeToken<ShootActivityLoopOrderConfig> loopOrderConfigToken = TypeToken.get(ShootActivityLoopOrderConfig.class);
        TypeToken<CreatorCenterEntryInfo> creatorCenterEntryInfoToken = TypeToken.get(CreatorCenterEntryInfo.class);

        pymkConfigAdapter = gson.getAdapter(pymkConfigToken);
        copaWatermarkConfigAdapter = gson.getAdapter(copaWatermarkConfigToken);
        TypeAdapter<PollInfo.PollProfile> pollProfileAdapter = gson.getAdapter(pollProfileToken);
        // ListInstantiator supplies the concrete list that ListTypeAdapter fills with elements
        // decoded by pollProfileAdapter, one per array entry.
        hotPollQuestionsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(pollProfileAdapter, new KnownTypeAdapters.ListInstantiator<PollInfo.PollProfile>());
        inviteConfigAdapter = gson.getAdapter(inviteConfigToken);
        TypeAdapter<GuidePriority> guidePriorityItemAdapter = gson.getAdapter(guidePriorityConfigToken);
        // Same pattern as the poll list: each element of the "userGuide" array is decoded by the
        // GuidePriority adapter.
        guidePriorityConfigAdapter = new KnownTypeAdapters.ListTypeAdapter<>(guidePriorityItemAdapter, new KnownTypeAdapters.ListInstantiator<GuidePriority>());
        homeMagicAdapter = gson.getAdapter(homeMagicToken);
        feedMagicIconAdapter = gson.getAdapter(feedMagicIconToken);
        activityConfigAdapter = gson.getAdapter(activityConfigToken);
        loopOrderConfigAdapter = gson.getAdapter(loopOrderConfigToken);
        creatorCenterEntryInfoAdapter = gson.getAdapter(creatorCenterEntryInfoToken);
    }

    @Override
    public void write(JsonWriter out, java.lang.Object value) throws IOException {
        // Casting null is legal in Java, so a null value reaches the check below instead of
        // failing here.
        ColdStartConsumeConfig src = (ColdStartConsumeConfig) value;
        // A null model becomes a JSON null rather than an empty object.
        if (src == null) {
            out.nullValue();
            return;
        }

        // Every key is written even when its member is null; whether the name/null pair survives
        // depends on the JsonWriter's serializeNulls setting, because Gson's writer drops both
        // when that setting is off.
        out.beginObject();
        // Key strings mix camelCase and snake_case and must match the case labels in parseToBean
        // exactly; renaming one side only makes that member disappear on a round trip.
        out.name("pymkConfig");
        PymkConfig pymkConfig = src.mPymkConfig;
        if (pymkConfig != null) {
            pymkConfigAdapter.write(out, pymkConfig);
        } else {
            out.nullValue();
        }

        out.name("copa_watermark_config");
        CopaWatermarkConfig copaWatermarkConfig = src.mCopaWatermarkConfig;
        if (copaWatermarkConfig != null) {
            copaWatermarkConfigAdapter.write(out, copaWatermarkConfig);
        } else {
            out.nullValue();
        }

        out.name("hot_poll_questions");
        List<PollInfo.PollProfile> hotPollQuestions = src.mHotPollQuestions;
        // A null list writes null, while an empty list goes to the delegate and comes out as [].
        if (hotPollQuestions != null) {
            hotPollQuestionsAdapter.write(out, hotPollQuestions);
        } else {
            out.nullValue();
        }

        out.name("invite");
        ColdStartInviteConfig inviteConfig = src.mInviteConfig;
        if (inviteConfig != null) {
            inviteConfigAdapter.write(out, inviteConfig);
        } else {
            out.nullValue();
        }

        out.name("userGuide");
        List<GuidePriority> guidePriorityConfig = src.mGuidePriorityConfig;
        if (guidePriorityConfig != null) {
            guidePriorityConfigAdapter.write(out, guidePriorityConfig);
        } else {
            out.nullValue();
        }

        out.name("magic_face_shot_button");
        HomeMagic homeMagic = src.mHomeMagic;
        if (homeMagic != null) {
            homeMagicAdapter.write(out, homeMagic);
        } else {
            out.nullValue();
        }

        // "shootSameBubbleUrls" maps to a LocalizedCdnUrls object rather than a URL list; the
        // delegate adapter decides the format.
        out.name("shootSameBubbleUrls");
        // The object is handed to its own adapter unchanged; this class applies no URL handling.
        LocalizedCdnUrls feedMagicIcon = src.mFeedMagicIcon;
        if (feedMagicIcon != null) {
            feedMagicIconAdapter.write(out, feedMagicIcon);
        } else {
            out.nullValue();
        }

        out.name("shootActivityEntry");
        ShootActivityConfig activityConfig = src.mActivityConfig;
        if (activityConfig != null) {
            activityConfigAdapter.write(out, activityConfig);
        } else {
            out.nullValue();
        }

        out.name("operation_order_config");
        ShootActivityLoopOrderConfig loopOrderConfig = src.mLoopOrderConfig;
        if (loopOrderConfig != null) {
            loopOrderConfigAdapter.write(out, loopOrderConfig);
        } else {
            out.nullValue();
        }

        out.name("creatorCenterEntryInfo");
        CreatorCenterEntryInfo creatorCenterEntryInfo = src.mCreatorCenterEntryInfo;
        if (creatorCenterEntryInfo != null) {
            creatorCenterEntryInfoAdapter.write(out, creatorCenterEntryInfo);
        } else {
            out.nullValue();
        }

        // Closes the object opened above; all ten members sit between these two calls in the order
        // written.
        out.endObject();
    }

    @Override
    public void parseToBean(JsonReader jsonReader, java.lang.Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConsumeConfig model = (ColdStartConsumeConfig) value;
        // Gson's reader throws IllegalStateException if the next token is not a name, for example
        // at the closing brace.
        java.lang.String name = jsonReader.nextName();
        if (unknownFieldHandler != null) {
            // A true result means the handler has taken this property, so the method returns
            // without touching the reader; on false the value is still unread and the switch must
            // consume it.
            if (unknownFieldHandler.interceptField(name, jsonReader)) {
                return;
            }
        }

        // Case order does not matter; if a key occurs twice in the input, the later value
        // overwrites the earlier one on the model.
        switch (name) {
            case "magic_face_shot_button": {
                // An exception from a delegate propagates unchanged, and fields already assigned
                // from earlier properties stay on the model.
                try {
                    model.mHomeMagic = homeMagicAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "invite": {
                try {
                    model.mInviteConfig = inviteConfigAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "pymkConfig": {
                try {
                    model.mPymkConfig = pymkConfigAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "shootSameBubbleUrls": {
                try {
                    model.mFeedMagicIcon = feedMagicIconAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "hot_poll_questions": {
                try {
                    // Decodes the whole JSON array through the list adapter and replaces any
                    // previously set list rather than appending to it.
                    model.mHotPollQuestions = hotPollQuestionsAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "creatorCenterEntryInfo": {
                try {
                    model.mCreatorCenterEntryInfo = creatorCenterEntryInfoAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "operation_order_config": {
                try {
                    model.mLoopOrderConfig = loopOrderConfigAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "userGuide": {
                try {
                    // The "userGuide" array replaces mGuidePriorityConfig as a whole, as with the
                    // poll list.
                    model.mGuidePriorityConfig = guidePriorityConfigAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "shootActivityEntry": {
                try {
                    model.mActivityConfig = activityConfigAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case "copa_watermark_config": {
                try {
                    model.mCopaWatermarkConfig = copaWatermarkConfigAdapter.read(jsonReader);
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            default: {
                // Unrecognised keys go to the handler when one is given, so it can keep or inspect
                // them.
                if (unknownFieldHandler != null) {
                    unknownFieldHandler.handleUnknownField(name, jsonReader);
                } else {
                    // Without a handler the value must still be consumed to keep the reader
                    // aligned on the next name; for "extra": {"a": [1, 2]} skipValue consumes the
                    // whole nested object, array included.
                    jsonReader.skipValue();
                }
                break;
            }
        }
    }
}
