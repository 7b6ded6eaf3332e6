/*
 * Empty marker interface with no methods to implement.
 */
package com.mivorio.dev98214.app99373;

public interface ImageChangeListener {
}
