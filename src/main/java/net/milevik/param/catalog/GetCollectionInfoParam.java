/*
 * Request body pairing a collection title with a product id, built either empty or with both
 * values at once.
 */
package net.milevik.param.catalog;

public class GetCollectionInfoParam {
    private String tituloColeccion;
    private String productId;

    /**
     * Leaves both fields null until the setters run.
     */
    public GetCollectionInfoParam() {
    }

    public GetCollectionInfoParam(String tituloColeccion, String productId) {
        this.tituloColeccion = tituloColeccion;
        this.productId = productId;
    }

    public String getTituloColeccion() {
        return tituloColeccion;
    }

    public void setTituloColeccion(String tituloColeccion) {
        this.tituloColeccion = tituloColeccion;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
