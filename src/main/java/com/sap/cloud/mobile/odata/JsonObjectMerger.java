/*
 * Copies every member of the source object into the target in the source's order, calling put for
 * each; what happens when a name already exists in the target is left to JsonObject.put.
 */
package com.sap.cloud.mobile.odata;

abstract class JsonObjectMerger
{
    public static void a(app.json.JsonObject targetObject, app.json.JsonObject sourceObject)
    {
        app.json.JsonObject.Members sourceMembers = sourceObject.getMembers();
        for (int i = 0, s = sourceMembers.d0(); i < s; i++)
        {
            app.json.JsonObject.Member m = sourceMembers.get(i);
            targetObject.put(m.getName(), m.getValue());
        }
    }
};
