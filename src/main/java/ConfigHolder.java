/**
 * Holds one mutable DeviceConfig reference in a public field.
 */
public final class ConfigHolder {
    
    public DeviceConfig config;
}
