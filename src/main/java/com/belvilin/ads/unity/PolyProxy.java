package com.belvilin.ads.unity;

import com.unity3d.player.UnityPlayer;

/**
 * The plug-in's bridge back to Unity.
 */
public class PolyProxy {

    /** The Unity game object that receives the plug-in's messages. */
    private static final String GAME_OBJECT = "PolyProxy";
    /** Joins the two values of a message; the Unity side splits on it. */
    private static final String SEPARATOR = "|";

    public static void callbackUnity(String method, String value1, String value2) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, value1 + SEPARATOR + value2);
    }
}
