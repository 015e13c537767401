/*
 * Empty interface; the fragment implements it and passes itself to item views.
 */
package it.isplus.isplus.displayobjs;

public interface DisplayObjsVMCallback {
}
