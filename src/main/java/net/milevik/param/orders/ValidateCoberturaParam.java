/*
 * Request body holding a latitude, longitude and city name for a coverage check, built either
 * empty or all at once.
 */
package net.milevik.param.orders;

public class ValidateCoberturaParam {
    /**
     * Field names start with a capital letter, which a field-name-based serializer would emit as
     * is.
     */
    private double Latitud;
    private double Longitud;
    private String Ciudad;

    /**
     * Leaves both coordinates at 0.0 and the city null until the setters run.
     */
    public ValidateCoberturaParam() {
    }

    public ValidateCoberturaParam(double latitud, double longitud, String ciudad) {
        Latitud = latitud;
        Longitud = longitud;
        Ciudad = ciudad;
    }

    public double getLatitud() {
        return Latitud;
    }

    public void setLatitud(double latitud) {
        Latitud = latitud;
    }

    public double getLongitud() {
        return Longitud;
    }

    public void setLongitud(double longitud) {
        Longitud = longitud;
    }

    public String getCiudad() {
        return Ciudad;
    }

    public void setCiudad(String ciudad) {
        Ciudad = ciudad;
    }
}
