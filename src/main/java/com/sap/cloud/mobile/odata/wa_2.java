package com.sap.cloud.mobile.odata;

abstract class wa_2
{
    /**
     * Copies each member of source into target in source order. Target is not cleared first.
     */
    public static void a(app.json.JsonObject2 targetObject, app.json.JsonObject2 sourceObject)
    {
        app.json.JsonObject2.Members sourceMembers = sourceObject.getMembers();
        for (int i = 0, s = sourceMembers.d0(); i < s; i++)
        {
            app.json.JsonObject2.Member m = sourceMembers.get(i);
            targetObject.put(m.getName(), m.getValue());
        }
    }
};
