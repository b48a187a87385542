package net.milevik.dtos.session;

/**
 * Answer of the password-recovery request; its content is not read.
 */
public class RecoverPasswordResponse {
}
