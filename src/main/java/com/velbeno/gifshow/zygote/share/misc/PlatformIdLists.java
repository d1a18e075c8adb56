/*
 * Builds ordered lists of share-platform view ids for a share panel. getAllPlatformIds returns a
 * fresh full list of 18 ids in a fixed order. getPlatformIdsForRegion picks an order by matching
 * AppContextHolder.getRegion() case-insensitively against codes such as "ind", "br", "pt", "spa",
 * "vnm", "bgd", "in", "th" and "usa". Some regions return only their own short list. Others pass
 * it through mergePlatformIds, so the preferred ids lead and the rest of the full list follows.
 * Since mergePlatformIds edits both lists it receives, each branch hands it freshly built lists.
 */
package com.velbeno.gifshow.zygote.share.misc;

import com.torrotra.snaplaycoin.R;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

public final class PlatformIdLists {
    /**
     * A new ArrayList is built on every call, so mergePlatformIds may mutate it without affecting
     * later callers. This order is also the order in which leftover ids are appended after
     * merging.
     */
    public static List<Integer> getAllPlatformIds() {
        ArrayList<Integer> list = new ArrayList();
        list.add(R.id.platform_id_facebook);
        list.add(R.id.platform_id_facebook_story);
        list.add(R.id.platform_id_facebook_lite);
        list.add(R.id.platform_id_youtube);
        list.add(R.id.platform_id_messenger);
        list.add(R.id.platform_id_messenger_lite);
        list.add(R.id.platform_id_instagram);
        list.add(R.id.platform_id_instagram_story);
        list.add(R.id.platform_id_twitter);
        list.add(R.id.platform_id_twitter_lite);
        list.add(R.id.platform_id_whatsapp);
        list.add(R.id.platform_id_googleplus);
        list.add(R.id.platform_id_pinterest);
        list.add(R.id.platform_id_telegram);
        list.add(R.id.platform_id_viber);
        list.add(R.id.platform_id_bbm);
        list.add(R.id.platform_id_sms);
        list.add(R.id.platform_id_imo);
        return list;
    }

    public static List<Integer> getPlatformIdsForRegion() {
        // The region is read again for each later branch. "ind" and "in" are separate codes
        // matched by separate branches, and every comparison ignores case.
        boolean indRegion = "ind".equalsIgnoreCase(AppContextHolder.getRegion());
        Integer messengerLite = R.id.platform_id_messenger_lite;
        Integer facebookLite = R.id.platform_id_facebook_lite;
        Integer instaStory = R.id.platform_id_instagram_story;
        Integer instagram = R.id.platform_id_instagram;
        Integer messenger = R.id.platform_id_messenger;
        Integer facebookStory = R.id.platform_id_facebook_story;
        Integer facebook = R.id.platform_id_facebook;
        Integer whatsapp = R.id.platform_id_whatsapp;
        // For "ind" only these eight ids are returned, unmerged, so no other platform appears in
        // the list.
        if (indRegion) {
            ArrayList<Integer> list = new ArrayList();
            list.add(whatsapp);
            list.add(facebook);
            list.add(facebookLite);
            list.add(facebookStory);
            list.add(messenger);
            list.add(messengerLite);
            list.add(instagram);
            list.add(instaStory);
            return list;
        } else if ("br".equalsIgnoreCase(AppContextHolder.getRegion())
            || AppContextHolder.getRegion().equalsIgnoreCase("pt")) {
            ArrayList<Integer> list = new ArrayList();
            list.add(whatsapp);
            list.add(facebook);
            list.add(instaStory);
            list.add(facebookStory);
            list.add(instagram);
            list.add(messenger);
            list.add(R.id.platform_id_twitter);
            // Merging puts these seven ids first and appends the remaining eleven ids of the full
            // list in their own order, for 18 entries in all.
            return mergePlatformIds(list, getAllPlatformIds());
        } else if (AppContextHolder.getRegion().equalsIgnoreCase("spa")) {
            ArrayList<Integer> result = new ArrayList();
            result.add(whatsapp);
            result.add(facebook);
            result.add(instaStory);
            result.add(facebookStory);
            result.add(messenger);
            result.add(instagram);
            result.add(R.id.platform_id_twitter);
            return mergePlatformIds(result, getAllPlatformIds());
        } else if ("vnm".equalsIgnoreCase(AppContextHolder.getRegion())) {
            ArrayList<Integer> list = new ArrayList();
            list.add(facebook);
            list.add(facebookLite);
            list.add(messenger);
            list.add(messengerLite);
            list.add(facebookStory);
            list.add(whatsapp);
            list.add(instagram);
            list.add(instaStory);
            list.add(R.id.platform_id_twitter);
            return list;
        } else if ("bgd".equalsIgnoreCase(AppContextHolder.getRegion())) {
            ArrayList<Integer> list = new ArrayList();
            list.add(whatsapp);
            list.add(R.id.platform_id_imo);
            list.add(facebook);
            list.add(facebookLite);
            list.add(facebookStory);
            list.add(messenger);
            list.add(R.id.platform_id_telegram);
            list.add(messengerLite);
            list.add(instagram);
            list.add(instaStory);
            list.add(R.id.platform_id_twitter);
            list.add(R.id.platform_id_line);
            list.add(R.id.platform_id_vk);
            return list;
        } else if ("in".equalsIgnoreCase(AppContextHolder.getRegion())) {
            ArrayList<Integer> list = new ArrayList();
            list.add(whatsapp);
            list.add(R.id.platform_id_line);
            list.add(facebook);
            list.add(facebookLite);
            list.add(facebookStory);
            list.add(messenger);
            list.add(messengerLite);
            list.add(instagram);
            list.add(instaStory);
            list.add(R.id.platform_id_twitter);
            return list;
        } else if (AppContextHolder.getRegion().equalsIgnoreCase("th")) {
            ArrayList<Integer> list = new ArrayList();
            list.add(R.id.platform_id_line);
            list.add(whatsapp);
            list.add(facebook);
            list.add(facebookLite);
            list.add(facebookStory);
            list.add(messenger);
            list.add(messengerLite);
            list.add(instagram);
            list.add(instaStory);
            list.add(R.id.platform_id_twitter);
            list.add(R.id.platform_id_vk);
            return list;
        } else if (AppContextHolder.getRegion().equalsIgnoreCase("usa")) {
            ArrayList<Integer> list = new ArrayList();
            list.add(messenger);
            list.add(R.id.platform_id_sms);
            list.add(facebook);
            list.add(instaStory);
            list.add(facebookStory);
            list.add(whatsapp);
            list.add(instagram);
            list.add(R.id.platform_id_twitter);
            return mergePlatformIds(list, getAllPlatformIds());
        } else {
            ArrayList<Integer> list = new ArrayList();
            list.add(whatsapp);
            list.add(facebook);
            list.add(instaStory);
            list.add(facebookStory);
            list.add(instagram);
            list.add(messenger);
            return mergePlatformIds(list, getAllPlatformIds());
        }
    }

    /**
     * When isEmpty reports neither list empty, this removes from allPlatformIds every entry equal
     * to a priority id, appends what remains to priorityPlatformIds and returns that same list
     * object, so both arguments are changed. Example: priority [whatsapp, facebook] with the 18-id
     * full list shrinks the full list to 16 and returns 18 entries starting whatsapp, facebook.
     */
    public static List<Integer> mergePlatformIds(List<Integer> priorityPlatformIds, List<Integer> allPlatformIds) {
        if (!com.facebook.appevents.n.isEmpty(priorityPlatformIds) && !com.facebook.appevents.n.isEmpty(allPlatformIds)) {
            allPlatformIds.removeAll(priorityPlatformIds);
            priorityPlatformIds.addAll(allPlatformIds);
            return priorityPlatformIds;
        } else {
            // Neither list is modified here: allPlatformIds is returned when the priority list is
            // empty, otherwise the priority list itself.
            return com.facebook.appevents.n.isEmpty(priorityPlatformIds) ? allPlatformIds : priorityPlatformIds;
        }
    }
}
