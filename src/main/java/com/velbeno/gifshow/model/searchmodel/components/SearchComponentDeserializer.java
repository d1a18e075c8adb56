/*
 * Turns one search-result component JSON object into a SearchComponentModel. It reads the
 * "componentId" string and binds the "data" object to the matching component type through the Gson
 * context. Most ids just store the bound object and the id. Two ids reshape their lists
 * afterwards: game-general items are cut to whole rows of three, and topic lists are interleaved
 * first half against second half. Unknown ids, blank ids and empty data all yield a model without
 * data, and binding failures are printed rather than thrown.
 */
package com.velbeno.gifshow.model.searchmodel.components;

import com.facebook.datasource.f_2;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.TagItem;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.model.QUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.text.KotlinStrings;
import u20.JumpComponent;
import v20.AcrossVideoComponent;
import v20.AliveNotifierHolder;
import v20.BattleLittleComponent;
import v20.CookieCheckContext;
import v20.DoubleTitleComponent;
import com.velbeno.gifshow.model.response.cube.DynamicTabsConfig;
import channel.ExperimentHelper;
import v20.FeastBannerComponent;
import v20.GameGeneralComponent;
import app.frog.launch.GameReadyChecker;
import v20.RequestHostInfo;
import v20.RsComponent;
import v20.ScrollVideoComponent;
import v20.SearchComponentModel;
import v20.SmallCrossVideoComponent;
import v20.TitleComponent;
import v20.TopicComponent;
import app.hardware.AppContextHolder;

/**
 * Implements the raw JsonDeserializer, so deserialize is declared to return Object; every return
 * path in it yields a SearchComponentModel, never null.
 */
public final class SearchComponentDeserializer
        implements JsonDeserializer
{
    /**
     * Gives a filled model when binding works. The same model stays without data or id when
     * binding throws, or when the hash matches but equals fails. A fresh empty model comes back
     * for unknown ids and for too-short game lists.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, final JsonDeserializationContext context)
    {
        // Created before any checks so every path that ends in break can fall through to the final
        // return with this instance.
        final SearchComponentModel componentModel = new SearchComponentModel();

        // getAsJsonObject throws if the component itself is not a JSON object, so such input
        // leaves the method as an exception rather than an empty model.
        JsonObject jsonObject = json.getAsJsonObject();

        // An absent "data" member gives null here, while a "data" that is present but not an
        // object makes the cast throw.
        JsonObject data = (JsonObject) jsonObject.get("data");

        // A missing componentId falls back to the given default, which the blank check below
        // rejects.
        final String componentId = f_2.stringOr(jsonObject, "componentId", "");

        // All three conditions must hold before any binding; otherwise the switch is skipped and
        // the model is returned with neither data nor id set.
        if (!AppContextHolder.isEmpty(data) && componentId != null && !KotlinStrings.isNullOrBlank(componentId)) {
            // Dispatch is by hash first and then by equals inside each case, so an id that only
            // shares a hash with a known one leaves its case through break and returns the
            // untouched model.
            switch (componentId.hashCode()) {
                case -2036167768:
                    if (componentId.equals("KWAI_COMPONENT_GAME_GENERAL")) {
                        // If binding throws, setComponentId is skipped too, so both fields stay
                        // unset.
                        try {
                            componentModel.setData(context.deserialize(data, GameGeneralComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Trimming needs a bound component with a non-null item list; otherwise
                        // the model is returned as it stands.
                        if (componentModel.getData() != null &&
                                ((GameGeneralComponent) componentModel.getData()).getItems() != null) {
                            final List<ExperimentHelper> items =
                                    ((GameGeneralComponent) componentModel.getData()).getItems();
                            try {
                                // Fewer than three items cannot fill one row, so the whole
                                // component is dropped: two items give a model with no data at
                                // all.
                                if (items.size() < 3) {
                                    return new SearchComponentModel();
                                }
                                // Items past the last full row of three are discarded: 7 items
                                // give 7 - 7 % 3 = 6, while 9 items stay 9.
                                int sharp = items.size();

                                // keep only complete rows of three
                                int realSize = sharp - sharp % 3;
                                // The stored list becomes a subList view of the bound list,
                                // covering indices 0 to realSize - 1.
                                if (componentModel.getData() != null) {
                                    ((GameGeneralComponent) componentModel.getData()).setItems(items.subList(0, realSize));

                                    return componentModel;
                                }
                            } catch (Exception e) {
                                // Any failure while trimming drops the component entirely instead
                                // of keeping the untrimmed list.
                                return new SearchComponentModel();
                            }
                        }

                        // Reached when binding failed or the item list was null; like the trimmed
                        // path, it returns here and never reaches the shared final return.
                        return componentModel;
                    }


                    // Also reached when the hash matched but the id differs from the literal.
                    break;
                case -2010097384:
                    // Binds to TitleComponent, the same type as KWAI_COMPONENT_TITLE, so the data
                    // type alone cannot tell these two apart; only the stored componentId does.
                    if (componentId.equals("KWAI_COMPONENT_GAME_TITLE")) {
                        try {
                            componentModel.setData(context.deserialize(data, TitleComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            // Printing is the only trace of a bad payload; the case still breaks
                            // and returns the model with no data.
                            e.printStackTrace();
                        }
                    }

                    break;
                case -1842274746:
                    // From here on, the cases other than the topic case only bind and label,
                    // without reshaping the bound object, then break to the shared return.
                    if (componentId.equals("KWAI_COMPONENT_BATTLE_BIG")) {
                        try {
                            componentModel.setData(context.deserialize(data, CookieCheckContext.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case -1828087856:
                    if (componentId.equals("KWAI_COMPONENT_BATTLE_LITTLE")) {
                        try {
                            componentModel.setData(context.deserialize(data, BattleLittleComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case -1127890824:
                    if (componentId.equals("KWAI_COMPONENT_MUSIC")) {
                        try {
                            componentModel.setData(context.deserialize(data, Music.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case -1121782613:
                    if (componentId.equals("KWAI_COMPONENT_TITLE")) {
                        try {
                            componentModel.setData(context.deserialize(data, TitleComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case -1121607806:
                    // The topic case is the other one that reshapes its result, reordering the
                    // list after binding.
                    if (componentId.equals("KWAI_COMPONENT_TOPIC")) {
                        try {
                            componentModel.setData(context.deserialize(data, TopicComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reordering needs a bound component whose topics field is not null;
                        // otherwise the model is returned as bound.
                        if (componentModel.getData() != null &&
                                ((TopicComponent) componentModel.getData()).topics != null) {
                            final List<Object> topics = ((TopicComponent) componentModel.getData()).topics;

                            try {
                                int size = topics.size();
                                // This is half the size rounded up: 5 topics give (int) (2.5 +
                                // 0.5) = 3, 4 give (int) (2.0 + 0.5) = 2, and 0 give 0, so the
                                // loop never runs and an empty list is stored.
                                int offsetIndex = (int) (size * 0.5F + 0.5F);

                                // interleave the first half with the second half
                                List<Object> topicResults = new ArrayList<>(size);

                                // index walks the first half while jndex walks the second, taking
                                // one from each per pass: five topics t0..t4 become t0, t3, t1,
                                // t4, t2, and four become t0, t2, t1, t3.
                                for (int index = 0, jndex = offsetIndex; index < offsetIndex; index++) {
                                    topicResults.add(topics.get(index));

                                    // With an odd size the second half is one shorter, so the last
                                    // pass adds only the item from the first half.
                                    if (jndex < size) {
                                        topicResults.add(topics.get(jndex));
                                        jndex++;
                                    }
                                }

                                ((TopicComponent) componentModel.getData()).originalTopics = topics;
                                ((TopicComponent) componentModel.getData()).topics = topicResults;
                            } catch (Exception e) {
                                // A failure in the loop keeps the model as bound, because the loop
                                // runs before either topic field is written.
                                return componentModel;
                            }
                        }

                        // Like GAME_GENERAL, the topic case returns directly instead of breaking.
                        return componentModel;
                    }


                    break;
                case -1119951154:
                    if (componentId.equals("KWAI_COMPONENT_VIDEO")) {
                        try {
                            componentModel.setData(context.deserialize(data, QPhoto.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case -938412263:
                    // The banner id binds to DynamicTabsConfig, and the feast-banner id further
                    // down binds to its own FeastBannerComponent.
                    if (componentId.equals("KWAI_COMPONENT_BANNER")) {
                        try {
                            componentModel.setData(context.deserialize(data, DynamicTabsConfig.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 102074203:
                    if (componentId.equals("KWAI_COMPONENT_JUMP")) {
                        try {
                            componentModel.setData(context.deserialize(data, JumpComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 102399736:
                    // The user and video ids bind straight to QUser and QPhoto, so their data is
                    // one of these model objects rather than a list holder.
                    if (componentId.equals("KWAI_COMPONENT_USER")) {
                        try {
                            componentModel.setData(context.deserialize(data, QUser.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 271050338:
                    if (componentId.equals("KWAI_COMPONENT_FEASTBANNER")) {
                        try {
                            componentModel.setData(context.deserialize(data, FeastBannerComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 576233614:
                    // The big-cross-video id binds to RequestHostInfo, while the small-cross-video
                    // id below uses SmallCrossVideoComponent, so their data types differ.
                    if (componentId.equals("KWAI_COMPONENT_BIGCROSSVIDEO")) {
                        try {
                            componentModel.setData(context.deserialize(data, RequestHostInfo.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1530716641:
                    if (componentId.equals("KWAI_COMPONENT_SCROLLVIDEO")) {
                        try {
                            componentModel.setData(context.deserialize(data, ScrollVideoComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1634065263:
                    if (componentId.equals("KWAI_COMPONENT_ACROSSVIDEO")) {
                        try {
                            componentModel.setData(context.deserialize(data, AcrossVideoComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1783336908:
                    if (componentId.equals("KWAI_COMPONENT_PLAYBUTTON_TITLE")) {
                        try {
                            componentModel.setData(context.deserialize(data, GameReadyChecker.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1789857557:
                    if (componentId.equals("KWAI_COMPONENT_SMALLCROSSVIDEO")) {
                        try {
                            componentModel.setData(context.deserialize(data, SmallCrossVideoComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1917422614:
                    if (componentId.equals("KWAI_COMPONENT_MV")) {
                        try {
                            componentModel.setData(context.deserialize(data, AliveNotifierHolder.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1917422766:
                    if (componentId.equals("KWAI_COMPONENT_RS")) {
                        try {
                            componentModel.setData(context.deserialize(data, RsComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 2008498527:
                    if (componentId.equals("KWAI_COMPONENT_HASHTAG")) {
                        try {
                            componentModel.setData(context.deserialize(data, TagItem.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 2020197659:
                    // Binds a single ExperimentHelper, the same type as each element of the
                    // GAME_GENERAL item list, as the whole component.
                    if (componentId.equals("KWAI_COMPONENT_GAME_PRECISE")) {
                        try {
                            componentModel.setData(context.deserialize(data, ExperimentHelper.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 2140659002:
                    // The last known id; a hash match with a failed equals here also falls to
                    // break.
                    if (componentId.equals("KWAI_COMPONENT_DOUBLETITLE")) {
                        try {
                            componentModel.setData(context.deserialize(data, DoubleTitleComponent.class));
                            componentModel.setComponentId(componentId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Ids whose hash matches no case get a fresh empty model, the same result as a
                // failed guard but through an early return.
                default:
                    return new SearchComponentModel();

            }
        }
        // Shared exit for a failed guard and for each case that ends in break; the model has data
        // and id only if binding succeeded.
        return componentModel;
    }
}
