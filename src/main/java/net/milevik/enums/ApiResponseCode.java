/*
 * Two outcome codes for an API response: success or a generic error.
 */
package net.milevik.enums;

public enum ApiResponseCode {
    Success,
    GenericError,
}
