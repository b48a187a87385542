/*
 * Declares an empty final class with no fields or methods.
 */
package net.milevik.shop.catalog.ui.controllers;

public final class OnlineMembershipController$$ExternalSyntheticBackport0 {
}
