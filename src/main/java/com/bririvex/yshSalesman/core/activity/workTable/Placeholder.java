/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

class Placeholder {
}
