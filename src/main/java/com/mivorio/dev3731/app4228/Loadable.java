/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.mivorio.dev3731.app4228;

public interface Loadable {
}
