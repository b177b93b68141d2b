// Stand-in of Firebase Remote Config (com.google.firebase.remoteconfig), which is not served: only
// the members this app calls.
package com.google.firebase.remoteconfig;

/**
 * What {@link FirebaseRemoteConfig#getInfo()} tells about the instance.
 */
public interface FirebaseRemoteConfigInfo {

    /**
     * The settings last given to {@link FirebaseRemoteConfig#setConfigSettings}.
     */
    FirebaseRemoteConfigSettings getConfigSettings();
}
