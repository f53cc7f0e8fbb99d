package com.sap.cloud.mobile.odata;

abstract class wa_2
{
    /**
     * Copies each member of source into target in source order. Target is not cleared first.
     */
    public static void a(m6.m1_2 targetObject, m6.m1_2 sourceObject)
    {
        m6.m1_2.b_2 sourceMembers = sourceObject.h();
        for (int i = 0, s = sourceMembers.d0(); i < s; i++)
        {
            m6.m1_2.a_2 m = sourceMembers.n0(i);
            targetObject.x(m.a(), m.b());
        }
    }
};
