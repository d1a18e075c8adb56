// Stand-in for the maker's middleware SDK (azeroth, not served here): posted when the SDKs' configs were updated.
package com.kwai.middleware.azeroth.event;

public class UpdateSDKConfigEvent {
}
