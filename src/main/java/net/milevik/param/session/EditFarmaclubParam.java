/*
 * Holds the member id with the names, surnames, email and mobile number to overwrite; every value
 * is stored as passed, without checks.
 */
package net.milevik.param.session;

/**
 * Request body updating a Farmaclub member's name, email and phone.
 */
public class EditFarmaclubParam {
    private String idMilevik;
    private String nombres;
    private String apellidos;
    private String email;
    private String celular;

    public EditFarmaclubParam(String idMilevik, String nombres, String apellidos, String email, String celular) {
        this.idMilevik = idMilevik;
        this.nombres = nombres;
        this.apellidos = apellidos;
        this.email = email;
        this.celular = celular;
    }
}
