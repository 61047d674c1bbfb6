/*
 * An empty class with no fields or methods.
 */
package com.valdavex.cbsdd.vivo;

public class NativeAd {
}
