package net.milevik.dtos.device;

/**
 * Answer of the device registration; its content is not read.
 */
public class VanirDeviceResult {
}
