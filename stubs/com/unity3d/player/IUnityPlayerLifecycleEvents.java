/* Stand-in for the Unity engine, which can't be had here: what the player tells its activity. */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
