package net.milevik.lib.utilities.interfaces;

/**
 * Representa un callback para aceptar
 */
public interface ICallbackAccept<TData>  {
    /**
     * Callback that receives the accepted value as its argument.
     */
    public void handle(TData data);
}
