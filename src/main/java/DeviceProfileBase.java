/**
 * Base implementation of hardware device profiles.
 */
public class DeviceProfileBase { }
