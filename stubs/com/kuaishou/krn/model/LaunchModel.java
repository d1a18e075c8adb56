// Stand-in for the maker's React Native container's launch model (com.kuaishou.krn, not served here).
package com.kuaishou.krn.model;

/** What a KRN page was launched with; no caller reads a member of it. */
public class LaunchModel {
}
