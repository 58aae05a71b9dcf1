/**
 * Secondary device extension that DeviceConfig hands out for 18F parts; it holds no state.
 */
public final class Extension {
}
