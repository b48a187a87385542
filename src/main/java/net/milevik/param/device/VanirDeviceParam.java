/*
 * Device registration body with seven public string fields, all set by the single constructor and
 * also reachable through getters, setters or directly. Field names start with a capital letter, so
 * a serializer that maps field names emits those capitalized keys.
 */
package net.milevik.param.device;

public class VanirDeviceParam {
    public String PushId; // ID de push.
    public String PrevPushId; // ID de push anterior (previo).
    public String UserId; // ID del usuario.
    public String OsType; // Tipo de S.O. del móvil
    public String Version; // Versión del app utilizada en el dispositivo móvil.
    public String Email; // e-mail del usuario.
    public String Phone; // Teléfono del usuario.

    /**
     * Arguments follow field order: pushId, prevPushId, userId, osType, version, email, phone.
     * Because all seven are strings, swapping two still compiles and stores them in the wrong
     * fields.
     */
    public VanirDeviceParam(String pushId, String prevPushId, String userId, String osType, String version, String email, String phone) {
        PushId = pushId;
        PrevPushId = prevPushId;
        UserId = userId;
        OsType = osType;
        Version = version;
        Email = email;
        Phone = phone;
    }

    public String getPushId() {
        return PushId;
    }

    public void setPushId(String pushId) {
        PushId = pushId;
    }

    public String getPrevPushId() {
        return PrevPushId;
    }

    public void setPrevPushId(String prevPushId) {
        PrevPushId = prevPushId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOsType() {
        return OsType;
    }

    public void setOsType(String osType) {
        OsType = osType;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
