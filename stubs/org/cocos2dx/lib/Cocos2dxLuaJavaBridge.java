/*
 * Stand-in for the Cocos2d-x Lua bridge (no Lua runs here): each call is logged under the tag
 * "Lua" as it would reach Lua, function name and value.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Lua", luaFunctionName + "(" + value + ")");
    }
}
