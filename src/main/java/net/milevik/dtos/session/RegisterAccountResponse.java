/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package net.milevik.dtos.session;

public class RegisterAccountResponse {
}
