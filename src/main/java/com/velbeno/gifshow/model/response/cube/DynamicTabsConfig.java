/*
 * Holds the tab layout delivered as JSON, with Gson field names given by @SerializedName: a full
 * list of tab nodes in tabs, and two TabStrategy objects for the logged-in and logged-out cases
 * that each arrange nodes into top-level tabs plus corner entrances. Lookups go through
 * TabStrategy.getTabNodeById, which walks top-level nodes, accepts the telekwai/telekwai_theater
 * pairing from TabCompanion and descends into container tabs. getTabNodeByIdFromTabsDetail instead
 * searches the flat tabs list with exact matching only. isDynamicTabsValid checks a whole config
 * passed to it, not this instance, against structural rules.
 */
package com.velbeno.gifshow.model.response.cube;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import logging.DownloadLogger;

import collection.SetUtils;

import app.tabconfig.KCubeTabNode;
import app.tabconfig.TopLeftEntrance;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Cube 动态 Tab 接口对应实体
 */
public final class DynamicTabsConfig implements Serializable {

    /**
     * Single shared helper instance; the constructor ignores its marker argument, so null is
     * passed.
     */
    public static final TabCompanion Companion = new TabCompanion(null);

    @SerializedName("clientExt")
    public String mParams;

    /**
     * 登陆后 Tabs 信息
     */
    @SerializedName("loginStrategy")
    public TabStrategy mLoginStrategy;

    /**
     * 未登录后 Tabs 信息
     */
    @SerializedName("unloginStrategy")
    public TabStrategy mUnloginStrategy;

    /**
     * 所有 Tabs 信息
     */
    @SerializedName("tabs")
    public List<KCubeTabNode> tabs;

    /**
     * One layout variant; isDynamicTabsValid requires mTabNodes to hold exactly four entries, with
     * children not counted toward that four.
     */
    public final static class TabStrategy implements Serializable {
        /**
         * 一级 Tabs
         */
        @SerializedName("tabNodes")
        public List<KCubeTabNode> mTabNodes;

        /**
         * Identifier string read from defaultSelectTab; nothing in this class checks that it names
         * a node in mTabNodes.
         */
        @SerializedName("defaultSelectTab")
        public String mDefaultSelectTab;

        @SerializedName("topLeft")
        public TopLeftEntrance mTopLeft;

        /**
         * Both corner entrances share the TopLeftEntrance type.
         */
        @SerializedName("topRight")
        public TopLeftEntrance mTopRight;

        /**
         * 使用递归查询 Tab Identifier 是否在当前策略中
         * @param identifier tabId
         * @return tab 是否在当前策略中
         */
        public final boolean containsTab(String identifier) {
            // Any match counts, including a telekwai/telekwai_theater pairing or a node nested in
            // a container, since this delegates to getTabNodeById.
            KCubeTabNode tabNode = getTabNodeById(identifier);
            return tabNode != null;
        }

        /**
         * 通过用户理解备注的 ID 来获取 Tab
         * @param targetTabId 目标 Tab Id
         * @return TabNode
         */
        public final KCubeTabNode getTabNodeById(String targetTabId) {
            // A null id never matches, not even a node whose mIdentifier is null.
            if (targetTabId == null) {
                return null;
            }
            if (mTabNodes != null) {
                for (KCubeTabNode node : mTabNodes) {
                    // Checks run in order: exact id, then the telekwai pair, then the container's
                    // own lookup; the first node in list order that passes wins. For a container,
                    // the node variable is reassigned to the nested result, so the child is
                    // returned, not the container. Example: looking up telekwai_theater when a
                    // top-level node is telekwai returns that telekwai node.
                    if (Intrinsics.areEqual(node.mIdentifier, targetTabId) || DynamicTabsConfig.Companion.isSameTelekwai(node.mIdentifier, targetTabId)
                            || (node.isContainerTab() && (node = node.getTabNodeById(targetTabId)) != null)) {

                        return node;
                    }
                }
            }
            // Also reached when mTabNodes is null.
            return null;
        }
    }

    /**
     * Gets the tab node by identifier from tabs detail.
     * Note: 从整体Tabs 配置中通过用户理解备注的 ID 来获取 Tab
     * @param tabId the tab identifier
     * @return the tabnode
     */
    public final KCubeTabNode getTabNodeByIdFromTabsDetail(String tabId) {
        KCubeTabNode result;
        if (tabId == null) {
            result = null;
        } else {
            // Only top-level entries of tabs are scanned, with exact equality; unlike
            // TabStrategy.getTabNodeById there is no telekwai pairing and no descent into
            // containers, and the first match in list order is returned.
            if (this.tabs != null) {
                Iterator iterator = this.tabs.iterator();
                while(iterator.hasNext()) {
                    KCubeTabNode node = (KCubeTabNode)iterator.next();
                    if (Intrinsics.areEqual(node.mIdentifier, tabId)) {
                        return node;
                    }
                }
            }
            // No match, or a null tabs list, yields null.
            result = null;
        }
        return result;
    }

    /**
     * Note: 判断当前动态配置是否合法
     * @param dynamicTabsConfig 当前动态配置
     * @return 动态配置合法性
     */
    public final boolean isDynamicTabsValid(DynamicTabsConfig dynamicTabsConfig) {
        // Returns false at the first failed rule, and each nested check relies on the one before
        // it. The config must be non-null, tabs non-empty, and both strategies and their mTabNodes
        // non-null.
        if (dynamicTabsConfig != null && dynamicTabsConfig.tabs != null) {
            Intrinsics.checkNotNull(dynamicTabsConfig.tabs);
            if (!dynamicTabsConfig.tabs.isEmpty() && dynamicTabsConfig.mLoginStrategy != null) {
                Intrinsics.checkNotNull(dynamicTabsConfig.mLoginStrategy);
                if (dynamicTabsConfig.mLoginStrategy.mTabNodes != null && dynamicTabsConfig.mUnloginStrategy != null) {
                    Intrinsics.checkNotNull(dynamicTabsConfig.mUnloginStrategy);
                    if (dynamicTabsConfig.mUnloginStrategy.mTabNodes != null) {
                        // Collects every identifier in tabs; a single null identifier fails the
                        // whole config, while duplicates in tabs simply collapse here and are not
                        // rejected.
                        HashSet allTabIds = new HashSet();
                        Intrinsics.checkNotNull(dynamicTabsConfig.tabs);
                        for (KCubeTabNode node : dynamicTabsConfig.tabs) {
                            if (node.mIdentifier == null) {
                                return false;
                            }
                            Intrinsics.checkNotNull(node.mIdentifier);
                            allTabIds.add(node.mIdentifier);
                        }
                        // Index 0 is the logged-in strategy and index 1 the logged-out one; both
                        // go through identical checks.
                        List[] strategyArray = new List[2];
                        Intrinsics.checkNotNull(dynamicTabsConfig.mLoginStrategy);
                        Intrinsics.checkNotNull(dynamicTabsConfig.mLoginStrategy.mTabNodes);
                        strategyArray[0] = dynamicTabsConfig.mLoginStrategy.mTabNodes;
                        Intrinsics.checkNotNull(dynamicTabsConfig.mUnloginStrategy);
                        Intrinsics.checkNotNull(dynamicTabsConfig.mUnloginStrategy.mTabNodes);
                        strategyArray[1] = dynamicTabsConfig.mUnloginStrategy.mTabNodes;
                        for (int index = 0; index < 2; index++) {
                            List currStrategyList = strategyArray[index];
                            // Exactly four top-level nodes per strategy; children are not part of
                            // this count.
                            if (currStrategyList.size() != 4) {
                                return false;
                            }
                            // currTabIds keeps the distinct ids placed in this strategy, while
                            // listCount counts every placement, top-level and child alike.
                            HashSet currTabIds = new HashSet();
                            int listCount = 0;
                            for (Object tabNode : currStrategyList) {
                                // Every placed id must appear among the ids collected from tabs.
                                if (!SetUtils.contains(allTabIds, ((KCubeTabNode) tabNode).mIdentifier)) {
                                    return false;
                                }
                                Intrinsics.checkNotNull(((KCubeTabNode) tabNode).mIdentifier);
                                currTabIds.add(((KCubeTabNode) tabNode).mIdentifier);
                                listCount++;
                                List<KCubeTabNode> children = ((KCubeTabNode) tabNode).mChildren;
                                if (children != null) {
                                    // Index of the last child, used to require that foryou, when
                                    // it is a child, sits in the final position.
                                    int endIndex = children.size() - 1;
                                    for (KCubeTabNode cNode : children) {
                                        if (!SetUtils.contains(allTabIds, cNode.mIdentifier)) {
                                            return false;
                                        }
                                        // Example: children [operation, foryou] pass, but [foryou,
                                        // operation] fail.
                                        if (Intrinsics.areEqual(cNode.mIdentifier, "foryou") && !Intrinsics.areEqual(children.get(endIndex), cNode)) {
                                            return false;
                                        }
                                        // operation may only appear as a child of the node
                                        // identified as home.
                                        if (Intrinsics.areEqual(cNode.mIdentifier, "operation") && !Intrinsics.areEqual(((KCubeTabNode) tabNode).mIdentifier, "home")) {
                                            return false;
                                        }
                                        Intrinsics.checkNotNull(cNode.mIdentifier);
                                        currTabIds.add(cNode.mIdentifier);
                                        listCount++;
                                    }
                                }
                            }
                            // A count above the set size means some id was placed twice. Example:
                            // tops [home, foryou, message, profile] with home's children
                            // [operation, foryou] give listCount 6 against 5 distinct ids, so the
                            // config fails.
                            if (listCount != currTabIds.size()) {
                                return false;
                            }
                            // foryou, message and profile must each be placed somewhere in the
                            // strategy, either at top level or as a child.
                            if (!currTabIds.contains("foryou") || !currTabIds.contains("message") || !currTabIds.contains("profile")) {
                                return false;
                            }
                        }
                        Intrinsics.checkNotNull(dynamicTabsConfig.tabs);
                        // Finally, every entry of tabs, placed or not, must use one of these
                        // sixteen fixed ids; any other id fails the config.
                        for (KCubeTabNode node : dynamicTabsConfig.tabs) {
                            if (!SetUtils.contains(new String[]{"home", "trending", "nearby", "message", "profile", "discover", "follow", "live", "login", "foryou", "operation", "activity", "telekwai", "telekwai_theater", "entertainment", "ecommerce"}, node.mIdentifier)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }                 return false;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Shared helpers for tab identifiers.
     */
    public final static class TabCompanion {
        /**
         * Accepts a marker that is ignored; Companion is built with null.
         */
        public TabCompanion(DefaultConstructorMarker marker) {
        }

        /**
         * Whether the two ids are the telekwai / telekwai_theater pair.
         * @param tabId1 the tab id1
         * @param tabId2 the tab id2
         * @return the same telekwai
         */
        public final boolean isSameTelekwai(String tabId1, String tabId2) {
            boolean sameTelekwai;
            // True only for the two distinct ids in either order; equal ids, even both telekwai,
            // give false, as does any null. Example: (telekwai_theater, telekwai) gives true,
            // (telekwai, telekwai) gives false.
            if (tabId1 != null && tabId2 != null) {
                if (!Intrinsics.areEqual(tabId1, "telekwai") || !Intrinsics.areEqual(tabId2, "telekwai_theater")) {
                    if (Intrinsics.areEqual(tabId1, "telekwai_theater") && Intrinsics.areEqual(tabId2, "telekwai")) {
                        sameTelekwai = true;
                    } else {
                        sameTelekwai = false;
                    }
                } else {
                    sameTelekwai = true;
                }
                // Each call with two non-null ids logs its result, including the calls made while
                // getTabNodeById scans nodes.
                DownloadLogger.INSTANCE.log("DynamicTabsConfig", "sameTelekwai " + sameTelekwai);
                return sameTelekwai;
            } else {
                return false;
            }
        }
    }
}
