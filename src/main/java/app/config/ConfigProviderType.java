/*
 * Defines a closed set of configuration provider kinds as shared instances, each wrapping a dotted
 * identifier string that toString returns verbatim; VALUES lists the four constants in declaration
 * order.
 */
package app.config;

public class ConfigProviderType {
    public static final ConfigProviderType MANAGED = new ConfigProviderType("com.sap.configuration.provider.managed");
    public static final ConfigProviderType FILE_CONFIGURATION = new ConfigProviderType("com.sap.configuration.provider.fileconfiguration");
    public static final ConfigProviderType DISCOVERY_SERVICE = new ConfigProviderType("com.sap.configuration.provider.discoveryservice");
    public static final ConfigProviderType JSON = new ConfigProviderType("com.sap.configuration.provider.json");

    /**
     * Must stay below the four constants, because naming them here before their declarations would
     * be an illegal forward reference.
     */
    public static final ConfigProviderType[] VALUES = {
        MANAGED,
        FILE_CONFIGURATION,
        DISCOVERY_SERVICE,
        JSON,
    };

    @Override
    public String toString() {
        return value;
    }

    protected ConfigProviderType(String value) {
        this.value = value;
    }

    private String value;
}
