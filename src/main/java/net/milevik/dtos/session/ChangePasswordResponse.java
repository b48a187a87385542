package net.milevik.dtos.session;

/**
 * Answer of the password change; its content is not read.
 */
public class ChangePasswordResponse {
}
