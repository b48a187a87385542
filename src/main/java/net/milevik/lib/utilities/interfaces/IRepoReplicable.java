package net.milevik.lib.utilities.interfaces;

import java.util.List;

/**
 * Contrato para el manejo de catalogo
 */
public interface IRepoReplicable {

    /**
     * The class argument picks which catalog type is read, since generic types are erased at
     * runtime.
     */
    public <TData> List<TData> getall(Class<TData> tDataClass);

    /**
     * Saves the whole collection under the type given by the class argument.
     */
    public <TData> void store(Class<TData> tDataClass, List<TData> collection);


}
