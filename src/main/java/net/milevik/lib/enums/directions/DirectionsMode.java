/*
 * Travel modes for a directions request; the constants are lowercase, so name() returns driving,
 * walking or bicycling directly.
 */
package net.milevik.lib.enums.directions;

public enum DirectionsMode {
    driving,
    walking,
    bicycling,
}
