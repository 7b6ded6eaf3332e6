/*
 * Empty final class with no fields or methods.
 */
package com.mivorio.dev98214.app99373;

public final class Placeholder {
}
