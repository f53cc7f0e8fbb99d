/*
 * Writes configuration into the online provider's settings only when the given provider is a
 * CloudSyncProvider; any other provider is ignored without error. setPrefix is setPrefixWithMode
 * with an empty namespace list.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.VoidCallback;
import app.odata.csdl.NamespaceResolver;
import app.xml.XmlElementList;

public abstract class RequestHelper
{
	public static void setPrefix(MetadataProvider provider, int prefix)
	{
		setPrefixWithMode(provider, prefix, XmlElementList.EMPTY);
	}

	public static void setOptions(MetadataProvider provider, VoidCallback configurator)
	{
		// The configurator is handed to runDeferred rather than called here.
		if (provider instanceof CloudSyncProvider)
			((CloudSyncProvider)provider).runDeferred(configurator);
	}

	public static void setNamespaceResolver(MetadataProvider provider, NamespaceResolver resolver)
	{
		if (provider instanceof CloudSyncProvider)
			((CloudSyncProvider)provider).getOnlineProvider().getSettings().setNamespaceResolver(resolver);
	}

	public static void setPrefixWithMode(MetadataProvider provider, int prefix, XmlElementList namespaces)
	{
		if (provider instanceof CloudSyncProvider)
		{
			// Every other existing flag bit is cleared before prefix is ORed in: flags 0x02000005
			// with prefix 0x10 become 0x02000010. The namespaces are replaced as well.
			ProviderSettings settings = ((CloudSyncProvider)provider).getOnlineProvider().getSettings();

			// Only bit 0x02000000 of the current flags is preserved
			settings.setFlags((settings.getFlags() & 0x02000000) | prefix);
			settings.setNamespaces(namespaces);
		}
	}
}
